/*
 * Shows the vehicle's position as text and hands it to AMap navigation when the button is tapped.
 * onViewCreated finds the text view, wires the button and then calls initPosition. initPosition
 * fills the carLatLng field, which the click handler reads later. Because the handler checks that
 * field for null, a tap before any position is known only shows a toast.
 */
package com.ixvafen.cowl.ui.fragment.mapFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.cheguanjiaBean.TrackInfo;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.mapUtils.MapSelectUtils;

import java.util.ArrayList;

/**
 * 导航：把车辆最后的位置交给高德地图导航。The position is the last of the "trackInfos" in the
 * arguments or, without them, in the activity's intent; GuardAgainstTheftActivity's intent gives
 * it as the "lat" and "lng" strings instead.
 */
public class NavigationFragment extends Fragment {

    private TextView tv_position;
    /**
     * Null while no position is known; the button then only says so.
     */
    private LatLng carLatLng;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_navigation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This lookup must come before initPosition, which writes the coordinates into this view.
        tv_position = (TextView) view.findViewById(R.id.fragment_navigation_tv_position);
        view.findViewById(R.id.fragment_navigation_btn_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // carLatLng stays null when no track list or "lat" extra was found, or when
                // parsing threw.
                if (carLatLng == null) {
                    ToastUtils.showToast(getActivity(), "暂无车辆位置");
                    return;
                }
                MapSelectUtils.selectGaoDeMap(getActivity(), carLatLng);
            }
        });
        // Runs after tv_position is assigned, since every branch that finds a position also sets
        // its text.
        initPosition();
    }

    private void initPosition() {
        // Arguments take priority; the intent is read only when the arguments carry no
        // "trackInfos" list.
        ArrayList<TrackInfo> trackInfos = null;
        if (getArguments() != null) {
            trackInfos = getArguments().getParcelableArrayList("trackInfos");
        }
        if (trackInfos == null && getActivity().getIntent() != null) {
            trackInfos = getActivity().getIntent().getParcelableArrayListExtra("trackInfos");
        }
        try {
            // An empty list is treated like a missing one and falls through to the "lat"/"lng"
            // strings.
            if (trackInfos != null && trackInfos.size() > 0) {
                TrackInfo last = trackInfos.get(trackInfos.size() - 1);
                // Both values go through String.valueOf and then Double.valueOf, so any type whose
                // string form is a number works; for example "30.25" becomes 30.25, while
                // non-numeric text throws the NumberFormatException caught below.
                carLatLng = new LatLng(Double.valueOf(String.valueOf(last.getLat())), Double.valueOf(String.valueOf(last.getLng())));
                tv_position.setText("纬度：" + last.getLat() + "\n经度：" + last.getLng() + "\n定位时间：" + last.getTime());
            } else if (getActivity().getIntent().getStringExtra("lat") != null) {
                carLatLng = new LatLng(Double.valueOf(getActivity().getIntent().getStringExtra("lat")),
                        Double.valueOf(getActivity().getIntent().getStringExtra("lng")));
                // Shows no time line, because these extras carry only the two coordinates.
                tv_position.setText("纬度：" + carLatLng.latitude + "\n经度：" + carLatLng.longitude);
            }
        } catch (NumberFormatException e) {
            // A point without coordinates leaves the position unknown.
            carLatLng = null;
        }
    }
}
