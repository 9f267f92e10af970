// Stands in for the app's backend: the paths the app calls with OkHttp rather than Retrofit
// (image upload, fences, devices of vehicles, device orders, remote commands) and the traffic
// violation query, each at the path the app's URL gives it.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;

class LegacyApi {
    static void register(StubServer s) {
        // Upload (multipart "image"): the file is kept and its address answered as host and path, no scheme (the
        // app puts "https://" before a userHead); GET /files/<name> serves it.
        s.api("maintain/addImage", r -> {
            for (Object[] f : r.files) {
                if (!"image".equals(f[0])) continue;
                String name = (r.st.nextId++) + "-" + String.valueOf(f[1]).replaceAll("[^A-Za-z0-9._-]", "_");
                r.st.files.put(name, (byte[]) f[2]);
                return r.host + "/files/" + name;
            }
            throw new Fail(1, "请选择图片");
        });
        s.api("fence/searchFence", r -> {
            r.user();
            List<Rec> l = new ArrayList<>();
            for (Rec f : r.st.list("fences"))
                if (f.s("id").equals(r.s("fenceid")) && (!r.has("sn") || f.s("sn").equals(r.s("sn")))) l.add(f);
            return l;
        });
        s.api("vehicle/getVehicles", r -> {
            Rec u = r.user();
            List<Rec> l = new ArrayList<>();
            for (String id : r.s("vIds").split(",")) {
                Rec v = r.st.vehicle(u, Rec.num(id));
                if (v == null) continue;
                Rec last = r.st.lastPoint(v.s("sn")), d = devState(r.st, v);
                List<Rec> other = new ArrayList<>();
                if (last != null) other.add(Rec.of("sn", v.s("sn"), "locationType", "1", "lat", last.s("lat"), "lng", last.s("lng"),
                        "gpstime", last.s("gpstime"), "speed", last.s("speed")));
                d.with("gpsinfo", Rec.of("locationType", "1"), "otherGpsInfo", other);
                List<Rec> devs = new ArrayList<>();
                devs.add(d);
                l.add(Rec.of("id", v.n("id"), "carNumber", v.s("carnumber"), "vinNumber", v.s("vin"), "engNumber", v.s("engineNumber"),
                        "brand", v.s("carBrand"), "carType", v.s("carType"), "devicelist", devs));
            }
            return l;
        });
        s.api("device/getDeviceById", r -> {
            Rec u = r.user();
            for (Rec v : r.st.vehicles(u)) {
                if (v.s("sn").isEmpty() || v.n("deviceId") != r.i("id", -1)) continue;
                Rec last = r.st.lastPoint(v.s("sn"));
                return devState(r.st, v).with("imei", v.s("imei"), "iccid", v.s("iccid"), "simphone", v.s("simphone"), "status", 1,
                        "statusStr", "正常", "typeid", v.n("typeid"), "typename", v.s("typeName"), "createtime", v.s("activetime"),
                        "activetime", v.s("activetime"), "isonline", last != null, "isOnline", last != null ? "1" : "0",
                        "vehicleid", v.s("id"), "carnumber", v.s("carnumber"), "isActive", "1", "secondAssign", false,
                        "gpsinfo", last == null ? new Rec() : DriveApi.point(last));
            }
            throw new Fail(1, "设备不存在");
        });
        // The settings screen sends a command by asking for its order: the first ask records it, pending.
        s.raw("/zy-gps/deviceOrder/getDevOrder", r -> {
            Rec u = r.user(), v = r.st.vehicleBySn(r.s("sn"));
            if (v == null || v.n("userId") != u.n("id")) throw new Fail(1, "设备不存在");
            Rec saved = devOrder(r.st, r.s("sn"), r.s("work_pattern"));
            if (saved == null) r.st.deviceOrders.add(saved = Rec.of("sn", r.s("sn"), "device_type", r.s("device_type"),
                    "work_pattern", r.s("work_pattern"), "state", "0", "time", State.fmt(System.currentTimeMillis())));
            Rec d = Rec.of("sn", r.s("sn"), "device_type", r.s("device_type"), "work_pattern", r.s("work_pattern"), "state", "0",
                    "result", "", "result_cache", "", "time_span", "", "track_time", "", "track_type", "", "workpat_details", "",
                    "workpat_state", "0", "time_span_arrs", new ArrayList<>(), "track_time_arrs", new ArrayList<>());
            if (saved != null) d.putAll(saved);
            return Raw.json(StubServer.envelope(d));
        });
        s.raw("/track-zy-web/remoteSet/getRemoteSetTypeList", r -> {
            r.user();
            return Raw.json(StubServer.envelope(r.st.list("remoteSetTypes")));
        });
        // A remote command for one of the user's devices; "清除故障码" clears the device's fault codes.
        s.raw("/track-zy-web/remoteSet/saveOrUpdate", r -> {
            Rec u = r.user(), v = r.st.vehicleBySn(r.s("sn"));
            if (v == null || v.n("userId") != u.n("id")) throw new Fail(1, "设备不存在");
            r.st.remoteCommands.add(Rec.of("sn", r.s("sn"), "id", r.s("id"), "instruct_type", r.s("instruct_type"),
                    "instruct_content", r.s("instruct_content"), "device_type", r.s("device_type"), "time", State.fmt(System.currentTimeMillis())));
            if (r.s("instruct_type").equals("清除故障码")) v.put("faultCodes", "");
            return Raw.json(StubServer.envelope("指令已下发"));
        });
        // A vehicle's alarms (its device's system notices), newest first; the token comes as "session".
        s.raw("/new-gps-web/backuser/getAlarmByVehicleIdPage", r -> {
            Rec u = r.st.userByToken(r.s("session"));
            if (u == null) throw new Fail(1, "登录失效", -1003);
            Rec v = r.st.vehicle(u, r.i("vehicleId", 0));
            List<Rec> l = new ArrayList<>();
            for (Rec n : r.st.notices)
                if (v != null && n.s("kind").equals("system") && n.s("sn").equals(v.s("sn")))
                    l.add(0, Rec.of("createTime", n.s("createTime"), "alarmName", n.s("noticeAlert"), "address", VehicleApi.address(r.st, v),
                            "lat", v.s("lat"), "lng", v.s("lng")));
            l.sort((a, b) -> b.s("createTime").compareTo(a.s("createTime")));
            r.p.put("pageNumber", r.s("pageNum"));
            return Raw.json(StubServer.envelope(r.page(l, 20)));
        });
        // The violation query: the whole reply is the ViolationQueryBean (no envelope).
        s.raw("/weixiaobao/wzQuery", r -> {
            Rec day = r.st.misc;
            String today = State.day(System.currentTimeMillis()), key = "violationQueries" + today + r.s("appkey");
            day.put(key, day.n(key) + 1);
            Rec out = Rec.of("code", "10000", "msg", "查询成功", "remain", Math.max(0, 100 - day.n(key)));
            Rec v = State.byPlate(r.st.vehicles, r.s("carNo"));
            Rec res;
            if (v == null) res = Rec.of("state", -6, "returnInfo", "未找到该车辆");
            else if (!match(v.s("vin"), r.s("frameNo")) || !match(v.s("engineNumber"), r.s("engineNo")))
                res = Rec.of("state", -7, "returnInfo", "车架号或发动机号不正确");
            else {
                List<?> rs = v.get("violations") instanceof List ? (List<?>) v.get("violations") : new ArrayList<>();
                res = Rec.of("state", rs.isEmpty() ? 0 : 1, "returnInfo", rs.isEmpty() ? "无违章记录" : "查询到" + rs.size() + "条违章记录", "rs", rs);
            }
            return Raw.json(out.with("result", res));
        });
    }

    /** The sent frame/engine number is the whole number or its tail (the app asks for the last 6). */
    private static boolean match(String full, String sent) {
        sent = sent == null ? "" : sent.trim().toUpperCase();
        return sent.length() >= 6 && full.toUpperCase().endsWith(sent);
    }

    private static Rec devOrder(State st, String sn, String pattern) {
        for (Rec o : st.deviceOrders) if (o.s("sn").equals(sn) && o.s("work_pattern").equals(pattern)) return o;
        return null;
    }

    /** The live state of a vehicle's device as the map screens read it. */
    static Rec devState(State st, Rec v) {
        Rec last = st.lastPoint(v.s("sn"));
        boolean moving = last != null && System.currentTimeMillis() - last.n("t") < 120_000L;
        return Rec.of("id", v.n("deviceId"), "sn", v.s("sn"), "devicename", v.s("devicename"), "connectedtype", v.s("connectedtype"),
                "communicationTime", last == null ? "" : last.s("gpstime"), "vehicleState", moving ? "行驶" : "静止",
                "objectState", last == null ? "4" : moving ? "1" : "2", "voltage", String.format("%.1f", v.d("voltage")),
                "signalgsm", v.s("signalgsm"), "deFenceid", v.s("deFenceid"), "oilPower", v.s("oilPower"), "connect", v.s("connect"),
                "gposition", VehicleApi.address(st, v));
    }
}
