package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * Trigger thresholds: the acceleration (gValue, as in CollisionLevelBean) for a collision and the
 * angle change (as in RolloverBean) for a rollover. Both read 0 when unset.
 */
public class ThresholdBean implements Serializable {
    private float gValue;
    private float changeAngle;

    public float getgValue() {
        return gValue;
    }

    public float getChangeAngle() {
        return changeAngle;
    }

    public void setgValue(float gValue) {
        this.gValue = gValue;
    }

    public void setChangeAngle(float changeAngle) {
        this.changeAngle = changeAngle;
    }
}
