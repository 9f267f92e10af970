// Stand-in for the AMap SDK's BitmapDescriptor (served, but a native renderer and keyed services that cannot run here; see README): the image of a marker or line texture,
// kept as a resource id or a bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final int resId;
    final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }
}
