// Stands in for the app's backend: accounts (SMS codes, login, register, password, profile,
// settings, version), complaints, service orders seen by the user (list, confirm, rate) and the
// customer-service chat ids.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // SMS gateway stand-in: the code is printed on the console.
        s.api("appUser/getCode", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000)), msgId = UUID.randomUUID().toString().replace("-", "");
            r.st.codes.add(Rec.of("phone", phone, "code", code, "msgId", msgId, "time", System.currentTimeMillis(), "used", false));
            System.out.println("[stub] SMS to " + phone + ": 验证码 " + code + " (msgId " + msgId + ")");
            return msgId;
        });
        s.api("appUser/loginByPassword", r -> {
            Rec u = r.st.userByPhone(r.s("phone"));
            if (u == null) throw new Fail(1, "该手机号未注册");
            if (!u.s("password").equals(r.s("password"))) throw new Fail(1, "密码错误");
            return login(r, u);
        });
        s.api("appUser/loginByCode", r -> {
            Rec u = r.st.userByPhone(r.s("phone"));
            if (u == null) throw new Fail(1, "该手机号未注册");
            checkCode(r);
            return login(r, u);
        });
        s.api("appUser/register", r -> {
            String phone = r.s("phone");
            if (r.st.userByPhone(phone) != null) throw new Fail(1, "该手机号已注册");
            if (r.s("password").length() < 6) throw new Fail(1, "密码不能少于6位");
            checkCode(r);
            long id = r.st.nextId++;
            r.st.users.add(Rec.of("id", id, "phone", phone, "password", r.s("password"), "userName", phone, "userHead", "",
                    "drivingLicensePic", r.s("drivingLicensePic"), "strongInsurancePic", r.s("strongInsurancePic"), "backUserId", 1,
                    "rongCloudUserId", "u" + phone, "createTime", State.fmt(System.currentTimeMillis())));
            return "注册成功";
        });
        s.api("appUser/updatePwdByCode", r -> {
            Rec u = r.st.userByPhone(r.s("phone"));
            if (u == null) throw new Fail(1, "该手机号未注册");
            if (r.s("password").length() < 6) throw new Fail(1, "密码不能少于6位");
            checkCode(r);
            u.put("password", r.s("password"));
            r.st.tokens.values().removeIf(id -> id == u.n("id"));   // other sessions end with the old password
            return "修改成功";
        });
        s.api("appUser/updateUserInfo", r -> {
            Rec u = r.user();
            if (r.has("userName")) u.put("userName", r.s("userName"));
            if (r.has("userHead")) u.put("userHead", r.s("userHead"));
            return "修改成功";
        });
        s.api("appUser/logout", r -> {
            r.user();
            r.st.tokens.remove(r.s("tokenId"));
            return Rec.of("tokenId", r.s("tokenId"));
        });
        s.api("appUser/getVersion", r -> Rec.of("version", r.st.misc.s("version")));
        s.api("appUser/getOtherSet", r -> r.st.settings(r.user()));
        s.api("appUser/aaa", r -> r.st.settings(r.user()));
        s.api("appUser/bbb", r -> r.user().pick("id", "phone", "userName", "userHead"));
        s.api("appUser/updateOtherSet", r -> {
            Rec set = r.st.settings(r.user());
            for (String k : new String[]{"maintainMil", "pointsOffWarn", "overspeedWarn", "tripWarn"})
                if (r.p.containsKey(k)) set.put(k, k.equals("maintainMil") ? r.s(k) : (Object) (long) r.i(k, 0));
            if (r.p.containsKey("oilPrice")) {
                try {
                    set.put("oilPrice", Double.parseDouble(r.s("oilPrice")));
                } catch (NumberFormatException e) {
                    throw new Fail(1, "油价格式不正确");
                }
            }
            return "修改成功";
        });
        s.api("appUser/saveComplaintProposal", r -> {
            Rec u = r.user();
            if (r.s("content").trim().isEmpty()) throw new Fail(1, "内容不能为空");
            r.st.complaints.add(Rec.of("id", r.st.nextId++, "appUserId", u.n("id"), "orderType", r.s("orderType"),
                    "content", r.s("content"), "createTime", State.fmt(System.currentTimeMillis())));
            return "提交成功";
        });
        s.api("appUser/findServiceRecordList", r -> {
            Rec u = r.user();
            List<Rec> l = new ArrayList<>();
            for (int i = r.st.orders.size() - 1; i >= 0; i--) {   // newest first
                Rec o = r.st.orders.get(i);
                if (o.n("appUserId") != u.n("id")) continue;
                l.add(o.pick("orderType", "orderNumber", "createTime", "serviceProName", "serviceProPhone", "serviceProAddress")
                        .with("orderStatus", o.s("orderStatus"), "name", o.s("setMealName").isEmpty() ? State.TYPE_NAME[o.i("orderType")] : o.s("setMealName")));
            }
            l.sort((a, b) -> b.s("createTime").compareTo(a.s("createTime")));
            return r.page(l, 10);
        });
        // The customer confirms the offer (an insurance order also names the set meal chosen).
        s.api("appUser/orderConfirm", r -> {
            Rec o = r.st.order(r.user(), r.s("orderNumber"));
            if (o == null) throw new Fail(1, "订单不存在");
            if (o.i("orderStatus") != 1) throw new Fail(1, "订单当前状态不需要确认");
            if (r.has("setMealId")) {
                Rec meal = find(r.st.list("insuranceMeals"), r.i("setMealId", 0));
                if (meal == null) throw new Fail(1, "套餐不存在");
                o.with("setMealId", meal.n("id"), "setMealName", meal.s("name"), "servicePrice", meal.n("totalPrice"));
            }
            o.with("orderStatus", 2, "isConfirm", 0, "cusConfirmTime", State.fmt(System.currentTimeMillis()));
            r.st.orderNotice(o);
            return "确认成功";
        });
        s.api("appUser/orderEvaluate", r -> {
            Rec o = r.st.order(r.user(), r.s("orderNumber"));
            if (o == null) throw new Fail(1, "订单不存在");
            if (o.i("orderStatus") != 4) throw new Fail(1, "订单当前不可评价");
            o.with("orderStatus", 5, "serviceProEval", r.s("serviceProEval"), "customerServiceEval", r.s("customerServiceEval"));
            r.st.orderNotice(o);
            return "评价成功";
        });
        s.api("rongCloud/getCSRongCloudUserId", r -> {
            r.user();
            for (Rec cs : r.st.list("customerService"))
                if (cs.s("type").equals(r.s("type"))) return cs.s("rongCloudUserId");
            throw new Fail(1, "暂无在线客服");
        });
        s.api("rongCloud/saveHis", r -> {
            r.user();
            return "保存成功";
        });
    }

    static Rec find(List<Rec> l, long id) {
        for (Rec x : l) if (x.n("id") == id) return x;
        return null;
    }

    /** The code sent to the phone (with the msgId when one is given), unused and under 10 minutes old. */
    private static void checkCode(Req r) {
        if (!r.has("code")) throw new Fail(1, "请输入验证码");
        for (int i = r.st.codes.size() - 1; i >= 0; i--) {
            Rec c = r.st.codes.get(i);
            if (!c.s("phone").equals(r.s("phone")) || (r.has("msgId") && !c.s("msgId").equals(r.s("msgId")))) continue;
            if (!c.s("code").equals(r.s("code")) || Boolean.TRUE.equals(c.get("used"))) break;
            if (System.currentTimeMillis() - c.n("time") > 600_000L) throw new Fail(1, "验证码已过期");
            c.put("used", true);
            return;
        }
        throw new Fail(1, "验证码错误");
    }

    private static Rec login(Req r, Rec u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        r.st.tokens.put(token, u.n("id"));
        return Rec.of("tokenId", token, "userPhone", u.s("phone"), "linkname", u.s("userName"), "userHead", u.s("userHead"),
                "rongCloudToken", "rc-" + token.substring(0, 12), "rongCloudUserId", u.s("rongCloudUserId"),
                "drivingLicensePic", u.s("drivingLicensePic"), "strongInsurancePic", u.s("strongInsurancePic"));
    }
}
