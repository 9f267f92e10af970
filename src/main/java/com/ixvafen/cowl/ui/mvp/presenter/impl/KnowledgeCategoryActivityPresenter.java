/*
 * Loads all knowledge categories through HttpMethods' require_getCategoryAll and hands the list to
 * KnoledgeCategoryActivityView through require_getCategoryAllSuccss, after the base
 * SampleProgressObserver has processed it.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.GetKnowledgeCategoryAll;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.KnoledgeCategoryActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class KnowledgeCategoryActivityPresenter extends BaseIPresenter<KnoledgeCategoryActivityView> {

    public KnowledgeCategoryActivityPresenter(Context context, KnoledgeCategoryActivityView knoledgeCategoryActivityView) {
        super(context, knoledgeCategoryActivityView);
    }

    public void request_getKnoledgeCategory(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getCategoryAll(params).subscribe(new SampleProgressObserver<List<GetKnowledgeCategoryAll>>(getContext()) {
            @Override
            public void onNext(List<GetKnowledgeCategoryAll> getKnowledgeCategoryAllList) {
                super.onNext(getKnowledgeCategoryAllList);
                getView().require_getCategoryAllSuccss(getKnowledgeCategoryAllList);
            }

            // Only the base observer's error handling runs here. The view gets no error callback,
            // so on failure it keeps whatever it showed before.
            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);

            }
        });
    }


}
