/*
 * Presenter for the fault message list; it fetches the fault list through HttpMethods on the
 * presenter's context and hands it to the view.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.GetFaultListBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.FaultMessageListAcitvityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class FaultMessageListAcitvityPresenter extends BaseIPresenter<FaultMessageListAcitvityView> {
    public FaultMessageListAcitvityPresenter(Context context, FaultMessageListAcitvityView view) {
        super(context, view);
    }

    public void require_getFaultList(Map<String, Object> map) {
        // Only success reaches the view, through require_getFaultListSuccess; a failed request
        // gets no view callback, since onError is not overridden here.
        HttpMethods.getInstance(this).require_getFaultList(map).subscribe(new SampleProgressObserver<List<GetFaultListBean>>(getContext()) {
            @Override
            public void onNext(List<GetFaultListBean> getFaultListBeans) {
                super.onNext(getFaultListBeans);
                getView().require_getFaultListSuccess(getFaultListBeans);
            }
        });
    }


}
