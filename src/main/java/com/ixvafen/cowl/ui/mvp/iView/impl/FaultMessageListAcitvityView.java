/*
 * Declares one callback that delivers the fault list; no error callback is declared.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetFaultListBean;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

/**
 * 维修消息，里程消息，保险消息...
 */
public interface FaultMessageListAcitvityView extends IMvpView{
    void require_getFaultListSuccess(List<GetFaultListBean> getFaultListBeanList);
}
