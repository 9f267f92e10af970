// Stand-in for the AMap SDK's MapView (served, but a native renderer and keyed services that cannot run here; see README): a plain coloured View that owns an AMap.
// No tiles, no native code, no network; the lifecycle calls only keep the state.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final AMap map = new AMap(this);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffe8e4d8);
    }

    public AMap getMap() { return map; }
    public void onCreate(Bundle savedInstanceState) {}
    public void onResume() {}
    public void onPause() {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onDestroy() { map.setMyLocationEnabled(false); }
}
