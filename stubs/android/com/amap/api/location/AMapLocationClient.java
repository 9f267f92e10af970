// Stand-in for the AMap location SDK's AMapLocationClient (served, but a native renderer and keyed services that cannot run here; see README): when started it reports Android's
// last known location (LocationManager, GPS first) to its listener on the main looper. Without the location
// permission it reports error 12; with no fix at all it reports nothing. No network.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation result = lastKnown();
            if (result != null && listener != null) listener.onLocationChanged(result);
        }
    };

    public AMapLocationClient(Context context) { this.context = context.getApplicationContext(); }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public void startLocation() { handler.post(report); }
    public void stopLocation() { handler.removeCallbacks(report); }
    public void onDestroy() { stopLocation(); listener = null; }

    private AMapLocation lastKnown() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) {
                    AMapLocation a = new AMapLocation(l);
                    a.setLocationType(LocationManager.GPS_PROVIDER.equals(provider) ? 1 : 5);
                    return a;
                }
            }
            return null;
        } catch (SecurityException e) {
            AMapLocation a = new AMapLocation("lbs");
            a.setErrorCode(12);
            a.setErrorInfo("缺少定位权限");
            return a;
        }
    }
}
