// Stand-in for the AMap SDK's Polyline (served, but a native renderer and keyed services that cannot run here; see README): a line kept by its map until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public class Polyline {
    private final AMap map;
    private final PolylineOptions options;
    private float zIndex;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() { return options.points; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public void remove() { map.getPolylines().remove(this); }
}
