// Stands in for the app's backend: the user's vehicles (list, default, add/update/delete, all
// settings, security alarms, track shielding, insurance and annual info), the brand and model
// catalogue, and the vehicles' devices (free-device service, mileage correction).
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;

class VehicleApi {
    /** The vehicle fields the add/edit screen and its sub-forms send (AddNewVehicleActivity.FLAG_* values). */
    static final String[] EDITABLE = {"carnumber", "vin", "engineNumber", "totalMil", "latelyMaintainMil", "maintainInterval",
            "latelyMaintainTime", "vehicleRegisterTime", "exprTrialTime", "latelyTrialTime", "trailerAlarm", "waterTemAlarm",
            "faultAlarm", "lowVoltageAlarm", "crashAlarm", "foreignMoveAlarm", "extChangeAlarm", "parkAutoFortification",
            "travelReportNotice", "expirationTime", "companyName", "insureCity", "latelyBuyTime", "nextBuyTime"};
    static final String[] ALARMS = {"trailerAlarm", "waterTemAlarm", "faultAlarm", "lowVoltageAlarm", "crashAlarm",
            "foreignMoveAlarm", "extChangeAlarm", "parkAutoFortification", "travelReportNotice"};
    static final String[] INSURANCE = {"companyName", "expirationTime", "insureCity", "latelyBuyTime", "nextBuyTime"};
    static final String[] DIRECTIONS = {"以北", "东北方向", "以东", "东南方向", "以南", "西南方向", "以西", "西北方向"};

    static void register(StubServer s) {
        s.api("vehicle/findVehicles", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec v : r.st.vehicles(r.user())) l.add(v.pick("id", "carnumber", "carBrand", "carType", "isDefault", "sn", "vin", "engineNumber"));
            return l;
        });
        s.api("vehicle/choiceDefaultVehicle", r -> {
            Rec u = r.user(), v = r.vehicle(u);
            for (Rec x : r.st.vehicles(u)) x.put("isDefault", x == v ? 1 : 0);
            return "设置成功";
        });
        s.api("vehicle/addOrUpdateVehicle", r -> {
            Rec u = r.user();
            Rec v = r.has("id") ? r.st.vehicle(u, r.i("id", 0)) : null;
            if (r.has("id") && v == null) throw new Fail(1, "车辆不存在");
            String plate = r.has("carnumber") ? r.s("carnumber") : r.s("carNumber");
            if (v == null && plate.trim().isEmpty()) throw new Fail(1, "车牌号不能为空");
            for (Rec x : r.st.vehicles(u))
                if (x != v && !plate.isEmpty() && x.s("carnumber").equalsIgnoreCase(plate)) throw new Fail(1, "该车牌号已存在");
            if (v == null) {
                v = Rec.of("id", r.st.nextId++, "userId", u.n("id"), "isDefault", r.st.vehicles(u).isEmpty() ? 1 : 0, "sn", "",
                        "appType", "MDT_PERSON", "backUserId", u.n("backUserId"), "createtime", State.fmt(System.currentTimeMillis()), "status", 1);
                for (String a : ALARMS) v.put(a, 0);
                r.st.vehicles.add(v);
            }
            for (String k : EDITABLE) if (r.p.containsKey(k)) v.put(k, r.s(k));
            if (!plate.isEmpty()) v.put("carnumber", plate);
            setModel(r, v);
            v.put("updatetime", State.fmt(System.currentTimeMillis()));
            return v.s("id");
        });
        s.api("vehicle/delVehicle", r -> {
            Rec u = r.user();
            Rec v = r.has("id") ? r.st.vehicle(u, r.i("id", 0)) : r.vehicle(u);
            if (v == null) throw new Fail(1, "车辆不存在");
            r.st.vehicles.remove(v);
            Rec first = r.st.defaultVehicle(u);
            if (v.i("isDefault") == 1 && first != null) first.put("isDefault", 1);
            return "删除成功";
        });
        s.api("vehicle/getDefaultVehicleInfo", r -> {
            Rec u = r.user(), v = r.st.defaultVehicle(u);
            if (v == null) throw new Fail(4, "您还没有添加车辆");
            Rec last = r.st.lastPoint(v.s("sn"));
            Rec brand = AccountApi.find(r.st.list("brands"), v.n("carBrandId"));
            return v.pick("id", "userId", "backUserId", "carBrandId", "carTypeId", "sn", "carnumber", "carBrand", "carType", "vin",
                    "engineNumber", "appType", "functionName", "aidPhone", "servicePhone")
                    .with("carBrandPic", brand == null ? "" : brand.s("picUrl"), "lat", last == null ? "" : last.s("lat"),
                            "lng", last == null ? "" : last.s("lng"), "address", address(r.st, v),
                            "gpsTime", last == null ? "" : last.s("gpstime"));
        });
        s.api("vehicle/queryVehicleAllSetInfo", r -> {
            Rec v = r.vehicle(r.user());
            Rec out = v.pick("carBrand", "carType", "carnumber", "createtime", "exprTrialTime", "id", "latelyMaintainMil", "latelyMaintainTime",
                    "latelyTrialTime", "maintainInterval", "sn", "status", "totalMil", "updatetime", "userId", "vehicleRegisterTime",
                    "engineNumber", "vin");
            for (String k : ALARMS) out.put(k, v.n(k));
            for (String k : INSURANCE) out.put(k, v.s(k));
            return out.with("carBrandId", v.s("carBrandId"), "carTypeId", v.s("carTypeId"));
        });
        s.api("vehicle/queryVehicleSecuritySet", r -> {
            Rec v = r.vehicle(r.user()), out = Rec.of("vehicleId", v.n("id"));
            for (String k : ALARMS) out.put(k, v.n(k));
            return out;
        });
        s.api("vehicle/getTrackShieldTime", r -> {
            Rec v = r.vehicle(r.user());
            Rec out = Rec.of("status", v.i("shieldStatus"), "endTime", v.s("shieldEnd"));
            if (v.i("shieldStatus") == 1) out.put("startTime", v.s("shieldStart"));   // no startTime = shielding off
            return out;
        });
        s.api("vehicle/setTrackShieldTime", r -> {
            Rec v = r.vehicle(r.user());
            if (r.has("startTime")) v.with("shieldStatus", 1, "shieldStart", r.s("startTime"), "shieldEnd", "");
            else if (r.has("endTime")) v.with("shieldStatus", 0, "shieldEnd", r.s("endTime"));
            else throw new Fail(1, "参数错误");
            return v.i("shieldStatus") == 1 ? "轨迹保护已开启" : "轨迹保护已关闭";
        });
        s.api("insurance/getInsuranceInfo", r -> insurance(r.vehicle(r.user())));
        s.api("insurance/updateInsuranceInfo", r -> {
            Rec v = r.vehicle(r.user());
            for (String k : INSURANCE) if (r.p.containsKey(k)) v.put(k, r.s(k));
            return insurance(v);
        });
        s.api("annual/getAnnualInfo", r -> {
            Rec v = r.vehicle(r.user());
            return "注册日期：" + v.s("vehicleRegisterTime") + "，上次年检：" + v.s("latelyTrialTime") + "，年检到期：" + v.s("exprTrialTime");
        });

        // The catalogue is read without a token (a plain GET).
        s.api("car/findAllCarBrand", r -> r.st.list("brands"));
        s.api("car/findByBrandId/*", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec m : r.st.list("models")) if (m.s("brandId").equals(r.tail)) l.add(m);
            return l;
        });

        s.api("device/findAll", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec v : r.st.vehicles(r.user()))
                if (!v.s("sn").isEmpty()) l.add(device(v).with("vehicleId", v.n("id"), "carnumber", v.s("carnumber")));
            return l;
        });
        // A free device comes with the rescue service; it is opened once the vehicle has its VIN and engine number.
        s.api("device/checkFreeDevice", r -> {
            Rec v = snVehicle(r);
            if (v == null || v.i("freeDevice") != 1) return new Rec();   // not a free device: no sn in the answer
            return Rec.of("sn", v.s("sn"), "registerStatus", v.i("registerStatus"));
        });
        s.api("device/updateFreeDevice", r -> {
            Rec v = snVehicle(r);
            if (v == null || v.i("freeDevice") != 1) throw new Fail(1, "该设备不是免费设备");
            if (v.s("vin").length() < 6 || v.s("engineNumber").length() < 6) throw new Fail(1, "请先完善车架号和发动机号");
            v.put("registerStatus", 2);
            return "服务已开通";
        });
        s.api("device/correctMil", r -> {
            Rec v = snVehicle(r);
            if (v == null) throw new Fail(1, "设备不存在");
            double km;
            try {
                km = Double.parseDouble(r.s("correctMil"));
            } catch (NumberFormatException e) {
                throw new Fail(1, "里程格式不正确");
            }
            if (km < 0) throw new Fail(1, "里程格式不正确");
            v.with("mileage", km, "mileageAt", System.currentTimeMillis());
            return "校正成功";
        });
    }

    /** The user's vehicle whose device is the sn sent (else the one vehicleId names, else the default). */
    static Rec snVehicle(Req r) {
        Rec u = r.user();
        if (r.has("sn")) for (Rec v : r.st.vehicles(u)) if (v.s("sn").equals(r.s("sn"))) return v;
        return r.has("sn") && !r.has("vehicleId") ? null : r.vehicle(u);
    }

    /** The brand and model sent as catalogue ids (carBrand/carType) become their ids and names. */
    private static void setModel(Req r, Rec v) {
        Rec brand = AccountApi.find(r.st.list("brands"), r.i("carBrand", r.i("carBrandId", -1)));
        Rec model = AccountApi.find(r.st.list("models"), r.i("carType", r.i("carTypeId", -1)));
        if (brand != null) v.with("carBrandId", brand.s("id"), "carBrand", brand.s("name"));
        if (model != null) v.with("carTypeId", model.s("id"), "carType", model.s("name"));
    }

    static Rec insurance(Rec v) {
        return v.pick(INSURANCE).with("vehicleId", v.n("id"));
    }

    static String address(State st, Rec v) {
        Rec last = st.lastPoint(v.s("sn"));
        if (last == null) return "";
        Rec near = null;   // the address of the nearest named place of the generated track
        double best = Double.MAX_VALUE;
        for (Rec p : st.gps)
            if (p.s("sn").equals(v.s("sn")) && !p.s("address").isEmpty()) {
                double d = State.meters(new double[]{p.d("lat"), p.d("lng")}, new double[]{last.d("lat"), last.d("lng")});
                if (d < best) {
                    best = d;
                    near = p;
                }
            }
        if (near == null) return "纬度" + last.s("lat") + "，经度" + last.s("lng");
        if (best <= 2000) return near.s("address");   // farther: the direction and distance from that place
        double deg = State.bearing(new double[]{near.d("lat"), near.d("lng")}, new double[]{last.d("lat"), last.d("lng")});
        return near.s("address") + DIRECTIONS[(int) Math.round(deg / 45) % 8] + String.format("%.1f公里", best / 1000);
    }

    /** The device of a vehicle as the device APIs give it. */
    static Rec device(Rec v) {
        return v.pick("sn", "imei", "iccid", "simphone", "devicename", "typeid", "typeName", "connectedtype", "activetime", "servicelife", "remark")
                .with("id", v.n("deviceId"), "status", 1, "backUserId", v.n("backUserId"), "createtime", v.s("activetime"));
    }
}
