/*
 * Presenter for the add-vehicle screen that turns each screen request into one server call and
 * routes the reply back to the view. Every method passes the presenter itself to
 * HttpMethods.getInstance and subscribes a SampleProgressObserver built on the shared context.
 * Each handler calls the base onNext first, then the matching view method through getView(), the
 * proxy from BaseIPresenter that drops calls once the view is detached. Errors are handled three
 * ways: some methods pass the ApiException to the view, some show its display message as a toast,
 * and the rest leave failures to the base observer.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.CheckFreeDeviceBean;
import com.ixvafen.cowl.bean.DeviceFindAllBean;
import com.ixvafen.cowl.bean.FindAllCarBrand;
import com.ixvafen.cowl.bean.TransactionRecordBean;
import com.ixvafen.cowl.bean.WeChatPayPrepayBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.AddNewVehicleActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class AddNewVehicleActivityPresenter extends BaseIPresenter<AddNewVehicleActivityView> {
    public AddNewVehicleActivityPresenter(Context context, AddNewVehicleActivityView view) {
        super(context, view);
    }

    public void require_addOrUpdateVehicle(Map<String, Object> map) {
        // Success and failure both reach the view, so the screen decides how to react to a saved
        // or rejected vehicle; the raw reply string is also logged.
        HttpMethods.getInstance(this).require_addOrUpdateVehicle(map).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String success) {
                // The base observer's onNext runs before the view is updated, the same order every
                // handler in these presenters keeps.
                super.onNext(success);
                Log.e("1511", "s:" + success);
                getView().success(success);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                getView().onError(e);
            }
        });
    }
    public void require_getAnnualInfo(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_getAnnualInfo(map).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String isSuccess) {
                super.onNext(isSuccess);

            }
        });
    }
    //查找所有品牌列表
    public void require_findAllCarBrand() {
        // With no onError override, a failed brand lookup is handled only by the base observer and
        // the view gets no callback.
        HttpMethods.getInstance(this).require_findAllCarBrand().subscribe(new SampleProgressObserver<List<FindAllCarBrand>>(getContext()) {
            @Override
            public void onNext(List<FindAllCarBrand> success) {
                super.onNext(success);
                getView().require_findAllCarBrand(success);
            }
        });
    }
    public void require_device_findAll(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_device_findAll(map).subscribe(new SampleProgressObserver<List<DeviceFindAllBean>>(getContext()) {
            @Override
            public void onNext(List<DeviceFindAllBean> success) {
                super.onNext(success);

                getView().require_device_findAll(success);
            }

            @Override
            protected void onError(ApiException e) {
                // The base handling runs first, then the view gets the same exception to update
                // itself.
                super.onError(e);
                getView().onError(e);
            }
        });
    }
    //删除指定id的车辆
    public void require_delVehicle(Map<String, Object> map) {
        // Only success is forwarded; the server's reply string goes to the view unchanged after
        // being logged.
        HttpMethods.getInstance(this).require_delVehicle(map).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String success) {
                super.onNext(success);
                Log.e("1511", "size:" + success);
                getView().require_delVehicle(success);
            }
        });
    }

    /**
     * Failures here show e.getDisplayMessage() as a toast instead of reaching the view, so
     * GetWeChatPayResult is called only with a server reply.
     */
    public void wechaPayQueryOrderState(Map<String, Object> map) {
        HttpMethods.getInstance(this).wechaPayQueryOrderState(map).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String weChatPayPrepayBean) {
                super.onNext(weChatPayPrepayBean);
                getView().GetWeChatPayResult(weChatPayPrepayBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                ToastUtils.showToast(getContext(), e.getDisplayMessage());
            }
        });
    }
    public void GetAPP_Pay_UnifiedOrder(Map<String, Object> map){
        // The prepay bean is handed to the view's weChatPay; with no onError override, a failed
        // order never calls the view.
        HttpMethods.getInstance(this).GetAPP_Pay_UnifiedOrder(map).subscribe(new SampleProgressObserver<WeChatPayPrepayBean>(getContext()) {
            @Override
            public void onNext(WeChatPayPrepayBean weChatPayPrepayBean) {
                super.onNext(weChatPayPrepayBean);
                getView().weChatPay(weChatPayPrepayBean);
            }
        });
    }
    public void require_updateFreeDevice(Map<String, Object> map){
        HttpMethods.getInstance(this).require_updateFreeDevice(map).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String success) {
                super.onNext(success);
                getView().successUpdateFreeDevice(success);
            }
        });
    }

    public void getWechatPayTrancactionRecord(Map<String, Object> map) {
        // Calls require_getTransactionRecord; errors are toasted, as in the order-state query,
        // rather than passed to the view.
        HttpMethods.getInstance(this).require_getTransactionRecord(map).subscribe(new SampleProgressObserver<List<TransactionRecordBean>>(getContext()) {
            @Override
            public void onNext(List<TransactionRecordBean> success) {
                super.onNext(success);
                getView().getWechatPayTrancactionRecord(success);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                ToastUtils.showToast(getContext(), e.getDisplayMessage());
            }
        });
    }

    public void require_checkFreeDevice(Map<String, Object> map){
        // The check result arrives as a CheckFreeDeviceBean and goes to the view as is; failures
        // stay with the base observer.
        HttpMethods.getInstance(this).require_checkFreeDevice(map).subscribe(new SampleProgressObserver<CheckFreeDeviceBean>(getContext()) {
            @Override
            public void onNext(CheckFreeDeviceBean success) {
                super.onNext(success);
                getView().require_checkFreeDevice(success);
            }

        });
    }

}
