// Stand-in for the AMap SDK's CameraUpdate (SDK not served): a change applied to the camera position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current);
}
