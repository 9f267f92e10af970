// Stand-in for the AMap SDK's CameraUpdate (served, but a native renderer and keyed services that cannot run here; see README): a change applied to the camera position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current);
}
