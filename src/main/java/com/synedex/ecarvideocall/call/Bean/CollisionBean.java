/*
 * Bundles demo scenes, real scenes, a GPS value, a threshold configuration and a demo-mode flag in
 * one serializable object. The object fields stay null until their setters run, so readers must
 * check them before use.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class CollisionBean implements Serializable {

    private DemoScenesBean demoScenes;
    private GpsBean gps;
    /**
     * The accessors are isDemoMode and setDemoMode, so accessor-based mappers see the property
     * demoMode while field-based ones use isDemoMode; it defaults to false.
     */
    private boolean isDemoMode;
    private RealScenesBean realScenes;
    private ThresholdBean thresholdConfig;

    public DemoScenesBean getDemoScenes() {
        return demoScenes;
    }

    public GpsBean getGps() {
        return gps;
    }

    public RealScenesBean getRealScenes() {
        return realScenes;
    }

    public ThresholdBean getThresholdConfig() {
        return thresholdConfig;
    }

    public boolean isDemoMode() {
        return isDemoMode;
    }

    public void setDemoMode(boolean demoMode) {
        isDemoMode = demoMode;
    }

    public void setDemoScenes(DemoScenesBean demoScenes) {
        this.demoScenes = demoScenes;
    }

    public void setGps(GpsBean gps) {
        this.gps = gps;
    }

    public void setRealScenes(RealScenesBean realScenes) {
        this.realScenes = realScenes;
    }

    public void setThresholdConfig(ThresholdBean thresholdConfig) {
        this.thresholdConfig = thresholdConfig;
    }
}
