// Stand-in for the AMap SDK's PolylineOptions (served, but a native renderer and keyed services that cannot run here; see README): the points and look of a new line.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    BitmapDescriptor texture;
    boolean gradient, geodesic;
    float width = 10f;

    public PolylineOptions add(LatLng... points) { Collections.addAll(this.points, points); return this; }
    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
    public PolylineOptions setCustomTexture(BitmapDescriptor texture) { this.texture = texture; return this; }
    public PolylineOptions useGradient(boolean gradient) { this.gradient = gradient; return this; }
    public PolylineOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
}
