package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * Position of the vehicle at the event, as latitude and longitude text like VideoSettingsManager's.
 */
public class GpsBean implements Serializable {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
