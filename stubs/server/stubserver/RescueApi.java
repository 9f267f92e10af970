// Stands in for the rescue platform the video-call part talks to (ApiUrls, under /platformsSafety/):
// replies {success, data, errorCode, error}. Terminals are the devices of the app's vehicles plus
// those registered here. The membership always reports none valid: its validity is computed as
// already past at every request, and an SOS report is refused for that reason; nothing makes it pass.
package stubserver;

import stubserver.StubServer.Raw;

import java.util.ArrayList;
import java.util.Random;

class RescueApi {
    static final String BASE = "/platformsSafety/";

    static void register(StubServer s) {
        platform(s, "app/getTcpConfig", r -> ok(Rec.of("ip", "127.0.0.1", "port", r.server.port())));
        platform(s, "partner/login", r -> {
            Rec t = terminal(r.st, r.s("imei"));
            if (t == null) return no("151105", "终端未注册");
            Rec v = r.st.vehicleBySn(t.s("imei"));
            return ok(Rec.of("image", "", "serviceValidity", expired(),
                    "serviceItem", Rec.of("productId", "ROAD_RESCUE", "productName", "道路救援", "price", "0", "timelimit", 0, "proItemList", new ArrayList<>()),
                    "jiaDaMaCar", Rec.of("carId", v == null ? "" : v.s("id"), "carNo", t.s("carCode"), "engineNumber", t.s("engineNum"),
                            "frameNumber", t.s("vin"), "carInsuranceDate", v == null ? "" : v.s("expirationTime"), "isSkxb", "0"),
                    "terminal", Rec.of("imei", t.s("imei"), "mobile", t.s("mobile"), "cid", t.s("imei"), "terminalid", t.s("imei"),
                            "platformsTerminalId", t.s("imei"), "curIp", r.s("curIp"), "imsi", "", "skxbCid", "")));
        });
        platform(s, "partner/regist", r -> {
            if (r.s("imei").isEmpty() || r.s("mobile").isEmpty()) return no("151106", "缺少必要参数");
            Rec t = terminal(r.st, r.s("imei"));
            if (t == null) r.st.platform.add(t = Rec.of("kind", "terminal", "imei", r.s("imei")));
            for (String k : new String[]{"mobile", "carCode", "engineNum", "vin", "carType"}) if (r.has(k)) t.put(k, r.s(k));
            return ok(t.pick("imei", "mobile", "carCode"));
        });
        platform(s, "partner/existLogin", r -> ok(Rec.of("exist", terminal(r.st, r.s("imei")) != null)));
        platform(s, "device/findRegisterInfo", r -> {
            Rec t = terminal(r.st, r.s("imei"));
            if (t == null) return no("151105", "终端未注册");
            return ok(Rec.of("success", "true", "isExpire", "true", "serviceValidity", expired(), "serviceTimes", "0",
                    "serviceItem", new ArrayList<>(), "productInfo", new ArrayList<>(), "terminal", t.pick("imei", "mobile")));
        });
        platform(s, "user/getVerifyCode", r -> {
            String code = String.format("%06d", new Random().nextInt(1_000_000));
            r.st.codes.add(Rec.of("phone", r.s("mobile"), "code", code, "msgId", "platform", "time", System.currentTimeMillis(), "used", false));
            System.out.println("[stub] SMS to " + r.s("mobile") + ": 救援平台验证码 " + code);
            return ok("");
        });
        // SOS reports are received but refused: the membership is never valid.
        for (String p : new String[]{"sos/emergency", "sos/uploadLocation"})
            platform(s, p, r -> no("151201", "服务已过期，请续费后使用"));
        // The rest are recorded and acknowledged.
        for (String p : new String[]{"device/regist", "device/untie", "device/phoneDoc", "car/addCar", "user/updateUser",
                "user/updateWechatName", "user/uploadPortrait", "user/updateEmergContact", "push/bindingSendRelation",
                "push/deleteBindingSendRelation", "push/replaceBindingSendRelation", "push/pushOrder"})
            platform(s, p, r -> ok(Rec.of("imei", r.s("imei"))));
    }

    /** A platform path: every call is recorded in state.platform. */
    private static void platform(StubServer s, String path, StubServer.Handler h) {
        s.raw(BASE + path, r -> {
            Rec call = Rec.of("kind", "call", "path", path, "time", State.fmt(System.currentTimeMillis()));
            call.putAll(r.p);
            r.st.platform.add(call);
            return Raw.json(h.handle(r));
        });
    }

    /** A registered terminal: one registered here, else the device of a vehicle of the app. */
    static Rec terminal(State st, String imei) {
        if (imei.isEmpty()) return null;
        for (Rec t : st.platform) if (t.s("kind").equals("terminal") && t.s("imei").equals(imei)) return t;
        for (Rec v : st.vehicles)
            if (v.s("sn").equals(imei) || v.s("imei").equals(imei)) {
                Rec u = st.user(v.n("userId"));
                return Rec.of("kind", "terminal", "imei", imei, "mobile", u == null ? "" : u.s("phone"), "carCode", v.s("carnumber"),
                        "engineNum", v.s("engineNumber"), "vin", v.s("vin"), "carType", v.s("carType"));
            }
        return null;
    }

    /** The membership's end: always a day before now. */
    static String expired() {
        return State.fmt(System.currentTimeMillis() - 86_400_000L);
    }

    static Rec ok(Object data) {
        return Rec.of("success", "true", "data", data, "errorCode", "", "error", "");
    }

    static Rec no(String code, String error) {
        return Rec.of("success", "false", "data", "", "errorCode", code, "error", error, "errorMesaage", error);
    }

}
