/*
 * Presenter for the assistance request screen that posts an aid request and loads the car brand
 * list through HttpMethods, passing each reply to the view.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.FindAllCarBrand;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.AssistanceActivity2View;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class AssistanceActivity2Presenter extends BaseIPresenter<AssistanceActivity2View> {
    public AssistanceActivity2Presenter(Context context, AssistanceActivity2View view) {
        super(context, view);
    }
    public void require_releaseAid(Map<String, Object> map) {
        // The reply is typed Object, so the view receives whatever the server call emits with no
        // conversion here; failures stay with the base observer.
        HttpMethods.getInstance(this).require_releaseAid(map).subscribe(new SampleProgressObserver<Object>(getContext()) {
            @Override
            public void onNext(Object isSuerrs) {
                super.onNext(isSuerrs);
                getView().success(isSuerrs);
            }
        });

    }

    public void require_findAllCarBrand() {
        // Brand list for this screen, fetched the same way as in the other presenters.
        HttpMethods.getInstance(this).require_findAllCarBrand().subscribe(new SampleProgressObserver<List<FindAllCarBrand>>(getContext()) {
            @Override
            public void onNext(List<FindAllCarBrand> findAllCarBrands) {
                super.onNext(findAllCarBrands);
                getView().require_findAllCarBrand(findAllCarBrands);

            }
        });
    }
}
