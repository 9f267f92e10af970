// Stand-in for the AMap SDK's LocationSource (SDK not served): the app's source of "my location" fixes,
// activated by the map when its location layer is turned on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
