/*
 * Lets a map fragment switch which location source it shows for a device.
 * showOtherGpsInfoPopupWindow builds a popup with one entry for each location type present in the
 * supplied list. Tapping an entry copies the matching record into cur_NeedShowData, records the
 * type per serial number in map_storage_type and saves the choice as the "locationType" shared
 * preference. It then notifies the changeLocationTypeListener and dismisses the popup. Type code
 * "0" maps to the base-station entry, "1" to GPS and "2" to WIFI; subclasses read the shared state
 * after the callback.
 */
package com.ixvafen.cowl.ui.base.map;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.cheguanjiaBean.GetVehicles2;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BasePositionQueryFragment<V extends IMvpView, P extends BaseIPresenter<V>> extends BaseFenceFragment<V,P>{
    /**
     * Holds the most recently created popup; each call to showOtherGpsInfoPopupWindow replaces it,
     * and the click handlers dismiss whatever it holds at click time.
     */
    private PopupWindow mOtherGpsInfoPopWindow;
    /**
     * Fired after any popup entry is tapped, even when no record matched, so the implementer
     * should re-read cur_NeedShowData rather than assume it changed.
     */
    public interface changeLocationTypeListener{
        void changeLocationTypeListener();
    }
    //地图上需要显示的数据
    class CurNeedShowData{
        private String sn;
        private String cur_LocationType="";
        private String cur_LocationLat;
        private String cur_LocationLng;
        private String cur_location_time;
        private String cur_signal_time;

        public String getCur_LocationType() {
            return cur_LocationType;
        }

        public void setCur_LocationType(String cur_LocationType) {
            this.cur_LocationType = cur_LocationType;
        }


        public String getCur_LocationLat() {
            return cur_LocationLat;
        }

        public void setCur_LocationLat(String cur_LocationLat) {
            this.cur_LocationLat = cur_LocationLat;
        }

        public String getCur_LocationLng() {
            return cur_LocationLng;
        }

        public void setCur_LocationLng(String cur_LocationLng) {
            this.cur_LocationLng = cur_LocationLng;
        }

        public String getCur_location_time() {
            return cur_location_time;
        }

        public void setCur_location_time(String cur_location_time) {
            this.cur_location_time = cur_location_time;
        }

        public String getCur_signal_time() {
            return cur_signal_time;
        }

        public void setCur_signal_time(String cur_signal_time) {
            this.cur_signal_time = cur_signal_time;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

    }
    protected   CurNeedShowData cur_NeedShowData = new CurNeedShowData();
    //仓库所有sn对应的定位方式
    protected   Map<String,String> map_storage_type = new HashMap<>();


    /**
     * Copies time, type, latitude and longitude from one record into cur_NeedShowData and stores
     * the record's type under its serial number in map_storage_type; a repeated serial number
     * overwrites its earlier entry.
     */
    private void setCurNeedShowData(GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean dataBean){
        cur_NeedShowData.setCur_location_time(dataBean.getGpstime());
        cur_NeedShowData.setCur_LocationType(dataBean.getLocationType());
        cur_NeedShowData.setCur_LocationLat(dataBean.getLat());
        cur_NeedShowData.setCur_LocationLng(dataBean.getLng());
        map_storage_type.put(dataBean.getSn(),dataBean.getLocationType());
    }

    /**
     * v is the anchor the popup is placed against, and otherGpsInfoList decides both which entries
     * appear and what data each entry applies; every element must return a non-null location type
     * because each loop calls equals on it.
     */
    protected void showOtherGpsInfoPopupWindow(View v,ArrayList<GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean> otherGpsInfoList,changeLocationTypeListener listener){
        View root = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_other_gps_info_layout, null);
        LinearLayout rootLL = (LinearLayout) root.findViewById(R.id.popwindow_other_gps_info_ll);
        TextView tv_wifi =new TextView(getActivity());
        tv_wifi.setTextSize(12);
        tv_wifi.setPadding(40,20,40,20);
        tv_wifi.setText("WIFI定位");
        tv_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop does not stop at the first match, so if several records have type "2"
                // the last one ends up in cur_NeedShowData while each match adds to
                // map_storage_type; the preference is written only when at least one record
                // matched.
                for (int i = 0; i < otherGpsInfoList.size(); i++) {
                    if (otherGpsInfoList.get(i).getLocationType().equals("2")){
                        setCurNeedShowData(otherGpsInfoList.get(i));
                        ShareParamUtils.putStringParam(getActivity(),"locationType","2");
                    }
                }
                // Runs whether or not a matching record was found.
                listener.changeLocationTypeListener();
                mOtherGpsInfoPopWindow.dismiss();
            }
        });
        TextView tv_gps =new TextView(getActivity());
        tv_gps.setTextSize(12);
        tv_gps.setPadding(40,20,40,20);
        tv_gps.setText("GPS定位");
        tv_gps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < otherGpsInfoList.size(); i++) {
                    if (otherGpsInfoList.get(i).getLocationType().equals("1")){
                        setCurNeedShowData(otherGpsInfoList.get(i));
                        ShareParamUtils.putStringParam(getActivity(),"locationType","1");
                    }
                }
                listener.changeLocationTypeListener();
                mOtherGpsInfoPopWindow.dismiss();
            }
        });
        TextView tv_base_station =new TextView(getActivity());
        tv_base_station.setTextSize(12);
        tv_base_station.setPadding(40,20,40,20);
        tv_base_station.setText("基站定位");
        tv_base_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < otherGpsInfoList.size(); i++) {
                    if (otherGpsInfoList.get(i).getLocationType().equals("0")){
                        setCurNeedShowData(otherGpsInfoList.get(i));
                        ShareParamUtils.putStringParam(getActivity(),"locationType","0");
                    }
                }
                listener.changeLocationTypeListener();
                mOtherGpsInfoPopWindow.dismiss();
            }
        });
        // Entries are added in GPS, WIFI, base-station order, which fixes their top-to-bottom
        // order in the popup.
        tv_gps.setBackgroundColor(Color.parseColor("#ffffff"));
        tv_wifi.setBackgroundColor(Color.parseColor("#ffffff"));
        tv_base_station.setBackgroundColor(Color.parseColor("#ffffff"));
        rootLL.addView(tv_gps);
        rootLL.addView(tv_wifi);
        rootLL.addView(tv_base_station);
        // All three start hidden and the loop below reveals only the types present in the list;
        // with an empty list the popup opens with no entries, and a repeated type just sets
        // VISIBLE again.
        tv_base_station.setVisibility(View.GONE);
        tv_gps.setVisibility(View.GONE);
        tv_wifi.setVisibility(View.GONE);
        Log.e("1611","-----------------otherGpsInfoList.size:"+otherGpsInfoList.size());
        for (int i = 0; i < otherGpsInfoList.size(); i++) {
            if (otherGpsInfoList.get(i).getLocationType().equals("0"))
                tv_base_station.setVisibility(View.VISIBLE);
            if (otherGpsInfoList.get(i).getLocationType().equals("1"))
                tv_gps.setVisibility(View.VISIBLE);
            if (otherGpsInfoList.get(i).getLocationType().equals("2"))
                tv_wifi.setVisibility(View.VISIBLE);
        }
        // Focusable wrap-content window; the non-null background drawable together with
        // setOutsideTouchable lets a tap outside the popup dismiss it.
        mOtherGpsInfoPopWindow = new PopupWindow(root, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mOtherGpsInfoPopWindow.setContentView(root);
        mOtherGpsInfoPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mOtherGpsInfoPopWindow.setOutsideTouchable(true);
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, which
        // the offset below needs because the wrap-content popup has no width yet.
        root.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        int com_Width = root.getMeasuredWidth();
        int com_Height = root.getMeasuredHeight();
        // A drop-down starts at the anchor's bottom-left corner; shifting x by minus the content
        // width and y by minus the anchor height puts the popup's right edge on the anchor's left
        // edge with their tops aligned, e.g. a 200px-wide popup beside a 60px-tall anchor moves
        // 200px left and 60px up.
        mOtherGpsInfoPopWindow.showAsDropDown(v,-com_Width,-v.getHeight());
    }
}
