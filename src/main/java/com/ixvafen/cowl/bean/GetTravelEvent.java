/*
 * Holds one trip as six read-only text fields: start and stop times, use time, distance, stay and
 * start latitude.
 */
package com.ixvafen.cowl.bean;

/**
 * vehicle/getTravelEvent 列表的一项：一段行程，usetime/stay 为毫秒数文本，travelMil 为米
 */
public class GetTravelEvent {

    private String starttime;
    private String stoptime;
    /**
     * Numbers arrive as text, so a reader must parse them; for example Long.parseLong("90000")
     * gives 90000, while null or empty text throws.
     */
    private String usetime;
    private String travelMil;
    private String stay;
    private String startLat;

    public String getStarttime() {
        return starttime;
    }

    public String getStoptime() {
        return stoptime;
    }

    public String getUsetime() {
        return usetime;
    }

    public String getTravelMil() {
        return travelMil;
    }

    public String getStay() {
        return stay;
    }

    public String getStartLat() {
        return startLat;
    }
}
