/*
 * Loads three order-related lists for a detail view: annual trial orders, maintain orders and set
 * meal entries. Each method passes its map to the HttpMethods singleton and subscribes a
 * SampleProgressObserver tied to the presenter's Context. The typed list then goes to that
 * method's own success callback on the RescuDetailActivityView. All three route failures to the
 * same error method, so that callback alone does not show which request failed.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.FindAllMaintainOrderBean;
import com.ixvafen.cowl.bean.FindAnnualTrialOrder;
import com.ixvafen.cowl.bean.QuerySetMealListBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.RescuDetailActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class RescueDetailActivityPresenter extends BaseIPresenter<RescuDetailActivityView> {

    public RescueDetailActivityPresenter(Context context, RescuDetailActivityView view) {
        super(context, view);
    }

    /**
     * Fetches annual trial orders and logs the whole list before it reaches the view's
     * require_findAllAnnualTrialOrderSuccess.
     */
    public void require_findAllAnnualTrialOrder(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_findAllAnnualTrialOrder(map)
                .subscribe(new SampleProgressObserver<List<FindAnnualTrialOrder>>(getContext()) {
                    @Override
                    public void onNext(List<FindAnnualTrialOrder> data) {
                        super.onNext(data);
                        Log.e("1511", "findOperateOrderBean:" + data);
                        getView().require_findAllAnnualTrialOrderSuccess(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        getView().error(ex);
                    }
                });
    }

    /**
     * Fetches maintain orders, logs the list, then passes it to the view's
     * getFindAllMaintainOrderListSuccess.
     */
    public void require_FindAllMaintainOrderList(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_FindAllMaintainOrderList(map)
                .subscribe(new SampleProgressObserver<List<FindAllMaintainOrderBean>>(getContext()) {
                    @Override
                    public void onNext(List<FindAllMaintainOrderBean> findOperateOrderBeans) {
                        super.onNext(findOperateOrderBeans);
                        Log.e("1511", "findOperateOrderBean" + findOperateOrderBeans);
                        getView().getFindAllMaintainOrderListSuccess(findOperateOrderBeans);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        getView().error(ex);
                    }
                });
    }

    /**
     * Fetches set meal entries and passes them straight to querySetMealListSuccess, with no
     * logging.
     */
    public void require_querySetMealList(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_querySetMealList(map)
                .subscribe(new SampleProgressObserver<List<QuerySetMealListBean>>(getContext()) {
                    @Override
                    public void onNext(List<QuerySetMealListBean> data) {
                        super.onNext(data);
                        getView().querySetMealListSuccess(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        getView().error(ex);
                    }
                });
    }

}
