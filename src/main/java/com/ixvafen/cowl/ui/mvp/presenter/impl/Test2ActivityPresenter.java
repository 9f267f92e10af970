/*
 * Runs two requests for a test view. require_bbb and require_getCode each send their map through
 * the HttpMethods singleton. A SampleProgressObserver on the presenter's Context then passes the
 * reply to the view method of the same name.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.Test2bean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.Test2ActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.Map;

public class Test2ActivityPresenter extends BaseIPresenter<Test2ActivityView> {

    public Test2ActivityPresenter(Context context, Test2ActivityView view) {
        super(context, view);
    }

    public void require_bbb(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_bbb(map)
                .subscribe(new SampleProgressObserver<Test2bean>(getContext()) {
                    @Override
                    public void onNext(Test2bean test2bean) {
                        super.onNext(test2bean);
                        getView().require_bbb(test2bean);

                    }
                });
    }

    /**
     * Unlike LoginPresenter.require_getCode, this version does not keep the returned string, and
     * it does not log or toast failures.
     */
    public void require_getCode(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_getCode(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        getView().require_getCode(data);

                    }
                });
    }


}
