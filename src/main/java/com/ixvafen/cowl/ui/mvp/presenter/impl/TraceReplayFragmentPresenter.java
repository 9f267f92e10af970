/*
 * Runs two independent requests for a trace replay screen. require_findTrackHis delivers a list of
 * FindTrackHis.GpsinfoBean points, and require_getTravelEvent delivers a list of GetTravelEvent
 * items. Each list is forwarded unchanged to the view method of the same name. Neither observer
 * overrides onError, so on failure the view gets no callback: only SampleProgressObserver's toast
 * appears and the dialog is hidden.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.FindTrackHis;
import com.ixvafen.cowl.bean.GetTravelEvent;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.TraceReplayFragmentView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class TraceReplayFragmentPresenter extends BaseIPresenter<TraceReplayFragmentView> {


    public TraceReplayFragmentPresenter(Context context, TraceReplayFragmentView view) {
        super(context, view);
    }

    public void require_findTrackHis(Map<String,Object> params){
        HttpMethods.getInstance(this).require_findTrackHis(params)
                .subscribe(new SampleProgressObserver<List<FindTrackHis.GpsinfoBean>>(getContext()) {
                    @Override
                    public void onNext(List<FindTrackHis.GpsinfoBean> list) {
                        super.onNext(list);
                        getView().require_findTrackHis(list);
                    }
                });
    }

    /**
     * Shares no state with require_findTrackHis, so the two requests can be issued in either order
     * or together.
     */
    public void require_getTravelEvent(Map<String,Object> params){
        HttpMethods.getInstance(this).require_getTravelEvent(params)
                .subscribe(new SampleProgressObserver<List<GetTravelEvent>>(getContext()) {
                    @Override
                    public void onNext(List<GetTravelEvent> list) {
                        super.onNext(list);
                        getView().require_getTravelEvent(list);
                    }
                });
    }

}
