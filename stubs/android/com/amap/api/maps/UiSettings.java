// Stand-in for the AMap SDK's UiSettings (served, but a native renderer and keyed services that cannot run here; see README): the map's controls; this map shows none.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private int zoomPosition, logoBottomMargin;

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public void setZoomPosition(int position) { zoomPosition = position; }
    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }
}
