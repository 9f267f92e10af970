package zenvivel.net.ejy_core.util;

/**
 * The point a web page passes to JsToAndroid.getNavigationCount as JSON: its name and its
 * coordinates in Baidu (bdCoor) and Gaode (gdCoor) systems.
 */
public class Bean {

    private String stationName;
    private BdCoorBean bdCoor;
    private GdCoorBean gdCoor;

    public String getStationName() {
        return stationName;
    }

    public BdCoorBean getBdCoor() {
        return bdCoor;
    }

    public GdCoorBean getGdCoor() {
        return gdCoor;
    }

    public static class BdCoorBean {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static class GdCoorBean {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
