/*
 * Pairs an integer collision level with a float g value; both default to zero until set, and
 * nothing checks that the two agree.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class CollisionLevelBean implements Serializable {
    private int level;
    private float gValue;

    public int getLevel() {
        return level;
    }

    public float getgValue() {
        return gValue;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setgValue(float gValue) {
        this.gValue = gValue;
    }
}
