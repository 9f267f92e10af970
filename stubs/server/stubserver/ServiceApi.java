// Stands in for the app's backend: service orders (maintenance, annual inspection, insurance,
// rescue) and their catalogues, notices, car knowledge, and billing. Billing is a stand-in: an
// order made here stays NOTPAY; nothing in the server marks it paid.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Registers the service-order, notice, knowledge and billing endpoints, each of which reads its
 * request through Req and reads or writes the shared State. appPay/unifiedOrder answers with fixed
 * appId, partnerId and sign strings beside a random prepayId. A real backend returns WeChat Pay
 * parameters that carry a signature the WeChat SDK can check, so this reply carries no valid one.
 */
class ServiceApi {
    static final String[] ORDER_INTS = {"appUserId", "backUserId", "customSerId", "isConfirm", "mainType", "orderStatus", "orderType",
            "pickUp", "servicePrice", "serviceProId", "setMealId", "subType", "unReadMessage", "aidType"};
    static final String[] ORDER_TEXT = {"orderNumber", "createTime", "cusConfirmTime", "serviceProTime", "endTime", "serEndTime",
            "selectSerTime", "serviceProName", "serviceProPhone", "serviceProAddress", "setMealName", "carBrand", "carType",
            "carNumber", "userName", "userPhone", "remark", "pickUpPlace", "pickUpTime", "serviceTime", "repairPlan",
            "annualTrialTime", "aidPlan", "address", "backUserName", "backUserPhone", "customSerName", "rongCloudUserId"};
    static final String[] AID_PLAN = {"", "拖车救援", "搭电救援", "换胎救援", "充气救援", "事故救援"};

    static void register(StubServer s) {
        s.api("maintain/orderMaintain", r -> {
            need(r, "userName", "userPhone", "serciceTime");
            Rec o = newOrder(r, 2, "mainType", "remark", "pickUp", "pickUpPlace", "pickUpTime");
            o.with("serviceTime", r.s("serciceTime"), "selectSerTime", r.s("serciceTime"), "repairPlan", r.i("mainType", 0) == 1 ? r.s("remark") : "");
            return Rec.of("orderNumber", o.s("orderNumber"));
        });
        s.api("maintain/findAllMaintainOrder", r -> orders(r, 2));
        // Maintenance set meals: one by id, the one of an order (none when it has none), or all.
        s.api("maintain/findSetMealList", r -> {
            r.user();
            long id = r.i("id", 0);
            if (r.has("orderNumber")) {
                Rec o = r.st.order(r.user(), r.s("orderNumber"));
                id = o == null || o.n("setMealId") == 0 ? -1 : o.n("setMealId");
            }
            List<Rec> l = new ArrayList<>();
            for (Rec m : r.st.list("maintainMeals")) if (id == 0 || m.n("id") == id) l.add(m);
            return l;
        });
        s.api("annual/orderAnnualTrial", r -> {
            need(r, "userName", "userPhone", "annualTrialTime");
            Rec o = newOrder(r, 4, "pickUp", "pickUpPlace", "pickUpTime", "annualTrialTime");
            Rec meal = r.st.list("annualMeals").isEmpty() ? null : r.st.list("annualMeals").get(0);
            if (meal != null) o.with("setMealId", meal.n("id"), "setMealName", meal.s("name"), "servicePrice", meal.n("price"));
            return o.s("orderNumber");
        });
        s.api("annual/findAllAnnualTrialOrder", r -> orders(r, 4));
        s.api("annual/querySetMealList", r -> {
            r.user();
            List<Rec> l = new ArrayList<>();
            for (Rec m : r.st.list("annualMeals")) if (!r.has("id") || m.s("id").equals(r.s("id"))) l.add(m.pick("id", "name", "content", "price"));
            return l;
        });
        s.api("appSet/getATSetting", r -> r.st.misc.get("annualSetting"));
        s.api("appSet/getDisclosureInfoSet", r -> r.st.misc.get("disclosure"));

        s.api("insurance/queryInsuranceProList", r -> {
            r.user();
            return r.st.list("insurancePros");
        });
        // Two screens post here: the cover items chosen with the ID photos, or the policy holder's details.
        s.api("insurance/orderInsurance", r -> {
            if (!r.has("projectIds") && !r.has("idCard")) throw new Fail(1, "请选择投保项目");
            Rec o = newOrder(r, 3, "projectIds", "idCardPic", "drivingLicensePic", "idCard", "drivingLicense");
            return o.s("orderNumber");
        });
        s.api("insurance/findAllInsuranceOrder", r -> orders(r, 3));
        // The quotes offered for an insurance order: each set meal's items among the cover items chosen (projectIds), priced.
        s.api("insurance/querySetMealDetail", r -> {
            Rec o = r.st.order(r.user(), r.s("orderNumber"));
            if (o == null || o.i("orderType") != 3) throw new Fail(1, "订单不存在");
            List<String> chosen = new ArrayList<>();
            for (String id : o.s("projectIds").split(",")) {
                Rec p = AccountApi.find(r.st.list("insurancePros"), Rec.num(id));
                if (p != null) chosen.add(p.s("name"));
            }
            List<Rec> l = new ArrayList<>();
            for (Rec m : r.st.list("insuranceMeals")) {
                List<Rec> items = new ArrayList<>();
                List<String> names = new ArrayList<>();
                long total = 0;
                for (Object x : (List<?>) m.get("list"))
                    if (chosen.contains(((Rec) x).s("typeName"))) {
                        items.add(((Rec) x).pick("typeName", "price"));
                        names.add(((Rec) x).s("typeName"));
                        total += ((Rec) x).n("price");
                    }
                if (!items.isEmpty())
                    l.add(m.pick("id", "name").with("totalPrice", total, "introduction", String.join("+", names), "list", items));
            }
            return l;
        });
        s.api("insurance/querySetMealDetailById", r -> {
            r.user();
            Rec m = AccountApi.find(r.st.list("insuranceMeals"), r.i("setMealId", 0));
            if (m == null) throw new Fail(1, "套餐不存在");
            return Rec.of("list", m.get("list"));
        });

        s.api("aid/releaseAid", r -> {
            need(r, "userName", "userPhone", "carNumber");
            int type = r.i("aidType", 1);
            Rec o = newOrder(r, 1, "aidType", "remark", "address", "lat", "lng");
            o.with("aidPlan", AID_PLAN[Math.max(0, Math.min(5, type))]);
            return Rec.of("orderNumber", o.s("orderNumber"));
        });
        s.api("aid/findOperatorOrder", r -> orders(r, 1));

        // Service-order notices (all, or of one orderType); listing marks them read.
        s.api("notice/getList", r -> notices(r, "order", null));
        s.api("notice/getListByOrderType", r -> notices(r, "order", r.has("orderType") ? r.s("orderType") : null));
        // System notices of the sn by noticeType, with a trip report (type 6) for each trip.
        s.api("notice/getListByNoticeType", r -> {
            Rec u = r.user();
            List<String> types = Arrays.asList(r.s("noticeTypes").split(","));
            Rec v = r.st.vehicleBySn(r.s("sn"));
            List<Rec> l = new ArrayList<>();
            for (Rec n : r.st.notices)
                if (n.s("kind").equals("system") && n.n("userId") == u.n("id") && types.contains(n.s("noticeType"))
                        && (!r.has("sn") || n.s("sn").equals(r.s("sn")))) l.add(n);
            if (v != null && v.n("userId") == u.n("id") && types.contains("6"))
                for (Rec t : r.st.trips(v))
                    l.add(Rec.of("id", t.n("id"), "kind", "trip", "noticeType", 6, "noticeAlert", "行程报告", "tripMark", t.s("tripMark"),
                            "createTime", t.s("accOffTime"), "noticeMessage", "您的爱车" + v.s("carnumber") + "完成一次行程，里程"
                                    + String.format("%.1f", t.d("distance") / 1000) + "公里，驾驶评分" + t.n("score") + "分"));
            l.sort((a, b) -> b.s("createTime").compareTo(a.s("createTime")));
            List<Rec> out = new ArrayList<>();
            for (Rec n : r.page(l, 10)) {
                n.put("isRead", 1);
                out.add(n.pick("id", "appUserId", "noticeType", "noticeTypes", "noticeMessage", "noticeAlert", "tripMark", "createTime",
                        "address", "orderNumber", "orderStatus", "orderTypeName", "serviceProName", "serviceProPhone", "mainType", "aidType")
                        .with("appUserId", u.n("id"), "isConfirm", 0, "orderType", 0, "serviceProId", 0, "subType", 0));
            }
            return out;
        });
        s.api("notice/getFaultList", r -> {
            Rec u = r.user();
            List<Rec> l = new ArrayList<>();
            for (Rec n : r.st.notices) if (n.s("kind").equals("fault") && n.n("userId") == u.n("id")) l.add(0, n);
            List<Rec> out = new ArrayList<>();
            for (Rec n : r.page(l, 10)) {
                n.put("isRead", 1);
                out.add(n.pick("obstacleCodeContent", "noticeMessage", "dataTime", "createTime"));
            }
            return out;
        });

        s.api("knowledge/getCategoryAll", r -> {
            r.user();
            return r.st.list("categories");
        });
        s.api("knowledge/getBaseByCondtion", r -> {
            r.user();
            List<Rec> l = new ArrayList<>();
            for (Rec a : r.st.list("articles")) if (a.s("category").equals(r.s("category"))) l.add(a.pick("title", "content"));
            return l;
        });

        s.api("appPay/getPayProducts", r -> {
            r.user();
            return r.st.list("payProducts");
        });
        // The device service renewal: packages priced in fen, dated from the device's current expiry.
        s.api("appPay/getRenewProducts", r -> {
            Rec v = r.st.vehicleBySn(r.s("sn"));
            if (v == null || v.n("userId") != r.user().n("id")) throw new Fail(30, "该设备暂无可续费的服务");
            long expire = State.parse(v.s("servicelife"), true);
            if (expire < 0) throw new Fail(30, "该设备暂无可续费的服务");
            long days = Math.max(0, (expire - System.currentTimeMillis()) / 86_400_000L);
            List<Rec> l = new ArrayList<>();
            for (Rec p : r.st.list("renewProducts")) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(Math.max(expire, System.currentTimeMillis()));
                c.add(java.util.Calendar.YEAR, p.i("years"));
                l.add(p.pick("name", "message", "price").with("activeTime", v.s("activetime"), "expireTime", v.s("servicelife"),
                        "renewExTime", State.day(c.getTimeInMillis()), "expireDay", days));
            }
            return l;
        });
        s.api("appPay/unifiedOrder", r -> {
            Rec u = r.user();
            String product = r.s("payProduct");
            if (product.isEmpty()) throw new Fail(1, "请选择产品");
            long price = r.i("totalFee", 0);
            for (String list : new String[]{"payProducts", "renewProducts"})
                for (Rec p : r.st.list(list)) if (p.s("message").equals(product)) price = p.n("price");
            if (price <= 0) throw new Fail(1, "金额不正确");
            String no = r.st.newOrderNumber(), prepay = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            r.st.payments.add(Rec.of("orderNumber", no, "appUserId", u.n("id"), "vehicleId", r.s("vehicleId"), "sn", r.s("sn"),
                    "product", product, "productName", r.s("productName"), "price", price, "status", "NOTPAY", "prepayId", prepay,
                    "createTime", State.fmt(System.currentTimeMillis())));
            return Rec.of("orderNumber", no, "appId", "wx-stub-app", "partnerId", "stub-merchant", "prepayId", prepay,
                    "nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay", "sign", "unsigned-stub");
        });
        s.api("appPay/queryOrder", r -> {
            Rec u = r.user();
            for (Rec p : r.st.payments)
                if (p.s("orderNumber").equals(r.s("orderNumber")) && p.n("appUserId") == u.n("id")) return p.s("status");
            throw new Fail(1, "订单不存在");
        });
        s.api("appPay/getTransactionRecord", r -> {
            Rec u = r.user();
            List<Rec> l = new ArrayList<>();
            for (Rec p : r.st.payments)
                if (p.n("appUserId") == u.n("id") && (!r.has("vehicleId") || p.s("vehicleId").equals(r.s("vehicleId"))))
                    l.add(0, p.pick("product", "status", "orderNumber", "createTime", "price", "productName"));
            return l;
        });
    }

    private static void need(Req r, String... keys) {
        for (String k : keys) if (r.s(k).trim().isEmpty()) throw new Fail(1, "请填写完整信息");
    }

    /**
     * A new order of the user's vehicle whose plate is sent (else of the default vehicle), given at once
     * to the first provider of its type (status 1: the customer is asked to confirm), with a notice.
     */
    static Rec newOrder(Req r, int type, String... copy) {
        Rec u = r.user(), v = r.has("carNumber") ? State.byPlate(r.st.vehicles(u), r.s("carNumber")) : r.st.defaultVehicle(u);
        Rec o = Rec.of("orderType", type, "orderNumber", r.st.newOrderNumber(), "appUserId", u.n("id"), "vehicleId", v == null ? 0 : v.n("id"),
                "createTime", State.fmt(System.currentTimeMillis()), "orderStatus", 1, "isConfirm", 1,
                "userName", r.has("userName") ? r.s("userName") : u.s("userName"), "userPhone", r.has("userPhone") ? r.s("userPhone") : u.s("phone"),
                "carNumber", r.has("carNumber") ? r.s("carNumber") : v == null ? "" : v.s("carnumber"),
                "carBrand", v == null ? "" : v.s("carBrand"), "carType", v == null ? "" : v.s("carType"), "backUserId", u.n("backUserId"));
        Rec brand = AccountApi.find(r.st.list("brands"), r.i("carBrand", -1)), model = AccountApi.find(r.st.list("models"), r.i("carType", -1));
        if (brand != null) o.put("carBrand", brand.s("name"));
        if (model != null) o.put("carType", model.s("name"));
        for (String k : copy) if (r.p.containsKey(k)) o.put(k, k.equals("pickUp") || k.equals("mainType") || k.equals("aidType") ? (Object) (long) r.i(k, 0) : r.s(k));
        for (Rec p : r.st.list("providers"))
            if (("," + p.s("types") + ",").contains("," + type + ",")) {
                o.with("serviceProId", p.n("id"), "serviceProName", p.s("name"), "serviceProPhone", p.s("phone"), "serviceProAddress", p.s("address"));
                break;
            }
        for (String k : ORDER_INTS) if (!o.containsKey(k)) o.put(k, 0L);
        for (String k : ORDER_TEXT) if (!o.containsKey(k)) o.put(k, "");
        r.st.orders.add(o);
        r.st.orderNotice(o);
        return o;
    }

    /** The user's orders of a type (one when orderNumber is sent), newest first; each bean reads its keys. */
    static List<Rec> orders(Req r, int type) {
        Rec u = r.user();
        List<Rec> l = new ArrayList<>();
        for (Rec o : r.st.orders)
            if (o.n("appUserId") == u.n("id") && o.i("orderType") == type && (!r.has("orderNumber") || o.s("orderNumber").equals(r.s("orderNumber"))))
                l.add(0, (Rec) o.clone());
        if (r.has("orderNumber") && l.isEmpty()) throw new Fail(1, "订单不存在");
        return r.page(l, 20);
    }

    static List<Rec> notices(Req r, String kind, String orderType) {
        Rec u = r.user();
        List<Rec> l = new ArrayList<>();
        for (Rec n : r.st.notices)
            if (n.s("kind").equals(kind) && n.n("userId") == u.n("id") && (orderType == null || n.s("orderType").equals(orderType))) l.add(n);
        l.sort((a, b) -> b.s("createTime").compareTo(a.s("createTime")));
        List<Rec> out = new ArrayList<>();
        for (Rec n : r.page(l, 6)) {
            n.put("isRead", 1);
            out.add(n.pick("id", "orderType", "noticeType", "isConfirm", "orderNumber", "orderTypeName", "orderStatus", "serviceProId",
                    "serviceProName", "serviceProPhone", "noticeMessage", "address", "createTime", "aidType", "mainType")
                    .with("appUserId", u.n("id"), "subType", 0));
        }
        return out;
    }
}
