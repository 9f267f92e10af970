/*
 * Shows one service order's details, loaded from the server by order number. init takes the order
 * number from the launching intent, either from a notice bean or from a plain string extra. It
 * then asks the presenter for an assistance order (intentType "1") or an insurance order
 * (intentType "3"). The presenter answers through require_findOperatorOrderSuccess or
 * getAllInsuranceOrderBeanListBean, which fill the views from the first list element. The
 * insurance result is also kept, so a later tap on the content row can open the insurance detail
 * screen for its set meal.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindAllInsuranceOrderBean;
import com.ixvafen.cowl.bean.FindOperateOrderBean;
import com.ixvafen.cowl.bean.FindServiceRecordListBean;
import com.ixvafen.cowl.bean.GetNoticeListBean;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.AssistanceSerciveActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.AssistanceSerciveActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.util.List;
import java.util.Map;

//订单详情
public class AssistanceServiceActivity extends BasePresenterActivity<AssistanceSerciveActivityView, AssistanceSerciveActivityPresenter> implements AssistanceSerciveActivityView {
    @BindView(R.id.activity_assistant_stv_service_name)
    SuperTextView serviceNameSTV;
    @BindView(R.id.activity_assistant_stv_service_project)
    SuperTextView serviceProjectSTV;
    @BindView(R.id.activity_assistant_service_content_stv)
    SuperTextView serviceContentSTV;

    @BindView(R.id.activity_assistance_service_time)
    TextView serviceTimeTV;
    @BindView(R.id.activity_assistance_service_budget)
    TextView serviceBudgetTV;
    @BindView(R.id.activity_assistance_service_carnumber)
    TextView serviceCarnumberTV;
    @BindView(R.id.activity_assistance_service_cartype)
    TextView carTypeTV;
    @BindView(R.id.activity_assistance_service_order_number)
    TextView orderNumberTV;

    @BindView(R.id.activity_assistance_service_commit_time)
    TextView commitTimeTV;//提交
    @BindView(R.id.activity_assistance_service_assignment_time)
    TextView assignmentTimeTV;//确认
    @BindView(R.id.activity_assistance_service_take_in_time)
    TextView takeInTimeTV;//接单
    @BindView(R.id.activity_assistance_service_complet_time)
    TextView completeTimeTV;//完结

    @BindView(R.id.activity_assistance_service_budget_service_lv)
    LinearLayout serviceTimeBudgetLV;

    /**
     * Sent in the request map and passed on to the screens opened from the rows.
     */
    private String orderNumber="";
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Only its name is used, to fill the project row.
     */
    private FindServiceRecordListBean findServiceRecordListBean;
    private GetNoticeListBean my_AidMessageListBean;
    /**
     * Stays null until the insurance request succeeds; the content-row click checks it before use.
     */
    private FindAllInsuranceOrderBean my_allInsuranceOrderBean;
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("订单详情");
        setBackBtnIsVisible(true);
        //获取订单号
        findServiceRecordListBean = (FindServiceRecordListBean) getIntent().getSerializableExtra("FindServiceRecordListBean");
        // This label can be overwritten just below, because the notice bean's order type name is
        // written to the same row afterwards.
        if (findServiceRecordListBean!=null) {
            serviceProjectSTV.setRightString(findServiceRecordListBean.getName()
            );
        }

        my_AidMessageListBean= (GetNoticeListBean) getIntent().getSerializableExtra("aidMessageListBeans");
        // When a notice bean is present it supplies both the order number and the project label;
        // otherwise the number comes from the "orderNumber" extra.
        if (my_AidMessageListBean!=null) {//订单消息跳转的订单详情
            orderNumber=my_AidMessageListBean.getOrderNumber();
            serviceProjectSTV.setRightString(my_AidMessageListBean.getOrderTypeName());
        }else {
            orderNumber=getIntent().getStringExtra("orderNumber");
        }
        // The request map starts from the token map built by MapUtils and gains the order number.
        final Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("orderNumber",orderNumber);
        // intentType "1" hides the content row's right icon and requests the operator order. "3"
        // hides the budget layout and requests the insurance order. Any other value sends no
        // request, and the views keep their layout text.
        if (getIntent().getStringExtra("intentType").equals("1")) {//救援
            serviceContentSTV.getRightIconIV().setVisibility(View.GONE);
            getPresenter().require_findOperatorOrder(map);
        }
        if (getIntent().getStringExtra("intentType").equals("3")) {
            serviceTimeBudgetLV.setVisibility(View.GONE);
            getPresenter().require_FindeInsuranceProject(map);
        }
    }

    @OnClick({R.id.activity_assistant_service_content_stv, R.id.activity_assistant_stv_service_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The service-name row opens the appointment screen with the same order number for
            // every intent type.
            case R.id.activity_assistant_stv_service_name:
                Intent intent = new Intent(getContext(), AppointmentMaintainReadyActivity.class);
                intent.putExtra("orderNumber", orderNumber);
                startActivity(intent);
                break;
            case R.id.activity_assistant_service_content_stv:
                // Insurance orders need the set meal id from the loaded order, so a tap before the
                // response arrives does nothing.
                if (getIntent().getStringExtra("intentType").equals("3")) {
                    if (my_allInsuranceOrderBean == null) {
                        break;
                    }
                    Intent intent1 = new Intent(getContext(), InsuranceDetailActivity.class);
                    intent1.putExtra("orderNumber",orderNumber);
                    intent1.putExtra("setMealId",my_allInsuranceOrderBean.getSetMealId());
                    intent1.putExtra("isConfirm",0);
                    startActivity(intent1);

                } else {
                    final Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
                    map.put("orderNumber",orderNumber);

                }
                break;
        }
    }

    @Override
    public AssistanceSerciveActivityPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        return new AssistanceSerciveActivityPresenter(getContext(), this);
    }

    @Override
    public void require_findOperatorOrderSuccess(List<FindOperateOrderBean> list) {
        // Only the first order is shown. An empty list leaves the views as they are.
        if (list.isEmpty()) {
            return;
        }
        FindOperateOrderBean bean=list.get(0);
        serviceNameSTV.setRightString(bean.getServiceProName());
        serviceTimeTV.setText(bean.getServiceProTime());
        serviceContentSTV.setRightString(bean.getAidPlan());
        // Concatenating with an empty string turns whatever type getServicePrice returns into
        // text.
        serviceBudgetTV.setText(bean.getServicePrice()+"");
        serviceCarnumberTV.setText(bean.getCarNumber());
        carTypeTV.setText(bean.getCarType());
        orderNumberTV.setText(bean.getOrderNumber());
        commitTimeTV.setText(bean.getCreateTime());
        // A time string of three characters or fewer is treated as not set, and a fallback label
        // is shown instead. For example, a three-character value shows the label, while a full
        // timestamp is shown as is. The take-in row reads getServiceProTime, the same value as the
        // service time row.
        assignmentTimeTV.setText(bean.getCusConfirmTime().length()>3?bean.getCusConfirmTime():"未确认");
        takeInTimeTV.setText(bean.getServiceProTime().length()>3?bean.getServiceProTime():"未接单");
        completeTimeTV.setText(bean.getEndTime().length()>3?bean.getEndTime():"未完结");
    }

    @Override
    public void error(ApiException e) {
        // Failures are only logged under the tag "1511"; the user sees nothing, and the views keep
        // their current content.
        Log.i("1511", "assistance error: "+e);
    }

    @Override
    public void getAllInsuranceOrderBeanListBean(List<FindAllInsuranceOrderBean> list) {
        // Kept in a field because the content-row click reads its setMealId. Only the first
        // element is used; an empty list leaves the views as they are.
        if (list.isEmpty()) {
            return;
        }
        my_allInsuranceOrderBean = list.get(0);
        // Unlike the operator-order callback, this one does not fill the budget view, which init
        // hides for intentType "3".
        serviceNameSTV.setRightString(my_allInsuranceOrderBean.getServiceProName());
        serviceTimeTV.setText(my_allInsuranceOrderBean.getServiceProTime());
        serviceContentSTV.setRightString(my_allInsuranceOrderBean.getSetMealName());
        serviceCarnumberTV.setText(my_allInsuranceOrderBean.getCarNumber());
        carTypeTV.setText(my_allInsuranceOrderBean.getCarType());
        orderNumberTV.setText(my_allInsuranceOrderBean.getOrderNumber());
        commitTimeTV.setText(my_allInsuranceOrderBean.getCreateTime());
        // Same rule as for operator orders: three characters or fewer shows the fallback label.
        assignmentTimeTV.setText(my_allInsuranceOrderBean.getCusConfirmTime().length()>3?my_allInsuranceOrderBean.getCusConfirmTime():"未确认");
        takeInTimeTV.setText(my_allInsuranceOrderBean.getServiceProTime().length()>3?my_allInsuranceOrderBean.getServiceProTime():"未接单");
        completeTimeTV.setText(my_allInsuranceOrderBean.getEndTime().length()>3?my_allInsuranceOrderBean.getEndTime():"未完结");
    }

    @Override
    protected int getContentView() {
        // The binder looks up its view ids in this layout.
        return R.layout.activity_assistance_service;
    }
}
