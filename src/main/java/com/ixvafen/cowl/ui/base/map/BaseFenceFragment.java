package com.ixvafen.cowl.ui.base.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.ixvafen.cowl.bean.SearchFenceBean;
import com.ixvafen.cowl.ui.base.BasePresenterFragment;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Map fragment base: owns the MapView named by getaMapView and its aMap, forwards the map
 * lifecycle, and draws a device's round electronic fence (centre and radius in metres) as a ring.
 * preInitData runs before the view is inflated, init after the map is ready.
 */
public abstract class BaseFenceFragment<V extends IMvpView, P extends BaseIPresenter<V>> extends BasePresenterFragment<V, P> {

    protected AMap aMap;
    protected MapView mapView;
    private SearchFenceBean.DataBean fenceData;
    private Polyline fenceLine;

    protected abstract int getaMapView();

    protected void preInitData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        preInitData();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The map fragments' @BindView fields are bound here, before init.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mapView = (MapView) view.findViewById(getaMapView());
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null)
            mapView.onDestroy();
    }

    /**
     * Keeps the fence and draws it in place of the one shown.
     */
    protected void addRoundFence2(SearchFenceBean.DataBean dataBean) {
        fenceData = dataBean;
        addFence();
    }

    /**
     * Draws the kept fence again, e.g. after the map type changed. A fence whose numbers do not
     * parse is not drawn.
     */
    protected void addFence() {
        if (fenceLine != null) {
            fenceLine.remove();
            fenceLine = null;
        }
        if (fenceData == null || aMap == null) {
            return;
        }
        double lat, lng, radius;
        try {
            lat = Double.parseDouble(fenceData.getLat());
            lng = Double.parseDouble(fenceData.getLng());
            radius = Double.parseDouble(fenceData.getRadius());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        List<LatLng> ring = new ArrayList<>();
        double earthRadius = 6378137.0;
        for (int i = 0; i <= 72; i++) {
            double angle = Math.toRadians(i * 5);
            double dLat = radius * Math.cos(angle) / earthRadius;
            double dLng = radius * Math.sin(angle) / (earthRadius * Math.cos(Math.toRadians(lat)));
            ring.add(new LatLng(lat + Math.toDegrees(dLat), lng + Math.toDegrees(dLng)));
        }
        fenceLine = aMap.addPolyline(new PolylineOptions().addAll(ring).width(4));
    }

    /**
     * Removes the fence from the map and forgets it.
     */
    protected void clearGeoFence() {
        fenceData = null;
        if (fenceLine != null) {
            fenceLine.remove();
            fenceLine = null;
        }
    }
}
