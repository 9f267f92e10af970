// Stand-in for the AMap SDK's LocationSource (served, but a native renderer and keyed services that cannot run here; see README): the app's source of "my location" fixes,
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
