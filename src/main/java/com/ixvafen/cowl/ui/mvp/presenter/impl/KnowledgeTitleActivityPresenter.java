/*
 * Fetches a list of GetBaseCondition entries for the caller's parameter map through
 * require_getBaseByCondtion. It delivers the list to KnowledgeTitleActivityView's
 * require_etBaseByConditionSuccss once the base SampleProgressObserver's onNext has run.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.GetBaseCondition;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.KnowledgeTitleActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class KnowledgeTitleActivityPresenter extends BaseIPresenter<KnowledgeTitleActivityView> {

    public KnowledgeTitleActivityPresenter(Context context, KnowledgeTitleActivityView knowledgeTitleActivityView) {
        super(context, knowledgeTitleActivityView);
    }

    public void require_getBaseByCondtion(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getBaseByCondtion(params).subscribe(new SampleProgressObserver<List<GetBaseCondition>>(getContext()) {
            @Override
            public void onNext(List<GetBaseCondition> getBaseConditionList) {
                super.onNext(getBaseConditionList);
                getView().require_etBaseByConditionSuccss(getBaseConditionList);
            }

            // As in the category presenter, a failure stops at the base observer and no view
            // method is called, so the screen gets no signal from this presenter that the list
            // failed to load.
            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);

            }
        });
    }


}
