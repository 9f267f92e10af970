/*
 * Describes a rollover by a float change angle and an integer rollover type code; both default to
 * zero until set, and the angle has no unit or range check.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class RolloverBean implements Serializable {

    private float changeAngle;
    private int rolloverType;

    public float getChangeAngle() {
        return changeAngle;
    }

    public int getRolloverType() {
        return rolloverType;
    }

    public void setChangeAngle(float changeAngle) {
        this.changeAngle = changeAngle;
    }

    public void setRolloverType(int rolloverType) {
        this.rolloverType = rolloverType;
    }
}
