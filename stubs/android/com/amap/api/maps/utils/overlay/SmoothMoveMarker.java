// Stand-in for the AMap SDK's SmoothMoveMarker (served, but a native renderer and keyed services that cannot run here; see README): a marker that walks its points on a Handler
// of the main looper, one point per step, spreading the total duration over the steps. After each step the
// listener gets the remaining distance in metres along the points (0 at the last one).
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    public interface MoveListener {
        void move(double distance);
    }

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private MoveListener listener;
    private int totalDuration = 10, index;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (index >= points.size() - 1) return;
            index++;
            marker.setPosition(points.get(index));
            if (listener != null) listener.move(remaining());
            if (index < points.size() - 1) handler.postDelayed(this, stepMillis());
        }
    };

    public SmoothMoveMarker(AMap map) { this.map = map; }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    /** Puts the marker on the first point; the walk starts there. */
    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        this.points.addAll(points);
        index = 0;
        if (marker == null) marker = map.addMarker(new MarkerOptions().icon(descriptor).anchor(0.5f, 0.5f));
        if (!points.isEmpty()) marker.setPosition(points.get(0));
    }

    /** In seconds, for the whole walk. */
    public void setTotalDuration(int seconds) { totalDuration = seconds; }
    public void setMoveListener(MoveListener listener) { this.listener = listener; }
    public Marker getMarker() { return marker; }
    public LatLng getPosition() { return marker == null ? null : marker.getPosition(); }
    /** Index of the point the marker last reached. */
    public int getIndex() { return index; }

    public void startSmoothMove() {
        handler.removeCallbacks(step);
        handler.postDelayed(step, stepMillis());
    }

    public void stopMove() { handler.removeCallbacks(step); }

    public void destroy() {
        stopMove();
        if (marker != null) marker.destroy();
        marker = null;
    }

    private long stepMillis() { return points.size() < 2 ? 0 : totalDuration * 1000L / (points.size() - 1); }

    private double remaining() {
        double d = 0;
        for (int i = index; i < points.size() - 1; i++) d += metres(points.get(i), points.get(i + 1));
        return d;
    }

    private static double metres(LatLng a, LatLng b) {
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
        double dLa = la2 - la1, dLo = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
