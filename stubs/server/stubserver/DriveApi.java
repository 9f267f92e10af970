// Stands in for the app's backend: what the vehicles' devices reported (position, status, trips,
// GPS track, driving scores, health check, fault codes), computed from the generated trips and
// points of the asked vehicle, sn, time range and page.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;

class DriveApi {
    static final String[] SYSTEMS = {"", "发动机系统故障", "传动系统故障", "ABS制动系统故障", "车身控制系统故障", "辅助安全系统故障", "其他系统故障"};

    static void register(StubServer s) {
        s.api("vehicle/getVehicleStatus", r -> {
            Rec v = r.vehicle(r.user());
            Rec last = r.st.lastPoint(v.s("sn"));
            Rec out = Rec.of("vehicleId", v.n("id"), "fortification", v.i("parkAutoFortification"),
                    "totalMileage", String.format("%.0fKM", r.st.mileage(v)), "faultCodeCount", String.valueOf(codes(v).size()));
            if (last == null) return out.with("speed", "0", "engineSpeed", "0", "voltage", "--", "waterTankTemp", "--", "vehicleStatus", "未激活");
            boolean moving = System.currentTimeMillis() - last.n("t") < 120_000L;
            out.with("speed", moving ? last.s("speed") : "0", "engineSpeed", moving ? v.s("engineSpeed") : "0",
                    "voltage", String.format("%.1fV", v.d("voltage")), "waterTankTemp", v.i("waterTemp") + "℃",
                    "vehicleStatus", moving ? "行驶中" : "已熄火");
            List<Rec> faults = faults(r.st, v);
            return out.with("status", !faults.isEmpty() ? SYSTEMS[Math.min(6, Math.max(1, faults.get(0).i("system")))]
                    : v.d("voltage") < 11.5 ? "电瓶故障" : "正常");
        });
        // Sums over the range; logType 0 is the latest trip only.
        s.api("vehicle/getVehicleDriveData", r -> {
            Rec v = r.vehicle(r.user());
            List<Rec> l = trips(r, v);
            Rec out = sums(r.st, v, l);
            if (!l.isEmpty()) out.with("accOnTime", l.get(l.size() - 1).s("accOnTime"), "accOffTime", l.get(0).s("accOffTime"));
            return out;
        });
        s.api("vehicle/getDriveData", r -> {
            Rec v = r.vehicle(r.user());
            List<Rec> l = new ArrayList<>();
            for (Rec t : r.s("logType").equals("0") ? range(r, v, new long[]{0, Long.MAX_VALUE}) : trips(r, v)) {
                List<Rec> one = new ArrayList<>();
                one.add(t);
                l.add(sums(r.st, v, one).with("accOnTime", t.s("accOnTime"), "accOffTime", t.s("accOffTime")));
            }
            if (r.s("orderBy").endsWith("asc")) java.util.Collections.reverse(l);
            return r.page(l, 10);
        });
        s.api("vehicle/getDriverDataByTime", r -> {
            Rec v = r.vehicle(r.user());
            List<Rec> l = new ArrayList<>();
            for (Rec t : r.st.trips(v))
                if (t.s("tripMark").equals(r.s("tripMark"))) l.add(t);
            if (!r.has("tripMark")) l = trips(r, v);
            List<Rec> out = new ArrayList<>();
            for (Rec t : l) out.add(score(t));
            return out;
        });
        s.api("vehicle/getDriveEvaluationByTime", r -> {
            Rec v = r.vehicle(r.user());
            List<Rec> l = trips(r, v);
            Rec sum = sums(r.st, v, l);
            long mil = 0, oil = 0, acc = 0, dec = 0, over = 0, turn = 0, score = 0, idle = 0;
            List<Rec> infos = new ArrayList<>();
            for (Rec t : l) {
                mil += t.n("distance");
                oil += t.n("fuel");
                acc += t.n("accel");
                dec += t.n("decel");
                over += t.n("overspd");
                turn += t.n("turn");
                score += t.n("score");
                idle += t.n("idle");
                infos.add(score(t));
            }
            return Rec.of("vehicleId", v.n("id"), "totalMil", mil / 1000, "totalOil", oil / 1000, "milOilCons", sum.s("milOilCons"),
                    "score", String.valueOf(l.isEmpty() ? 0 : score / l.size()), "rapidAcc", String.valueOf(acc), "rapidDec", String.valueOf(dec),
                    "speeding", String.valueOf(over), "sharpTurn", String.valueOf(turn), "idling", String.valueOf(idle),
                    "coasting", v.s("coasting"), "behavingCount", acc + dec + over + turn, "obdDriverbehavingInfos", infos);
        });
        s.api("vehicle/qryDeviceData", r -> {
            Rec v = r.vehicle(r.user());
            if (v.s("sn").isEmpty()) throw new Fail(1, "该车辆未绑定设备");
            Rec last = r.st.lastPoint(v.s("sn"));
            Rec d = VehicleApi.device(v).with("carnumber", v.s("carnumber"), "isOnline", last != null ? "1" : "0", "isonline", last != null,
                    "deviceState", "1", "totalMil", String.format("%.1f", r.st.mileage(v)), "dateMil", String.format("%.1f", today(r.st, v) / 1000));
            if (last == null) return d.with("gpsinfo", new Rec());
            return d.with("communicationTime", last.s("gpstime"), "stopTime", last.s("gpstime"), "gpsinfo", point(last));
        });
        s.api("vehicle/findTrackHis", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec p : points(r)) l.add(point(p));
            return l;
        });
        s.api("vehicle/getTravelEvent", r -> {
            Rec v = r.st.vehicleBySn(r.s("sn"));
            if (v == null || v.n("userId") != r.user().n("id")) return new ArrayList<>();
            long[] span = span(r);
            List<Rec> all = r.st.trips(v), l = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                Rec t = all.get(i);
                if (t.n("on") > span[1] || t.n("off") < span[0] || shielded(v, t.n("on"))) continue;
                l.add(Rec.of("starttime", t.s("accOnTime"), "stoptime", t.s("accOffTime"), "usetime", String.valueOf(t.n("duration") * 1000),
                        "travelMil", String.valueOf(t.n("distance")), "stay", i == 0 ? "起步前" : String.valueOf(t.n("on") - all.get(i - 1).n("off")),
                        "startLat", i % 2 == all.size() % 2 ? v.s("address") : v.s("workAddress")));
            }
            return l;
        });
        // The health check: items from the device's last readings; anomalies have resultCode 1.
        s.api("vehicle/getVehiclePhyExamina", r -> {
            Rec v = r.vehicle(r.user());
            if (r.st.lastPoint(v.s("sn")) == null) throw new Fail(1, "暂无检测数据");
            List<Rec> l = new ArrayList<>();
            double volt = v.d("voltage");
            l.add(item("蓄电池电压", String.format("%.1fV", volt), "11.5V-14.8V", volt < 11.5 || volt > 14.8));
            l.add(item("冷却液温度", v.i("waterTemp") + "℃", "75℃-105℃", v.i("waterTemp") > 105));
            l.add(item("发动机转速", v.i("idleSpeed") + "转/分钟", "600-1000转/分钟", v.i("idleSpeed") < 600 || v.i("idleSpeed") > 1000));
            l.add(item("节气门开度", v.i("throttle") + "%", "10%-20%", v.i("throttle") < 10 || v.i("throttle") > 20));
            l.add(item("进气温度", v.i("intakeTemp") + "℃", "-40℃-60℃", v.i("intakeTemp") < -40 || v.i("intakeTemp") > 60));
            List<String> codes = codes(v);
            l.add(item("故障码", String.join(",", codes), "无故障码", !codes.isEmpty()).with("errorCode", String.valueOf(codes.size())));
            return l;
        });
        s.api("appSet/queryFaultCodeList", r -> {
            r.user();
            List<Rec> l = new ArrayList<>();
            for (Rec f : r.st.list("faultCodes")) if (f.s("name").equalsIgnoreCase(r.s("query").trim())) l.add(f);
            return l;
        });
    }

    static Rec item(String name, String result, String ref, boolean bad) {
        return Rec.of("projectName", name, "result", result, "reValue", ref, "errorCode", "", "resultCode", bad ? 1 : 0);
    }

    static List<String> codes(Rec v) {
        List<String> l = new ArrayList<>();
        for (String c : v.s("faultCodes").split(",")) if (!c.trim().isEmpty()) l.add(c.trim());
        return l;
    }

    static List<Rec> faults(State st, Rec v) {
        List<Rec> l = new ArrayList<>();
        for (String c : codes(v)) for (Rec f : st.list("faultCodes")) if (f.s("name").equals(c)) l.add(f);
        return l;
    }

    /** sTime..eTime of the request ("" = all time). */
    static long[] span(Req r) {
        long a = State.parse(r.s("sTime"), false), b = State.parse(r.s("eTime"), true);
        return new long[]{a < 0 ? 0 : a, b < 0 ? Long.MAX_VALUE : b};
    }

    /** The vehicle's trips of the asked logType range (0: the latest one), newest first. */
    static List<Rec> trips(Req r, Rec v) {
        List<Rec> l = range(r, v, State.range(r.s("logType"), r.s("sTime"), r.s("eTime")));
        if (r.s("logType").equals("0") && l.size() > 1) return new ArrayList<>(l.subList(0, 1));
        return l;
    }

    static List<Rec> range(Req r, Rec v, long[] span) {
        List<Rec> l = new ArrayList<>();
        for (Rec t : r.st.trips(v)) if (t.n("on") >= span[0] && t.n("on") <= span[1]) l.add(0, t);
        return l;
    }

    /** GetVehicleDriveData / GetDriveDataBean: totals of trips as display text. */
    static Rec sums(State st, Rec v, List<Rec> l) {
        double m = 0, fuel = 0, secs = 0;
        for (Rec t : l) {
            m += t.d("distance");
            fuel += t.d("fuel");
            secs += t.d("duration");
        }
        double km = m / 1000, litres = fuel / 1000, price = 7.0;
        Rec set = st.settings.get(v.n("userId"));
        if (set != null && set.d("oilPrice") > 0) price = set.d("oilPrice");
        return Rec.of("vehicleId", v.n("id"), "totalMil", String.format("%.1fkm", km), "totalOil", String.format("%.2fL", litres),
                "spend", String.format("%.2f元", litres * price), "driveTime", ((int) secs / 3600 > 0 ? (int) secs / 3600 + "小时" : "") + ((int) secs % 3600 / 60) + "分钟",
                "milOilCons", String.format("%.1fL/100km", km == 0 ? 0 : litres / km * 100),
                "speedAverage", String.format("%.1fkm/h", secs == 0 ? 0 : km / (secs / 3600)), "accOnTime", "", "accOffTime", "");
    }

    /** GetDriveDataByTimeBean: one trip's raw readings (metres, mL, seconds). */
    static Rec score(Rec t) {
        return Rec.of("id", t.n("id"), "sn", t.s("sn"), "tripmark", t.n("id"), "accontime", t.s("accOnTime"), "accofftime", t.s("accOffTime"),
                "createTime", t.s("accOffTime"), "dateTime", t.s("accOffTime").substring(0, 10), "tripdistance", t.s("distance"),
                "fuelconsum", t.s("fuel"), "durationtotal", t.n("duration"), "drivingScore", t.n("score"), "overspdtimes", t.n("overspd"),
                "deceleratetimes", t.n("decel"), "acceleratetimes", t.n("accel"), "turntimes", t.n("turn"), "sharpturn", t.n("turn"),
                "startUpIdleTime", t.n("idle"), "idleduration", t.n("idle"), "speedWaterTemp", t.n("waterTemp"), "enginSpeedMax", t.n("rpmMax"),
                "speedaverage", String.format("%.1f", t.d("speedAverage")), "speedmaximum", String.format("%.1f", t.d("speedMax")));
    }

    static double today(State st, Rec v) {
        double m = 0;
        for (Rec t : st.trips(v)) if (t.n("on") >= State.midnight(0)) m += t.d("distance");
        return m;
    }

    /** Points of the asked sn (one of the user's devices) and range, leaving out shielded time. */
    static List<Rec> points(Req r) {
        Rec v = r.st.vehicleBySn(r.s("sn"));
        List<Rec> l = new ArrayList<>();
        if (v == null || v.n("userId") != r.user().n("id")) return l;
        long[] span = span(r);
        for (Rec p : r.st.gps)
            if (p.s("sn").equals(v.s("sn")) && p.n("t") >= span[0] && p.n("t") <= span[1] && !shielded(v, p.n("t"))) l.add(p);
        return l;
    }

    /** Track shielding hides what was recorded after it was switched on. */
    static boolean shielded(Rec v, long t) {
        return v.i("shieldStatus") == 1 && t >= State.parse(v.s("shieldStart"), false);
    }

    /** A GPS point in the keys both FindTrackHis.GpsinfoBean and QryDeviceData2.GpsinfoBean read. */
    static Rec point(Rec p) {
        return Rec.of("id", p.n("id"), "sn", p.s("sn"), "deviceNo", p.s("sn"), "gpstime", p.s("gpstime"), "devtime", p.s("gpstime"),
                "intime", p.s("gpstime"), "lat", p.s("lat"), "lng", p.s("lng"), "speed", p.s("speed"), "direction", p.s("direction"),
                "elevation", "50", "isValid", "1", "isvalid", "1", "laType", "N", "latype", "N", "loType", "E", "lotype", "E",
                "locationType", "1", "locationtype", "1", "oriLocationType", "1", "orilocationtype", "1", "precision", "10",
                "satelliteNum", "9", "satellitenum", "9", "state", "1", "address", p.s("address"));
    }
}
