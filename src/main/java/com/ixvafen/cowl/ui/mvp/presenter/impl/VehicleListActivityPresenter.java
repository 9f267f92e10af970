/*
 * Relays four vehicle-related HTTP requests for a list screen: find, choose default, query all
 * settings, and delete. Each passes the caller's parameter map to the matching HttpMethods call
 * and forwards the response to a view method. Only the find and choose-default observers also
 * report failures to the view through error. The other two rely solely on SampleProgressObserver,
 * which shows a toast and hides the loading dialog.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.FindVehicles;
import com.ixvafen.cowl.bean.queryVehicleAllSetInfo;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.VehicleListActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class VehicleListActivityPresenter extends BaseIPresenter<VehicleListActivityView> {

    public VehicleListActivityPresenter(Context context, VehicleListActivityView view) {
        super(context, view);
    }

    public void require_findVehicles(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_findVehicles(params)
                .subscribe(new SampleProgressObserver<List<FindVehicles>>(getContext()) {
                    @Override
                    public void onNext(List<FindVehicles> list) {
                        super.onNext(list);
                        // The view receives the list before any logging happens. The tag 1511
                        // output then prints the count followed by each element's toString, so a
                        // list of 3 produces 4 log lines.
                        getView().result(list);
                        Log.e("1511", "size:" + list.size());
                        for (int i = 0; i < list.size(); i++)
                            Log.e("1511", "tostring:" + list.get(i).toString());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        getView().error(e);
                    }
                });
    }

    public void require_choiceDefaultVehicle(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_choiceDefaultVehicle(params)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // The response string is discarded; the view is only told that the call
                        // succeeded.
                        getView().require_choiceDefaultVehicle();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        getView().error(e);
                    }
                });
    }

    public void require_require_require_queryVehicleAllSetInfo(Map<String, Object> params) {
        // Calls HttpMethods.require_require_queryVehicleAllSetInfo, while the result goes to the
        // view's require_queryVehicleAllSetInfo; the three names differ as they stand.
        HttpMethods.getInstance(this).require_require_queryVehicleAllSetInfo(params)
                .subscribe(new SampleProgressObserver<queryVehicleAllSetInfo>(getContext()) {
                    @Override
                    public void onNext(queryVehicleAllSetInfo s) {
                        super.onNext(s);
                        getView().require_queryVehicleAllSetInfo(s);
                    }

                });
    }

    public void require_delVehicle(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_delVehicle(params)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // Logs the raw response string, then passes it to the view unchanged.
                        Log.e("1511", "size:" + s);
                        getView().require_delVehicle(s);
                    }
                });
    }
}
