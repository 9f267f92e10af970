// Stands in for the refuelling partner's web page that RefuelingDiscountActivity shows: lists the
// seed's stations ("stations", Gaode coordinates) nearest first to the latLng asked for, each with a
// button whose script hands the station, in the shape of zenvivel...util.Bean, to the page's
// "android" interface (JsToAndroid.getNavigationCount).
package stubserver;

import stubserver.StubServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class RefuelPage {

    static void register(StubServer s) {
        s.raw("/stations.html", r -> {
            String[] at = r.s("latLng").split(",");
            double[] here = {Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim())};
            List<Rec> near = new ArrayList<>(r.st.list("stations"));
            near.sort(Comparator.comparingDouble(st -> State.meters(here, gd(st))));
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>加油优惠</title></head><body><ul>\n");
            for (Rec st : near) {
                double[] gd = gd(st), bd = bd(gd);
                String bean = StubServer.GSON.toJson(Rec.of("stationName", st.s("stationName"),
                        "bdCoor", Rec.of("latitude", bd[0], "longitude", bd[1]), "gdCoor", Rec.of("latitude", gd[0], "longitude", gd[1])));
                html.append(String.format("<li>%s %.1fkm <button data-station='%s' onclick=\"android.getNavigationCount(this.dataset.station)\">导航</button></li>\n",
                        st.s("stationName"), State.meters(here, gd) / 1000, bean.replace("'", "&#39;")));
            }
            return new Raw("text/html;charset=utf-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    static double[] gd(Rec st) {
        return new double[]{st.d("lat"), st.d("lng")};
    }

    /** Gaode (GCJ-02) to Baidu (BD-09) coordinates, the usual conversion. */
    static double[] bd(double[] gd) {
        double xPi = Math.PI * 3000.0 / 180.0, x = gd[1], y = gd[0];
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi), t = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(t) + 0.006, z * Math.cos(t) + 0.0065};
    }
}
