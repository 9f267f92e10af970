/*
 * Backs a fragment's requests: default vehicle info, reading and saving the other settings, the
 * device_CorrectMil request, and logout. Each method passes its map to the HttpMethods singleton
 * and subscribes a SampleProgressObserver tied to the presenter's Context, which forwards the
 * reply to the MineFragmentView. The two methods that take a callback call the view's success
 * first and then the caller's callback. Only require_getDefaultVehicleInfo, require_getOtherSet
 * and the one-argument require_updateOtherSet send failures to the view's error method.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.bean.loginOutBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.MineFragmentView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.Map;

public class MineFragmentPresenter extends BaseIPresenter<MineFragmentView> {

    public MineFragmentPresenter(Context context, MineFragmentView view) {
        super(context, view);
    }

    /**
     * Fetches the default vehicle info and passes it to the view's success. The two
     * callback-taking requests use this same view method for their string replies.
     */
    public void require_getDefaultVehicleInfo(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_getDefaultVehicleInfo(map)
                .subscribe(new SampleProgressObserver<GetDefaultVehicleInfo>(getContext()) {
                    @Override
                    public void onNext(GetDefaultVehicleInfo data) {
                        super.onNext(data);
                        getView().success(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        getView().error(ex);
                    }
                });
    }

    /**
     * Saves the other settings. On success it calls the view's success with the reply string and
     * then the given callback. The callback is used without a null check, so callers must pass
     * one.
     */
    public void require_updateOtherSet(Map<String, Object> map,UpdateOtherSetCallBack updateOtherSetCallBack) {
        HttpMethods.getInstance(this).require_updateOtherSet(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        getView().success(data);
                        updateOtherSetCallBack.updateOtherSetCallback();
                    }
                });
    }
    /**
     * Notified after a successful request in the two-argument require_updateOtherSet.
     */
    public interface UpdateOtherSetCallBack{
        public void updateOtherSetCallback();

    }

   /**
    * The callback that require_device_CorrectMil invokes after the view has received the reply.
    */
   public interface DeviceCorrectMilCallBack{;
       public void deviceCorrectMilCallBack();
   }
   /**
    * Sends the device_CorrectMil request. On success the view's success receives the reply string,
    * then the callback runs. As with the two-argument require_updateOtherSet, the callback must
    * not be null.
    */
   public void require_device_CorrectMil(Map<String, Object> map, DeviceCorrectMilCallBack deviceCorrectMilCallBack) {
        HttpMethods.getInstance(this).require_device_CorrectMil(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        getView().success(data);
                        deviceCorrectMilCallBack.deviceCorrectMilCallBack();

                    }

                });
    }


    /**
     * Reads the other settings and hands the GetOtherSet result to the view's require_getOtherSet,
     * or a failure to error.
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
     * Uses the same endpoint as the two-argument overload, but the reply goes to the view's
     * require_updateOtherSet instead of success, and no callback runs.
     */
    public void require_updateOtherSet(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_updateOtherSet(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        getView().require_updateOtherSet(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        getView().error(ex);
                    }
                });
    }

    /**
     * Requests logout and passes the loginOutBean reply to the view's require_loginout_succesee.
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
