/*
 * Shows the user's vehicles in a pull-to-refresh list, in one of two modes chosen by the intent
 * extra under FLAG_VEHICLE_LIST_ACTIVITY. In "all" mode a tapped vehicle is opened for editing and
 * new vehicles can be added; in any other mode a tap picks the default vehicle. Each request sends
 * a token map to the presenter, which answers through result, error and the require_ callbacks.
 * These update the adapter, stop the refresh view, and navigate or finish.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindVehicles;
import com.ixvafen.cowl.bean.queryVehicleAllSetInfo;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.fragment.HomePageFragment;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.VehicleListActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.VehicleListActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VehicleListActivity extends BaseXRefreshViewActivity<VehicleListActivityView, VehicleListActivityPresenter> implements VehicleListActivityView {
    /**
     * Public and static, so it outlives any one instance; onResume starts a refresh when it is
     * true and then clears it.
     */
    public static boolean FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH = false;
    public static String  FLAG_VEHICLE_LIST_ACTIVITY = "VehicleListActivity";
    public static String  FLAG_FROM_OBDDEVICE_LIST_ACTIVITY = "from_obdDeviceListActivity";
    /**
     * In the "all" mode the add button stays visible and taps open a vehicle for editing; any
     * other tag hides the button and makes taps choose the default vehicle.
     */
    public static String  FLAG_FROM_CHOICE_ALL = "all";
    public static String FLAG_CHOICE_DEFAULT = "choice_default";
    @BindView(R.id.activity_vehicle_list_lv_listview)
    ListView lv_listview;

    VehicleListActivityPresenter presenter;
    private String tag;
    private AbsBaseAdapter<FindVehicles> adapter;
/**
 * Copy of the last list delivered to result, kept in step with the adapter; alertShow indexes into
 * it to find the vehicle to delete.
 */
ArrayList<FindVehicles> findVehicles=new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_vehicle_list;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_vehicle_list_xrv_XRefreshView;
    }

    @Override
    protected void onXRefreshViewRefresh() {
        // Refresh is the only load path, because load-more does nothing, so each reload fetches
        // the whole list again.
        requireData();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tag = getIntent().getStringExtra(FLAG_VEHICLE_LIST_ACTIVITY);
        if (tag.equals(FLAG_FROM_CHOICE_ALL)) {
            setTitle("车辆列表");
        } else {
            // In choose-default mode the add button is removed from the layout.
            findViewById(R.id.activity_vehicle_list_btn_add_new).setVisibility(View.GONE);
            setTitle("请选择车辆");
        }
        setBackBtnIsVisible(true);
        // The adapter must exist before any response arrives, because result calls
        // adapter.notifyData.
        initListView();
        initData();
    }
    
    private void initData() {
        // requireData uses this cached presenter, while the other callbacks call getPresenter()
        // directly.
        presenter = getPresenter();
    }

    private void requireData() {
        // The progress dialog is opened before the request; of the callbacks here, only
        // require_choiceDefaultVehicle calls hideDialog.
        showDialog();
       // Every request starts from the token map that MapUtils builds, and request-specific keys
       // are added on top.
       Map<String, Object> map= MapUtils.getTokenIdMap(this);
        presenter.require_findVehicles(map);
    }

    private void initListView() {
        adapter = new AbsBaseAdapter<FindVehicles>(VehicleListActivity.this, R.layout.activity_vehicle_list_item_layout) {


            @Override
            public void setHolderDatas(ViewHolderHelper holder, int position, FindVehicles bean) {
                TextView textView = holder.getView(R.id.activity_vehicle_list_listview_car_brand);
                TextView textView1 = holder.getView(R.id.activity_vehicle_list_listview_car_brand_type);
                TextView textView2 = holder.getView(R.id.activity_vehicle_list_listview_car_select);
                // mark the vehicle that is currently the default one
                if (String.valueOf(bean.getId()).equals(MapUtils.getVehicleId(getContext())))
                    textView2.setVisibility(View.VISIBLE);
                else
                    textView2.setVisibility(View.GONE);
                textView.setText("车牌号:" + bean.getCarnumber());

                // Brand and type are joined with a hyphen, for example "BrandX-TypeY".
                textView1.setText(bean.getCarBrand() + "-" + bean.getCarType());
            }
        };
        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


// Position i indexes adapter.getList(), so the tap maps to the vehicle shown in that row. Edit
// mode sends its id under "vehicleId" to fetch all of its settings. Choose mode sends the id under
// "vehicleid" to make it the default.
if (tag.equals(FLAG_FROM_CHOICE_ALL)) {
    showDialog();
    Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
    map.put("vehicleId", adapter.getList().get(i).getId());
    getPresenter().require_require_require_queryVehicleAllSetInfo(map);
} else {
    showDialog();
    Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
    map.put("vehicleid", adapter.getList().get(i).getId());
    getPresenter().require_choiceDefaultVehicle(map);
}

            }
        });
    }

    /**
     * The dialog has only a confirm button, so dismissing it does nothing. index is read from
     * findVehicles, so it must be a position in the last list delivered to result.
     */
    public void alertShow(Integer index) {
        new AlertDialog.Builder(VehicleListActivity.this)
                .setTitle("注意")
                .setMessage("是否删除该车辆信息？")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
                        map.put("id", findVehicles.get(index).getId());
                        // On success, require_delVehicle shows a toast and reloads the list.
                        getPresenter().require_delVehicle(map);
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.activity_vehicle_list_btn_add_new)
    public void onViewClicked(View view) {
        // Only the add button is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.activity_vehicle_list_btn_add_new:
                Intent intent = new Intent(getContext(), AddNewVehicleActivity.class);
                // Opens AddNewVehicleActivity in add mode and marks it as not entered from the
                // home page.
                intent.putExtra(AddNewVehicleActivity.FLAG_IS_HOME_INTO, "NO");
                intent.putExtra(AddNewVehicleActivity.FLAG_INTER_ADD_NEW_VEHICLE_ACTIVITY, AddNewVehicleActivity.FLAG_ADD);
                startActivity(intent);
                break;
        }
    }

    @Override
    public VehicleListActivityPresenter createPresenter() {
        return new VehicleListActivityPresenter(this, this);
    }

    @Override
    public void result(List<FindVehicles> findVehicles) {
        showDialog();
        if (findVehicles.size() == 0) {
            ToastUtils.showToast(getContext(), "暂无更多数据");
        }
        // The list is cleared and then refilled, so findVehicles always mirrors the newest
        // response. An empty response shows a toast and leaves both lists empty.
        this.findVehicles.clear();
        this.findVehicles.addAll(findVehicles);
        adapter.notifyData(findVehicles);
        // Both stop calls are made, so whichever of refresh or load-more is running gets ended.
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
    }

    @Override
    public void error(ApiException e) {
        // One particular display message is treated as fatal for this screen: a different toast is
        // shown and the activity finishes. Any other error message is shown unchanged.
        if (e.getDisplayMessage().equals("设备未激活")) {
            ToastUtils.showToast(getContext(), "请将设备插入车并启动");
            finish();
        } else {
            ToastUtils.showToast(getContext(), e.getDisplayMessage());
        }
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
    }

    @Override
    public void require_choiceDefaultVehicle() {
        hideDialog();
ToastUtils.showToast(getContext(),"选择成功");
        // Result code 1 with an empty intent is returned to the caller. The flag set here is
        // HomePageFragment's static flag of the same name, not this class's flag.
        setResult(1, new Intent());
        HomePageFragment.FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH = true;
        finish();
    }

    @Override
    public void require_queryVehicleAllSetInfo(queryVehicleAllSetInfo queryVehicleAllSetInfo) {
        // Logs the fetched settings at error level under a fixed tag.
        Log.e("1511", "queryVehicleAllSetInfo:" + queryVehicleAllSetInfo.toString());
        Intent intent = new Intent(getContext(), AddNewVehicleActivity.class);
        intent.putExtra(AddNewVehicleActivity.FLAG_IS_HOME_INTO, "NO");
        intent.putExtra(AddNewVehicleActivity.FLAG_INTER_ADD_NEW_VEHICLE_ACTIVITY, AddNewVehicleActivity.FLAG_UPDATE);
        // The settings are passed as the "data" extra for update mode. The violation-query marker
        // is forwarded only when this activity was itself started with it set to true.
        intent.putExtra("data", queryVehicleAllSetInfo);
        if (getIntent().getBooleanExtra(ViolationQueryActivity.FROM_Vilation, false)) {
            intent.putExtra(ViolationQueryActivity.FROM_Vilation, true);
        }
        startActivity(intent);
    }

    @Override
    public void require_delVehicle(String message) {
        ToastUtils.showToast(getContext(), "删除成功");
        // Fetches the whole list again so the deleted vehicle disappears from both findVehicles
        // and the adapter.
        requireData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH) {
            getmXRefreshView().startRefresh();
            // The flag is cleared right after the refresh starts, so one request causes only one
            // reload.
            FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH = false;
        }
    }
}
