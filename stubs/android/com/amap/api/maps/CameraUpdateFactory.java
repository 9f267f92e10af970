// Stand-in for the AMap SDK's CameraUpdateFactory (served, but a native renderer and keyed services that cannot run here; see README).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition current) { return position; }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition c) { return new CameraPosition(target, zoom, c.tilt, c.bearing); }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition c) { return new CameraPosition(c.target, zoom, c.tilt, c.bearing); }
        };
    }
}
