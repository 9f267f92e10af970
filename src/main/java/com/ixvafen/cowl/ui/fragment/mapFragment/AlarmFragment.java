/*
 * Loads the first page of a vehicle's alarm records when the view is created and again each time
 * the fragment is unhidden. It then fills a list adapter and toggles an empty-state text. The
 * request goes out through OkHttpPostUtils with mHandler and REQUEST_ALARM_SUCCESS, and the reply
 * arrives as a message whose obj showAlarms turns into date and time fields for each record.
 */
package com.ixvafen.cowl.ui.fragment.mapFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.cheguanjiaBean.AlarmByVehicleInfo;
import com.ixvafen.cowl.ui.adapter.AlarmFragmentAdapter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.Constant;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.OkHttpPostUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警：车辆的报警记录，按时间轴列出。The records come from Constant.GET_ALARMBYVEHICLEID through
 * OkHttpPostUtils (user, session, vehicleId, pageNum, pageSize); its handler gets the reply's
 * "data" array as JSON, which is read into AlarmByVehicleInfo here.
 */
public class AlarmFragment extends Fragment {

    /**
     * Must match the what value checked in mHandler; any other message is ignored.
     */
    private static final int REQUEST_ALARM_SUCCESS = 61;
    /**
     * Only page "1" is ever requested with this page size.
     */
    private static final String PAGE_SIZE = "20";
    private ListView lv_alarm;
    private TextView tv_empty;
    private AlarmFragmentAdapter adapter;

    /**
     * Created with the looper of the thread that constructs the fragment, so replies are handled
     * on that thread and can touch the list and the empty view.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_ALARM_SUCCESS:
                    showAlarms(msg.obj);
                    break;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alarm, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_alarm = (ListView) view.findViewById(R.id.fragment_alarm_lv);
        tv_empty = (TextView) view.findViewById(R.id.fragment_alarm_tv_empty);
        adapter = new AlarmFragmentAdapter(getActivity());
        lv_alarm.setAdapter(adapter);
        requestDatas();
    }

    /**
     * Asked again each time the tab is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestDatas();
        }
    }

    private void requestDatas() {
        // A vehicleId extra on the hosting activity's intent takes precedence; without one, the id
        // kept by MapUtils is used.
        String vehicleId = getActivity().getIntent().getStringExtra("vehicleId");
        if (vehicleId == null) {
            vehicleId = MapUtils.getVehicleId(getActivity());
        }
        // The order matters: user phone, stored tokenId (empty if none), vehicle id, page number,
        // page size.
        String[] params = {MapUtils.getUserPhone(getActivity()), ShareParamUtils.getStringParam(getActivity(), "tokenId", ""),
                vehicleId, "1", PAGE_SIZE};
        // This form of the request keeps no context of its own; its reply toasts use this one.
        OkHttpPostUtils.buildContext(getActivity());
        OkHttpPostUtils.okHttpPostRequest(getActivity(), Constant.GET_ALARMBYVEHICLEID, params, mHandler, REQUEST_ALARM_SUCCESS, false);
    }

    /**
     * createTime "yyyy-MM-dd HH:mm:ss" is split into the date and the time the adapter shows.
     */
    private void showAlarms(Object data) {
        ArrayList<AlarmByVehicleInfo> list = new ArrayList<>();
        // Any reply other than a JSONArray leaves the list empty, which shows the empty text.
        if (data instanceof JSONArray) {
            List<AlarmByVehicleInfo> alarms = new Gson().fromJson(data.toString(), new TypeToken<List<AlarmByVehicleInfo>>() {
            }.getType());
            for (AlarmByVehicleInfo info : alarms) {
                String createTime = info.getCreateTime() == null ? "" : info.getCreateTime();
                // Records with a missing createTime, or one shorter than 16 characters, are
                // dropped so the substrings below cannot fail.
                if (createTime.length() < 16) {
                    continue;
                }
                info.setYearAndMonth(createTime.substring(0, 10));
                // For a 19-character value the date part is the first 10 characters and the time
                // part the last 8, starting after the space.
                info.setDay_time(createTime.substring(11));
                list.add(info);
            }
        }
        Log.e("1511", "alarms:" + list.size());
        adapter.notifyDatas(list);
        // The empty text shows exactly when no record survived the filtering above.
        tv_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
