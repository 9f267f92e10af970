/*
 * One process-wide instance both follows the phone's position and converts coordinates.
 * getLngAndLat stores the caller's listener in a shared field, reports the last known fix and
 * registers the inner locationListener, which forwards each update. removeListener unregisters it
 * and clears the field. Since the field is shared, a later getLngAndLat replaces the earlier
 * caller's listener. The conversions are pure arithmetic: gps_transform_Baidu adds offsets from
 * transformLat and transformLng, and bd_encrypt applies a small rotation and shift.
 */
package com.ixvafen.cowl.ui.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

/**
 * The phone's own position from Android's LocationManager, and the conversions of a WGS-84 fix to
 * GCJ-02 and on to BD-09 coordinates.
 */
public class GPSUtils {

    private static GPSUtils instance;
    private Context mContext;
    private LocationManager locationManager;
    private OnLocationResultListener mOnLocationListener;

    private static final double PI = Math.PI;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private GPSUtils(Context context) {
        // Keeping the application context lets the singleton outlive any activity that created it.
        this.mContext = context.getApplicationContext();
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * Gives the last known fix at once (if any) and then every update, until removeListener.
     * Nothing happens without the location permission.
     */
    public void getLngAndLat(OnLocationResultListener onLocationResultListener) {
        mOnLocationListener = onLocationResultListener;
        // Either location permission is enough; with neither granted the listener is stored but
        // nothing is reported.
        if (locationManager == null
                || (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        // GPS is chosen only with fine permission and GPS switched on; for example, a coarse-only
        // grant always uses the network provider.
        String provider = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // This can be null when the provider has no cached fix, and then only live updates arrive.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null && mOnLocationListener != null) {
            mOnLocationListener.onLocationResult(location);
        }
        // Updates are requested at most every 2000 ms and only after a move of at least 1 m.
        locationManager.requestLocationUpdates(provider, 2000, 1, locationListener);
    }

    public void removeListener() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        // After this, any late callback is dropped by the null check in onLocationChanged.
        mOnLocationListener = null;
    }

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null) {
                mOnLocationListener.OnLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * WGS-84 (GPS) to GCJ-02: returns {lat, lng}.
     */
    public double[] gps_transform_Baidu(double lat, double lng) {
        // The offset polynomials take their inputs relative to longitude 105 and latitude 35.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the length of one degree of latitude, where A(1−EE)/(1−EE·sin²φ)^1.5 is the
        // meridian radius. At the equator magic is 1, so the divisor is about 110574.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        // Likewise divides by the length of one degree of longitude, using the radius
        // A/√(1−EE·sin²φ) times cos φ.
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    /**
     * GCJ-02 to BD-09: returns {lat, lng}.
     */
    public double[] bd_encrypt(double gcjLat, double gcjLng) {
        double x = gcjLng, y = gcjLat;
        // z is the point's distance from the origin and theta its angle, each nudged by a small
        // sine or cosine term.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // Converts back with sin and cos, then shifts; the latitude comes first, matching the
        // input order.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static double transformLat(double x, double y) {
        // Quadratic terms in the shifted coordinates plus three sine series; the later series
        // depend on y only.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        // Same shape as transformLat, but its later sine series depend on x only.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * onLocationResult receives the cached fix once for each getLngAndLat call, and
     * OnLocationChange receives each live update.
     */
    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }
}
