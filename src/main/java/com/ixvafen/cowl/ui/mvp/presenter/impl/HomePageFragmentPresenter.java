/*
 * Fetches the home screen's data over HTTP, with one request per public method, and hands each
 * decoded response to a matching HomePageFragmentView callback. Every method follows the same
 * path: it builds the call from HttpMethods.getInstance(this) with the caller's parameter map,
 * subscribes a SampleProgressObserver bound to the presenter's context, lets the base onNext or
 * onError run first, and then forwards to the view. The methods share no state beyond the context
 * and view held by BaseIPresenter, and none reads what another produced, so the fragment may call
 * them in any order. Where onError is not overridden, failures reach only the base observer and
 * the view is not told.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.CheckFreeDeviceBean;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetDriveDataBean;
import com.ixvafen.cowl.bean.GetDriveEvaluation;
import com.ixvafen.cowl.bean.GetInsuranceInfo;
import com.ixvafen.cowl.bean.GetVehicleDriveData;
import com.ixvafen.cowl.bean.GetVehiclePhyExamina;
import com.ixvafen.cowl.bean.GetVehicleStatus;
import com.ixvafen.cowl.bean.GetVersionBean;
import com.ixvafen.cowl.bean.QryDeviceData2;
import com.ixvafen.cowl.bean.TransactionRecordBean;
import com.ixvafen.cowl.bean.queryVehicleAllSetInfo;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.HomePageFragmentView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class HomePageFragmentPresenter extends BaseIPresenter<HomePageFragmentView> {


    /**
     * Hands the context and view to BaseIPresenter, and getContext() and getView() in every
     * observer below read them back from there.
     */
    public HomePageFragmentPresenter(Context context, HomePageFragmentView homePageFragmentView) {
        super(context, homePageFragmentView);
    }

    /**
     * Version lookup: a response goes to getVersion, and a failure goes to the view's shared error
     * callback after the base observer has handled it.
     */
    public void require_getAndroidVersion(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getVersion(params).subscribe(new SampleProgressObserver<GetVersionBean>(getContext()) {
            @Override
            public void onNext(GetVersionBean getVersionBean) {
                super.onNext(getVersionBean);
                getView().getVersion(getVersionBean);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                getView().error(ex);
            }
        });
    }

    /**
     * Delivers the default vehicle through the view's generic success(...) callback instead of a
     * request-specific one, while errors use the same error(...) path as the other requests.
     */
    public void require_getDefaultVehicleInfo(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getDefaultVehicleInfo(params).subscribe(new SampleProgressObserver<GetDefaultVehicleInfo>(getContext()) {
            @Override
            public void onNext(GetDefaultVehicleInfo getDefaultVehicleInfo) {
                super.onNext(getDefaultVehicleInfo);
                getView().success(getDefaultVehicleInfo);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                getView().error(ex);
            }
        });
    }

    public void require_getInsuranceInfo(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getInsuranceInfo(params).subscribe(new SampleProgressObserver<GetInsuranceInfo>(getContext()) {
            @Override
            public void onNext(GetInsuranceInfo getInsuranceInfo) {
                super.onNext(getInsuranceInfo);
                getView().require_getInsuranceInfo(getInsuranceInfo);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                getView().error(ex);
            }
        });
    }

    /**
     * There is no onError override, so a failed evaluation request is handled only by the base
     * observer and the view is never called.
     */
    public void require_getDriveEvaluation(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getDriveEvaluation(params).subscribe(new SampleProgressObserver<GetDriveEvaluation>(getContext()) {
            @Override
            public void onNext(GetDriveEvaluation getDriveEvaluation) {
                super.onNext(getDriveEvaluation);
                getView().require_getDriveEvaluation(getDriveEvaluation);
            }
        });
    }


    /**
     * Device data arrives as QryDeviceData2 and is forwarded unchanged, and failures are reported
     * to the view.
     */
    public void require_qryDeviceData(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_qryDeviceData(params).subscribe(new SampleProgressObserver<QryDeviceData2>(getContext()) {
            @Override
            public void onNext(QryDeviceData2 qryDeviceData2) {
                super.onNext(qryDeviceData2);
                getView().require_qryDeviceData(qryDeviceData2);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                getView().error(ex);
            }
        });
    }

    /**
     * Like the drive evaluation call, a failure here is handled only by the base observer and
     * never reaches the view.
     */
    public void require_getVehicleDriveData(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getVehicleDriveData(params).subscribe(new SampleProgressObserver<GetVehicleDriveData>(getContext()) {
            @Override
            public void onNext(GetVehicleDriveData getVehicleDriveData) {
                super.onNext(getVehicleDriveData);
                getView().require_getVehicleDriveData(getVehicleDriveData);
            }
        });
    }

    public void require_getVehicleStatus(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getVehicleStatus(params).subscribe(new SampleProgressObserver<GetVehicleStatus>(getContext()) {
            @Override
            public void onNext(GetVehicleStatus getVehicleStatus) {
                super.onNext(getVehicleStatus);
                getView().require_getVehicleStatus(getVehicleStatus);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                getView().error(ex);
            }
        });
    }

    public void require_getVehiclePhyExamina(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getVehiclePhyExamina(params).subscribe(new SampleProgressObserver<List<GetVehiclePhyExamina>>(getContext()) {
            @Override
            public void onNext(List<GetVehiclePhyExamina> getVehiclePhyExaminaList) {
                super.onNext(getVehiclePhyExaminaList);
                // An empty list returns here after the base observer has already seen it, so the
                // view is only called with at least one examination entry and otherwise keeps what
                // it showed before.
                if (getVehiclePhyExaminaList.size()==0){
                    return;
                }
                getView().require_getVehiclePhyExamina(getVehiclePhyExaminaList);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                getView().error(ex);
            }
        });
    }

    /**
     * Unlike the examination call, the list is passed through whether or not it is empty, and
     * failures stay with the base observer.
     */
    public void require_GetDriveDataBean(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_GetDriveDataBean(params).subscribe(new SampleProgressObserver<List<GetDriveDataBean>>(getContext()) {
            @Override
            public void onNext(List<GetDriveDataBean> getDriveDataBeanList) {
                super.onNext(getDriveDataBeanList);
                getView().require_GetDriveDataBean(getDriveDataBeanList);
            }
        });
    }

    /**
     * Transaction records go to the view as a list, but errors bypass the view and are shown to
     * the user as a toast instead.
     */
    public void getWechatPayTrancactionRecord(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getTransactionRecord(params).subscribe(new SampleProgressObserver<List<TransactionRecordBean>>(getContext()) {
            @Override
            public void onNext(List<TransactionRecordBean> transactionRecordBean) {
                super.onNext(transactionRecordBean);
                getView().getWechatPayTrancactionRecord(transactionRecordBean);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                // The context is qualified with HomePageFragmentPresenter.this so that the
                // presenter's context is used rather than any getContext() the anonymous observer
                // itself might inherit, and the toast text is the exception's display message.
                ToastUtils.showToast(HomePageFragmentPresenter.this.getContext(), ex.getDisplayMessage());
            }
        });
    }

    /**
     * Fetches the vehicle's full settings and forwards the bean unchanged, and failures end in the
     * base observer.
     */
    public void require_queryVehicleAllSetInfo(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_require_queryVehicleAllSetInfo(params).subscribe(new SampleProgressObserver<queryVehicleAllSetInfo>(getContext()) {
            @Override
            public void onNext(queryVehicleAllSetInfo queryVehicleAllSetInfo) {
                super.onNext(queryVehicleAllSetInfo);
                getView().require_queryVehicleAllSetInfo(queryVehicleAllSetInfo);
            }
        });
    }


    /**
     * The free-device check result goes to the view as a bean, and this call has no error
     * callback.
     */
    public void require_checkFreeDevice(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_checkFreeDevice(params).subscribe(new SampleProgressObserver<CheckFreeDeviceBean>(getContext()) {
            @Override
            public void onNext(CheckFreeDeviceBean checkFreeDeviceBean) {
                super.onNext(checkFreeDeviceBean);
                getView().require_checkFreeDevice(checkFreeDeviceBean);
            }
        });
    }

    /**
     * Sends the free-device update, and the String reply is handled only by the base observer, so
     * the view gets no success or error notice from this call.
     */
    public void require_updateFreeDevice(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_updateFreeDevice(params).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
            }
        });
    }

}
