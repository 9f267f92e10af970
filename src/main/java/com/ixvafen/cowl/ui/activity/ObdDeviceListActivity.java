/*
 * Device list screen with pull-to-refresh whose rows lead either to a bound-vehicle screen or to a
 * vehicle picker. init wraps the refresh view in an XRefreshViewImpl, with this activity as its
 * IBaseXRefreshView. It then fills the list with fifteen placeholder strings, and the item adapter
 * writes nothing into each row. Row 0 opens HadBindVehicleActivity. Any other row opens
 * VehicleListActivity for a result, tagged as launched from this screen, and a matching result
 * code shows a toast.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.base.xrefreshViewImpl.IBaseXRefreshView;
import com.ixvafen.cowl.ui.base.xrefreshViewImpl.XRefreshViewImpl;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ObdDeviceListActivity extends TopBarBaseActivity implements IBaseXRefreshView {

    /**
     * Request code sent with the VehicleListActivity launch; onActivityResult never checks it.
     */
    public static final int from_VehicleListActivity_requrest = 0;
    /**
     * Result code this screen reacts to when an activity it started returns.
     */
    public static final int from_VehicleListActivity_result = 0x001;


    XRefreshViewImpl mXRefreshViewImpl;
    @Override
    protected int getContentView() {
        return R.layout.activity_obd_device_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设备");
        setBackBtnIsVisible(true);
        // This activity implements IBaseXRefreshView and is passed as the last argument, so its
        // two onXRefreshView methods handle the gestures.
        mXRefreshViewImpl = new XRefreshViewImpl(this, R.id.activity_obd_device_list_xrv_XRefreshView, this);
        initListView();
    }

    private AbsBaseAdapter<String> adapter;

    private void initListView() {
        adapter = new AbsBaseAdapter<String>(this, R.layout.activity_obd_device_list_item_layout) {

            @Override
            public void setHolderDatas(ViewHolderHelper helper, int dataPostion, String data) {

            }
        };
        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only position 0 is special: with the placeholder data, YOYO0 opens
                // HadBindVehicleActivity and YOYO1 to YOYO14 open the vehicle picker.
                if (i == 0) {
                    Intent intent = new Intent(getContext(), HadBindVehicleActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), VehicleListActivity.class);
                    // The flag tells VehicleListActivity which screen launched it.
                    intent.putExtra(VehicleListActivity.FLAG_VEHICLE_LIST_ACTIVITY, VehicleListActivity.FLAG_FROM_OBDDEVICE_LIST_ACTIVITY);
                    startActivityForResult(intent, from_VehicleListActivity_requrest);
                }
            }
        });
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            list.add("YOYO" + i);
        }
        adapter.notifyData(list);
    }

    @Override
    public void onXRefreshViewRefresh() {
        // Both gesture callbacks stop their indicator at once and toast success without fetching
        // anything.
        mXRefreshViewImpl.getmXRefreshView().stopRefresh();
        ToastUtils.showToast(getContext(), "下拉刷新成功");
    }

    @Override
    public void onXRefreshViewLoadMore(boolean isSilence) {
        mXRefreshViewImpl.getmXRefreshView().stopLoadMore();
        ToastUtils.showToast(getContext(), "上啦加载成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, so any activity started from here that returns 0x001
        // triggers the toast, whatever its requestCode.
        if (resultCode == from_VehicleListActivity_result) {
            ToastUtils.showToast(getContext(), "from vehiclelistactivity");
        }
    }

    @BindView(R.id.activity_obd_device_list_lv_listview)
    ListView lv_listview;

}
