package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * The demo-mode counterpart of RealScenesBean: the event type with the collision level and
 * rollover data to play back. level and rollover stay null until they are set.
 */
public class DemoScenesBean implements Serializable {
    private int eventType;
    private CollisionLevelBean level;
    private RolloverBean rollover;

    public int getEventType() {
        return eventType;
    }

    public CollisionLevelBean getLevel() {
        return level;
    }

    public RolloverBean getRollover() {
        return rollover;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setLevel(CollisionLevelBean level) {
        this.level = level;
    }

    public void setRollover(RolloverBean rollover) {
        this.rollover = rollover;
    }
}
