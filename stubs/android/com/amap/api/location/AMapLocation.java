// Stand-in for the AMap location SDK's AMapLocation (served, but a native renderer and keyed services that cannot run here; see README): an android Location plus the SDK's
// error code (0 = success, 12 = no location permission), location type (1 = GPS, 5 = network) and address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode, locationType;
    private String errorInfo = "success", address = "";

    public AMapLocation(Location l) { super(l); }

    public AMapLocation(String provider) { super(provider); }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public int getLocationType() { return locationType; }
    public void setLocationType(int locationType) { this.locationType = locationType; }
    public String getAddress() { return address; }
}
