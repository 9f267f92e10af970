// Stand-in for the AMap SDK's Marker (served, but a native renderer and keyed services that cannot run here; see README): a point kept by its map until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private static int count;
    private final String id = "Marker" + (++count);
    private final AMap map;
    private final MarkerOptions options;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getId() { return id; }
    public LatLng getPosition() { return options.position; }
    public void setPosition(LatLng position) { options.position = position; }
    public void setIcon(BitmapDescriptor icon) { options.icon = icon; }
    public void setRotateAngle(float angle) { options.rotateAngle = angle; }
    public String getTitle() { return options.title; }
    public void setObject(Object object) { this.object = object; }
    public Object getObject() { return object; }
    public void showInfoWindow() { }
    public void remove() { map.getMapScreenMarkers().remove(this); }
    public void destroy() { remove(); }
}
