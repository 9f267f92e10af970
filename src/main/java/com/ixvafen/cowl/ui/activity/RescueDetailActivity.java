/*
 * Shows the details of one service order. init reads the extras of the launching intent, picks the
 * order number, and asks RescueDetailActivityPresenter for either an annual-trial order
 * (intentType "4") or a maintenance order (intentType "2"). The presenter answers through the
 * RescuDetailActivityView callbacks, which copy the first order of the returned list into the text
 * views and keep it in a field. The content-row click reads that stored order, so it only acts
 * after a response has filled the field. It may trigger a second presenter request whose reply
 * opens a dialog.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindAllMaintainOrderBean;
import com.ixvafen.cowl.bean.FindAnnualTrialOrder;
import com.ixvafen.cowl.bean.FindServiceRecordListBean;
import com.ixvafen.cowl.bean.GetNoticeListBean;
import com.ixvafen.cowl.bean.QuerySetMealListBean;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.RescuDetailActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.RescueDetailActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.util.List;
import java.util.Map;

/**
 *  急救服务详情
 */
public class RescueDetailActivity extends BasePresenterActivity<RescuDetailActivityView, RescueDetailActivityPresenter> implements RescuDetailActivityView {

    /**
     * Set only when the intent carries an "aidMessageListBeans" extra. When present, its order
     * number and type name take priority over the other extras.
     */
    private GetNoticeListBean my_AidMessageListBean;
    FindServiceRecordListBean findServiceRecordListBean;//服务记录
    /**
     * Filled by require_findAllAnnualTrialOrderSuccess and read by the content-row click to look
     * up its set meal; it stays null until that response arrives.
     */
    FindAnnualTrialOrder findAnnualTrialOrder;
    /**
     * Filled by getFindAllMaintainOrderListSuccess and read by the content-row click to choose
     * between a dialog and the package list; it stays null until that response arrives.
     */
    private FindAllMaintainOrderBean findAllMaintainOrderBean;
    @BindView(R.id.activity_rescue_stv_service_name)
    SuperTextView serviceNameSTV;
    @BindView(R.id.activity_rescue_stv_service_project)
    SuperTextView serviceProjectSTV;
    @BindView(R.id.activity_rescue_stv_service_content)
    SuperTextView serviceContentSTV;
    @BindView(R.id.activity_rescue_service_time_ll)
    LinearLayout service_time_ll;
    @BindView(R.id.activity_rescue_service_time)
    TextView serviceTimeTV;
    @BindView(R.id.activity_rescue_service_budget)
    TextView serviceBudgetTV;
    @BindView(R.id.activity_rescue_service_carnumber)
    TextView serviceCarnumberTV;

    @BindView(R.id.activity_rescue_service_cartype)
    TextView carTypeTV;

    @BindView(R.id.activity_rescue_service_order_number)
    TextView orderNumberTV;
    @BindView(R.id.activity_rescue_service_commit_time)
    TextView commitTimeTV;
    @BindView(R.id.activity_rescue_service_assignment_time)
    TextView assignmentTimeTV;
    @BindView(R.id.activity_rescue_service_complet_time)
    TextView completeTimeTV;
    @BindView(R.id.activity_rescue_service_takecar_place)
    TextView takecar_placeTV;
    @BindView(R.id.activity_rescue_service_takecar_time)
    TextView takecar_timeTV;
    @BindView(R.id.activity_rescue_service_istakecar)
    TextView istakecarTV;
    /**
     * Sent as the orderNumber parameter of the order query, and forwarded to
     * AppointmentMaintainReadyActivity when the service name row is clicked.
     */
    private String orderNumber="";
    @BindView(R.id.activity_rescue_service_take_in_time)
    TextView takeInTimeTV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("订单详情");
        setBackBtnIsVisible(true);
        // A service-record extra only supplies the project text. The notice extra below runs
        // afterwards, so it overwrites that text when both are present.
        findServiceRecordListBean = (FindServiceRecordListBean) getIntent().getSerializableExtra("FindServiceRecordListBean");
        if (null != findServiceRecordListBean) {
            serviceProjectSTV.setRightString(findServiceRecordListBean.getName());
        }

        my_AidMessageListBean = (GetNoticeListBean) getIntent().getSerializableExtra("aidMessageListBeans");
        if (null != my_AidMessageListBean) {
            orderNumber =my_AidMessageListBean.getOrderNumber();
            serviceProjectSTV.setRightString(my_AidMessageListBean.getOrderTypeName());
        }else {
            // Without a notice bean, the order number comes straight from the orderNumber extra.
            orderNumber =getIntent().getStringExtra("orderNumber");
        }

        // The map built by MapUtils from the context is the request body; only the orderNumber key
        // is added here.
        Map<String, Object> tokenMap = MapUtils.getTokenIdMap(getContext());
        tokenMap.put("orderNumber",orderNumber);
        // The intent is expected to carry an intentType extra. "4" requests annual-trial orders;
        // "2" hides the service-time row and requests maintenance orders. Any other value sends no
        // request, so the views keep their layout text.
        if(getIntent().getStringExtra("intentType").equals("4")){
            getPresenter().require_findAllAnnualTrialOrder(tokenMap);
        }else if(getIntent().getStringExtra("intentType").equals("2")){
            service_time_ll.setVisibility(View.GONE);
            getPresenter().require_FindAllMaintainOrderList(tokenMap);
        }
    }

    @Override
    public RescueDetailActivityPresenter createPresenter() {
        return new RescueDetailActivityPresenter(getContext(), this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_rescue_detail;
    }

    /**
     * Failures are only logged. The views keep what they showed and the stored orders stay null,
     * so the content-row click then does nothing.
     */
    @Override
    public void error(ApiException e) {
        Log.e("TopBarBaseActivity", "error: "+e );
    }

    @Override
    public void require_findAllAnnualTrialOrderSuccess(List<FindAnnualTrialOrder> orderBeans) {
        // Only the first order in the list is shown. An empty list leaves both the views and the
        // stored order unchanged.
        if (orderBeans.isEmpty()) {
            return;
        }
        findAnnualTrialOrder=orderBeans.get(0);
        serviceNameSTV.setRightString(findAnnualTrialOrder.getServiceProName());
        serviceContentSTV.setRightString(findAnnualTrialOrder.getSetMealName());
        serviceCarnumberTV.setText(findAnnualTrialOrder.getCarNumber());
        carTypeTV.setText(findAnnualTrialOrder.getCarType());

        serviceTimeTV.setText(findAnnualTrialOrder.getAnnualTrialTime());
        serviceBudgetTV.setText(findAnnualTrialOrder.getServicePrice()+"");
        serviceCarnumberTV.setText(findAnnualTrialOrder.getCarNumber());
        carTypeTV.setText(findAnnualTrialOrder.getCarType());

        orderNumberTV.setText(findAnnualTrialOrder.getOrderNumber());
        commitTimeTV.setText(findAnnualTrialOrder.getCreateTime());
        // Time fields of three characters or fewer count as unset and show the matching
        // placeholder text; a value such as "12:30" (five characters) is shown as is.
        takeInTimeTV.setText(findAnnualTrialOrder.getServiceProTime().length()>3?findAnnualTrialOrder.getServiceProTime():"未接单");
        assignmentTimeTV.setText(findAnnualTrialOrder.getCusConfirmTime().length()>3?findAnnualTrialOrder.getCusConfirmTime():"未确认");
        completeTimeTV.setText(findAnnualTrialOrder.getEndTime().length()>3?findAnnualTrialOrder.getEndTime():"未完结");
        // A pick-up value of 0 shows the "yes" text, and any other value shows the "no" text.
        istakecarTV.setText(findAnnualTrialOrder.getPickUp()==0?"是":"否");
        takecar_timeTV.setText(findAnnualTrialOrder.getPickUpTime());
        takecar_placeTV.setText(findAnnualTrialOrder.getPickUpPlace());

    }

    @Override
    public void getFindAllMaintainOrderListSuccess(List<FindAllMaintainOrderBean> orderBeans) {
        if (orderBeans.isEmpty()) {
            return;
        }
        findAllMaintainOrderBean=orderBeans.get(0);
        serviceNameSTV.setRightString(findAllMaintainOrderBean.getServiceProName());
        // An empty set-meal name (length 0) falls back to the repair plan; any non-empty name is
        // shown instead of the plan.
        serviceContentSTV.setRightString((findAllMaintainOrderBean.getSetMealName().length()<1)?findAllMaintainOrderBean.getRepairPlan():findAllMaintainOrderBean.getSetMealName());
        serviceCarnumberTV.setText(findAllMaintainOrderBean.getCarNumber());
        carTypeTV.setText(findAllMaintainOrderBean.getCarType());

        serviceTimeTV.setText(findAllMaintainOrderBean.getServiceTime());
        serviceBudgetTV.setText(findAllMaintainOrderBean.getServicePrice()+"");
        serviceCarnumberTV.setText(findAllMaintainOrderBean.getCarNumber());
        carTypeTV.setText(findAllMaintainOrderBean.getCarType());

        orderNumberTV.setText(findAllMaintainOrderBean.getOrderNumber());
        commitTimeTV.setText(findAllMaintainOrderBean.getCreateTime());
        takeInTimeTV.setText(findAllMaintainOrderBean.getServiceProTime().length()>3?findAllMaintainOrderBean.getServiceProTime():"未接单");
        assignmentTimeTV.setText(findAllMaintainOrderBean.getCusConfirmTime().length()>3?findAllMaintainOrderBean.getCusConfirmTime():"未确认");
        completeTimeTV.setText(findAllMaintainOrderBean.getEndTime().length()>3?findAllMaintainOrderBean.getEndTime():"未完结");
        istakecarTV.setText(findAllMaintainOrderBean.getPickUp()==0?"是":"否");
        takecar_timeTV.setText(findAllMaintainOrderBean.getPickUpTime());
        takecar_placeTV.setText(findAllMaintainOrderBean.getPickUpPlace());

    }

    /**
     * Reply to the set-meal request made by the content-row click for annual-trial orders. It
     * shows the first meal's name as the title and its content as the message; an empty list shows
     * nothing.
     */
    @Override
    public void querySetMealListSuccess(List<QuerySetMealListBean> setMealListBeans) {
        if (setMealListBeans.isEmpty()) {
            return;
        }
        QuerySetMealListBean setMealListBean=setMealListBeans.get(0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(setMealListBean.getName()).setMessage("内容：" + setMealListBean.getContent())
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    @OnClick({R.id.activity_rescue_stv_service_content, R.id.activity_rescue_stv_service_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_rescue_stv_service_content:
                // This branch reads intentType again, so the click handler and init must agree on
                // the same values.
                if(getIntent().getStringExtra("intentType").equals("4")){
                    // Before the order response arrives there is no set-meal id to query, so the
                    // click is ignored.
                    if (findAnnualTrialOrder == null) {
                        break;
                    }
                    Map<String, Object> tokenMap = MapUtils.getTokenIdMap(getContext());
                    tokenMap.put("id",findAnnualTrialOrder.getSetMealId());
                    // The reply comes back through querySetMealListSuccess, which opens the
                    // dialog.
                    getPresenter().require_querySetMealList(tokenMap);
                }else if(getIntent().getStringExtra("intentType").equals("2")){
                    if (findAllMaintainOrderBean == null) {
                        break;
                    }
                    // For mainType 1, the dialog reuses the text already in the content row as
                    // both title and message; that text is the set-meal name, or the repair plan
                    // when the name was empty.
                    if(findAllMaintainOrderBean.getMainType()==1){//自定义维保
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(serviceContentSTV.getRightTextString()).setMessage("内容：" + serviceContentSTV.getRightTextString())
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                    }else {//套餐维保
                        // Other main types open the package item list for the order's set-meal id.
                        Intent intent=new Intent(getContext(),MaintainProjectListActivity.class);
                        intent.putExtra("id",findAllMaintainOrderBean.getSetMealId());
                        startActivity(intent);
                    }

                }

                break;
            case R.id.activity_rescue_stv_service_name:
                // Uses the order number chosen in init whatever the intent type, so this works
                // even before any order response.
                Intent intent = new Intent(getContext(), AppointmentMaintainReadyActivity.class);
                intent.putExtra("orderNumber",orderNumber);
                startActivity(intent);
                break;
            default:break;
        }
    }
}
