/*
 * Declares callbacks that deliver the GPS point list nested in FindTrackHis and a list of travel
 * events.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.FindTrackHis;
import com.ixvafen.cowl.bean.GetTravelEvent;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

/**
 * 巡航轨迹view
 */
public interface TraceReplayFragmentView extends IMvpView {
    void require_findTrackHis(List<FindTrackHis.GpsinfoBean> gpsinfoBeanList);

    void require_getTravelEvent(List<GetTravelEvent> getTravelEventList);
}
