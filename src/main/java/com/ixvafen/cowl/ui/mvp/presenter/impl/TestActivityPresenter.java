/*
 * Sends the caller's parameter map to HttpMethods.require_aaa and hands the resulting GetOtherSet
 * to the view's require_aaa. Failures fall through to SampleProgressObserver's default handling,
 * which shows a toast and hides the loading dialog.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.TestActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.Map;

public class TestActivityPresenter extends BaseIPresenter<TestActivityView> {

    public TestActivityPresenter(Context context, TestActivityView view) {
        super(context, view);
    }

    public void require_aaa(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_aaa(params)
                .subscribe(new SampleProgressObserver<GetOtherSet>(getContext()) {
                    @Override
                    public void onNext(GetOtherSet set) {
                        // The inherited onNext has an empty body, so the view callback is the only
                        // effect here.
                        super.onNext(set);
                        getView().require_aaa(set);
                    }
                });
    }
}
