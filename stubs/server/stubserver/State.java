// Stands in for the app's backend: the whole in-memory state of the stub server, seeded from
// stubs/server/seed.json (system property cowl.seed overrides the path). Trips and GPS points are
// generated at load time relative to now from the seed's "track" parameters. Public so a test can
// read or change anything (the server itself never marks a payment paid).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class State {
    public final List<Rec> users = new ArrayList<>();
    /** tokenId -> user id; a login adds one, a logout removes it. */
    public final Map<String, Long> tokens = new HashMap<>();
    /** SMS codes sent: phone, code, msgId, time, used. */
    public final List<Rec> codes = new ArrayList<>();
    /** Saved "other settings" (GetOtherSet) per user id. */
    public final Map<Long, Rec> settings = new HashMap<>();
    public final List<Rec> vehicles = new ArrayList<>();
    public final List<Rec> trips = new ArrayList<>();
    public final List<Rec> gps = new ArrayList<>();
    /** kind "order" (service-order notices), "system" (by noticeType, for an sn), "fault". */
    public final List<Rec> notices = new ArrayList<>();
    /** orderType 1 rescue, 2 maintenance, 3 insurance, 4 annual inspection; orderStatus 0..5. */
    public final List<Rec> orders = new ArrayList<>();
    /** Billing records: status NOTPAY until a test changes it. */
    public final List<Rec> payments = new ArrayList<>();
    public final List<Rec> complaints = new ArrayList<>();
    public final List<Rec> remoteCommands = new ArrayList<>();
    public final List<Rec> deviceOrders = new ArrayList<>();
    /** Rescue platform: terminals registered, SOS reports and other calls received. */
    public final List<Rec> platform = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** Catalogues and settings straight from the seed (brands, models, providers, products...). */
    public final Map<String, List<Rec>> lists = new HashMap<>();
    public final Rec misc = new Rec();
    long nextId = 1000;

    public static State load() throws Exception {
        String path = System.getProperty("cowl.seed", "stubs/server/seed.json");
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        State st = new State();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            Object v = plain(e.getValue());
            if (v instanceof List) {
                List<Rec> l = new ArrayList<>();
                for (Object o : (List<?>) v) l.add((Rec) o);
                st.lists.put(e.getKey(), l);
            } else st.misc.put(e.getKey(), v);
        }
        for (List<Rec> l : st.lists.values()) for (Rec r : l) relativeDates(r);
        st.users.addAll(st.list("users"));
        st.vehicles.addAll(st.list("vehicles"));
        st.orders.addAll(st.list("orders"));
        st.notices.addAll(st.list("notices"));
        for (Rec s : st.list("settings")) st.settings.put(s.n("appUserId"), s);
        long now = System.currentTimeMillis();
        for (Rec o : st.orders) {   // seeded orders and notices carry "hoursAgo" instead of times
            for (String k : ServiceApi.ORDER_INTS) if (!o.containsKey(k)) o.put(k, 0L);
            for (String k : ServiceApi.ORDER_TEXT) if (!o.containsKey(k)) o.put(k, "");
            o.put("createTime", fmt(now - o.n("hoursAgo") * 3600_000L));
            if (o.i("orderStatus") >= 2) o.put("cusConfirmTime", fmt(now - (o.n("hoursAgo") - 1) * 3600_000L));
            if (o.i("orderStatus") >= 3) o.put("serviceProTime", fmt(now - (o.n("hoursAgo") - 2) * 3600_000L));
            if (o.i("orderStatus") >= 4) o.put("endTime", fmt(now - (o.n("hoursAgo") - 3) * 3600_000L));
            st.orderNotice(o, State.parse(o.s("createTime"), false));
        }
        for (Rec n : st.notices) if (n.containsKey("hoursAgo")) n.with("id", st.nextId++, "createTime", fmt(now - n.n("hoursAgo") * 3600_000L));
        for (Rec v : st.vehicles) st.generateTrack(v, now);
        return st;
    }

    /** Seed dates are relative to now: "+80d" is a date 80 days ahead, "-3d 09:00" a time 3 days ago. */
    static void relativeDates(Rec r) {
        for (Map.Entry<String, Object> e : r.entrySet()) {
            if (e.getValue() instanceof List) for (Object x : (List<?>) e.getValue()) if (x instanceof Rec) relativeDates((Rec) x);
            if (!(e.getValue() instanceof String)) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("([+-]\\d+)d( .*)?").matcher((String) e.getValue());
            if (m.matches()) e.setValue(day(System.currentTimeMillis() + Long.parseLong(m.group(1).replace("+", "")) * 86_400_000L)
                    + (m.group(2) == null ? "" : m.group(2)));
        }
    }

    /** A seed list by name (empty when absent). */
    public List<Rec> list(String name) {
        List<Rec> l = lists.get(name);
        return l == null ? new ArrayList<Rec>() : l;
    }

    /** JSON to Rec / List / String / Long / Double (whole numbers stay whole). */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) r.put(x.getKey(), plain(x.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        return p.getAsString();
    }

    // ---- users, tokens, codes ----

    public Rec user(long id) {
        for (Rec u : users) if (u.n("id") == id) return u;
        return null;
    }

    public Rec userByPhone(String phone) {
        for (Rec u : users) if (u.s("phone").equals(phone)) return u;
        return null;
    }

    public Rec userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    public Rec settings(Rec u) {
        Rec s = settings.get(u.n("id"));
        if (s == null) {
            s = Rec.of("id", nextId++, "appUserId", u.n("id"), "maintainMil", "", "oilPrice", 7.0, "overspeedWarn", 0, "pointsOffWarn", 0, "tripWarn", 0);
            settings.put(u.n("id"), s);
        }
        return s;
    }

    // ---- vehicles ----

    public List<Rec> vehicles(Rec u) {
        List<Rec> l = new ArrayList<>();
        for (Rec v : vehicles) if (v.n("userId") == u.n("id")) l.add(v);
        return l;
    }

    public Rec vehicle(Rec u, long id) {
        for (Rec v : vehicles(u)) if (v.n("id") == id) return v;
        return null;
    }

    public Rec defaultVehicle(Rec u) {
        List<Rec> l = vehicles(u);
        for (Rec v : l) if (v.i("isDefault") == 1) return v;
        return l.isEmpty() ? null : l.get(0);
    }

    /** The vehicle among these with the plate (any case, spaces around it ignored), or null. */
    public static Rec byPlate(List<Rec> vehicles, String plate) {
        for (Rec v : vehicles) if (v.s("carnumber").equalsIgnoreCase(plate.trim())) return v;
        return null;
    }

    public Rec vehicleBySn(String sn) {
        for (Rec v : vehicles) if (!sn.isEmpty() && v.s("sn").equals(sn)) return v;
        return null;
    }

    public List<Rec> trips(Rec v) {
        List<Rec> l = new ArrayList<>();
        for (Rec t : trips) if (t.n("vehicleId") == v.n("id")) l.add(t);
        return l;
    }

    /** The newest GPS point of an sn (null when the device never reported). */
    public Rec lastPoint(String sn) {
        Rec last = null;
        for (Rec p : gps) if (p.s("sn").equals(sn) && (last == null || p.n("t") > last.n("t"))) last = p;
        return last;
    }

    /** Mileage in km: the seeded odometer, plus the corrections, plus every trip since. */
    public double mileage(Rec v) {
        double m = v.d("mileage");
        for (Rec t : trips(v)) if (t.n("off") > v.n("mileageAt")) m += t.d("distance") / 1000;
        return m;
    }

    // ---- orders and notices ----

    static final String[] STATUS_TEXT = {"已提交订单", "待客户确认", "服务商待接单", "服务商已接单", "待评价", "已完结"};
    static final String[] TYPE_NAME = {"", "道路救援", "维修保养", "保险服务", "车辆年检"};

    public Rec order(Rec u, String orderNumber) {
        for (Rec o : orders) if (o.n("appUserId") == u.n("id") && o.s("orderNumber").equals(orderNumber)) return o;
        return null;
    }

    String newOrderNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + (nextId++);
    }

    /** Creates or updates the service-order notice of an order to match its state. */
    void orderNotice(Rec o) {
        orderNotice(o, System.currentTimeMillis());
    }

    void orderNotice(Rec o, long when) {
        Rec n = null;
        for (Rec x : notices) if (x.s("kind").equals("order") && x.s("orderNumber").equals(o.s("orderNumber"))) n = x;
        if (n == null) {
            n = Rec.of("id", nextId++, "kind", "order", "userId", o.n("appUserId"), "orderNumber", o.s("orderNumber"));
            notices.add(n);
        }
        int st = o.i("orderStatus");
        n.with("orderType", o.n("orderType"), "orderTypeName", TYPE_NAME[o.i("orderType")], "orderStatus", STATUS_TEXT[st],
                "noticeType", st >= 4 ? 1 : 0, "isConfirm", st == 1 ? 1 : 0, "serviceProId", o.n("serviceProId"),
                "serviceProName", o.s("serviceProName"), "serviceProPhone", o.s("serviceProPhone"),
                "address", o.s("serviceProAddress"), "aidType", o.s("aidType"), "mainType", o.i("mainType") == 1 ? "REPAIR" : "MAINTAIN",
                "noticeMessage", TYPE_NAME[o.i("orderType")] + "订单" + o.s("orderNumber") + "：" + STATUS_TEXT[st],
                "createTime", fmt(when), "isRead", 0);
    }

    // ---- generated track: trips every few hours back from now, a GPS point every 30 s ----

    void generateTrack(Rec v, long now) {
        if (v.s("sn").isEmpty()) return;
        Rec tp = (Rec) misc.get("track");
        int count = tp.i("trips"), minutes = tp.i("minutes");
        long apart = tp.n("hoursApart") * 3600_000L;
        Random rnd = new Random(v.s("sn").hashCode());
        double[] home = {v.d("lat"), v.d("lng")}, work = {v.d("workLat"), v.d("workLng")};
        List<Rec> made = new ArrayList<>();
        for (int i = count - 1; i >= 0; i--) {
            long off = now - 3600_000L - i * apart, on = off - minutes * 60_000L - rnd.nextInt(10) * 60_000L;
            double[] a = i % 2 == 0 ? work : home, b = i % 2 == 0 ? home : work;
            long id = nextId++;
            double dist = 0;
            int steps = (int) ((off - on) / 30_000L);
            double[] prev = a;
            double maxSpeed = 0;
            for (int k = 0; k <= steps; k++) {
                double f = (double) k / steps, wob = Math.sin(f * Math.PI) * 0.004;
                double[] p = {a[0] + (b[0] - a[0]) * f + wob, a[1] + (b[1] - a[1]) * f - wob};
                double d = meters(prev, p), speed = k == 0 || k == steps ? 0 : d / 30 * 3.6;
                dist += d;
                maxSpeed = Math.max(maxSpeed, speed);
                long t = on + k * 30_000L;
                gps.add(Rec.of("id", nextId++, "sn", v.s("sn"), "t", t, "gpstime", fmt(t), "lat", round6(p[0]), "lng", round6(p[1]),
                        "speed", String.format("%.1f", speed), "direction", String.valueOf((int) bearing(prev, p)),
                        "address", k == steps ? (i % 2 == 0 ? v.s("address") : v.s("workAddress")) : ""));
                prev = p;
            }
            int secs = (int) ((off - on) / 1000);
            made.add(Rec.of("id", id, "tripMark", String.valueOf(id), "vehicleId", v.n("id"), "sn", v.s("sn"), "on", on, "off", off,
                    "accOnTime", fmt(on), "accOffTime", fmt(off), "distance", Math.round(dist), "duration", secs,
                    "fuel", Math.round(dist / 1000 * (70 + rnd.nextInt(40))), "speedAverage", dist / secs * 3.6, "speedMax", maxSpeed,
                    "score", 70 + rnd.nextInt(30), "overspd", rnd.nextInt(3), "decel", rnd.nextInt(4), "accel", rnd.nextInt(4),
                    "turn", rnd.nextInt(3), "idle", 30 + rnd.nextInt(120), "waterTemp", 85 + rnd.nextInt(8), "rpmMax", 2500 + rnd.nextInt(1500),
                    "startLat", round6(a[0]), "startLng", round6(a[1])));
        }
        trips.addAll(made);
        Rec last = lastPoint(v.s("sn"));
        v.put("mileageAt", made.isEmpty() ? now : made.get(0).n("on") - 1);
        if (last != null) v.with("lat", last.s("lat"), "lng", last.s("lng"));
    }

    static double meters(double[] a, double[] b) {
        double r = Math.PI / 180, dLat = (b[0] - a[0]) * r, dLng = (b[1] - a[1]) * r;
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(a[0] * r) * Math.cos(b[0] * r) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }

    static double bearing(double[] a, double[] b) {
        return (Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0])) + 360) % 360;
    }

    static String round6(double d) {
        return String.format("%.6f", d);
    }

    // ---- time ----

    public static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    public static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }

    /** "yyyy-MM-dd[ HH:mm[:ss]]" to millis; a bare date is its start, or its end when end is set. -1 when unreadable. */
    public static long parse(String s, boolean end) {
        s = s == null ? "" : s.trim();
        String[] forms = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String f : forms) {
            try {
                SimpleDateFormat sf = new SimpleDateFormat(f);
                sf.setLenient(false);
                long t = sf.parse(s).getTime();
                return f.length() == 10 && end ? t + 86_399_999L : t;
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    /** Start of today plus days, at midnight. */
    static long midnight(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, days);
        return c.getTimeInMillis();
    }

    /**
     * The time range a logType names: 1 today, 2 yesterday, 3 this week, 4 last week (weeks from
     * Monday), 5 this month, 6 last month, 7 sTime..eTime; 0 (latest) and anything else: all time.
     */
    public static long[] range(String logType, String sTime, String eTime) {
        long now = System.currentTimeMillis(), today = midnight(0);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(today);
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;   // days since Monday
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = c.getTimeInMillis();
        c.add(Calendar.MONTH, -1);
        switch (logType) {
            case "1": return new long[]{today, now};
            case "2": return new long[]{midnight(-1), today - 1};
            case "3": return new long[]{midnight(-back), now};
            case "4": return new long[]{midnight(-back - 7), midnight(-back) - 1};
            case "5": return new long[]{month, now};
            case "6": return new long[]{c.getTimeInMillis(), month - 1};
            case "7": return new long[]{Math.max(0, parse(sTime, false)), parse(eTime, true) < 0 ? now : parse(eTime, true)};
            default: return new long[]{0, Long.MAX_VALUE};
        }
    }

    /** A stored upload, served back at /files/name. */
    StubServer.Raw file(String name) {
        byte[] b = files.get(name);
        if (b == null) return null;
        String type = name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        return new StubServer.Raw(type, b);
    }
}
