// Stand-in for the AMap SDK's SpatialRelationUtil (served, but a native renderer and keyed services that cannot run here; see README).
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {}

    /** The track point nearest to the given point, as (its index, the point itself). */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        int best = 0;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            double dLat = points.get(i).latitude - point.latitude, dLng = points.get(i).longitude - point.longitude;
            if (dLat * dLat + dLng * dLng < bestD) { bestD = dLat * dLat + dLng * dLng; best = i; }
        }
        return new Pair<>(best, points.get(best));
    }
}
