// Stand-in for the AMap location SDK's AMapLocationListener (served, but a native renderer and keyed services that cannot run here; see README).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
