/*
 * Each request hands its map to the HttpMethods singleton and subscribes a SampleProgressObserver
 * tied to the presenter's Context, which forwards the typed reply to a matching
 * SettingActivityView method. Only require_getOtherSet overrides onError, sending the failure to
 * the view's error method. The save and logout requests handle success only. MineFragmentPresenter
 * calls the same three endpoints, but here the save reply always goes to success and no callback
 * runs.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.bean.loginOutBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.SettingActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.Map;

/**
 * Presenter for the settings screen. It reads and saves the other settings and requests logout.
 */
public class SettingActivityPresenter extends BaseIPresenter<SettingActivityView> {
    public SettingActivityPresenter(Context context, SettingActivityView view) {
        super(context, view);
    }






    /**
     * Reads the current other settings and passes the GetOtherSet result to the view's
     * require_getOtherSet.
     */
    public void require_getOtherSet(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_getOtherSet(map)
                .subscribe(new SampleProgressObserver<GetOtherSet>(getContext()) {
                    @Override
                    public void onNext(GetOtherSet data) {
                        super.onNext(data);
                        getView().require_getOtherSet(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        getView().error(ex);

                    }
                });
    }
    /**
     * Saves the settings in the map. The reply goes to the view's success().
     */
    public void require_updateOtherSet(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_updateOtherSet(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        getView().success(data);
                    }
                });
    }

    public interface UpdateOtherSetCallBack{
        public void updateOtherSetCallback();
    }

    /**
     * Requests logout and passes the loginOutBean reply to require_loginout_succesee. This class
     * overrides no error handler for this request.
     */
    public void require_loginout(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_loginout(map)
                .subscribe(new SampleProgressObserver<loginOutBean>(getContext()) {
                    @Override
                    public void onNext(loginOutBean data) {
                        super.onNext(data);
                        getView().require_loginout_succesee(data);
                    }
                });

    }

}
