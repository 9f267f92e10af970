package com.ixvafen.cowl.ui.base.map;

/**
 * Map screen that shows a located point: once the map is ready, initLocationMapData lets the
 * subclass put its position data on aMap.
 */
public abstract class BaseLocationMapActivity extends BaseMapViewActivity {

    @Override
    protected void initMapData() {
        super.initMapData();
        initLocationMapData();
    }

    public abstract void initLocationMapData();
}
