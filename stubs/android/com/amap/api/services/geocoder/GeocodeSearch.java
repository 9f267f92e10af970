// Stand-in for the AMap search SDK's GeocodeSearch (served, but a native renderer and keyed services that cannot run here; see README): no network; a reverse-geocoding request
// is answered on the main looper with an address that is plain text made from the query's coordinates.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    /** The SDK's success code. */
    private static final int SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String text = String.format(Locale.US, "纬度%.6f，经度%.6f附近",
                        query.getPoint().getLatitude(), query.getPoint().getLongitude());
                if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(text)), SUCCESS);
            }
        });
    }
}
