package com.ixvafen.cowl.ui.base.map;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;

/**
 * Top-bar screen with a map: the MapView named by getMapViewId gets the activity's lifecycle, and
 * initMapData runs once aMap is ready (after the content and its bindings exist).
 */
public abstract class BaseMapViewActivity extends TopBarBaseActivity {

    protected MapView mapView;
    protected AMap aMap;

    protected abstract int getMapViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(getMapViewId());
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        initMapData();
    }

    protected void initMapData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
