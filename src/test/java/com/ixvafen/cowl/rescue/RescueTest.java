/*
 * Robolectric tests that drive the app's rescue flows against a stub server: buying the rescue
 * service, requesting rescue, the service chat and the video-call check screen. Each test first
 * seeds or trims `server.state` (payments, product lists, customer-service list), then calls
 * `home()`, because login and the home refresh read that state. Robolectric records a started
 * screen without running it, so a test takes the recorded intent with `started`, builds the screen
 * itself with `open`, and passes results back with `receiveResult`. Outcomes are checked on the
 * screens, in toasts and dialogs, and in the orders, payments and platform calls the stub server
 * logged.
 */
package com.ixvafen.cowl.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.AddNewVehicleActivity;
import com.ixvafen.cowl.ui.activity.AssistanceActivity;
import com.ixvafen.cowl.ui.activity.AssistanceActivity2;
import com.ixvafen.cowl.ui.activity.AssistanceCenter.AssistantCenterActivity;
import com.ixvafen.cowl.ui.activity.AssistanceConversation;
import com.ixvafen.cowl.ui.activity.FindAllCarBrandActivity;
import com.ixvafen.cowl.ui.activity.RescueServiceActivity;
import com.ixvafen.cowl.ui.activity.Test2Activity;
import com.ixvafen.cowl.ui.fragment.HomePageFragment;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.synedex.ecarvideocall.call.activity.CheckActivity;
import com.synedex.ecarvideocall.call.activity.RescueLiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import stubserver.Rec;

/** Rescue: buying the service, requesting rescue, the service chat and the video-call entry. */
public class RescueTest extends AppTest {
    /**
     * Set only by `home()`; `homePage()` and `center()` dereference it, so they need `home()` to
     * have run first.
     */
    private MainActivity main;

    /** Logs in and opens the main screen, which stores the default vehicle's ids and sn. */
    private MainActivity home() {
        login();
        // `setup()` runs create, start and resume, so the home page starts loading the default
        // vehicle at once.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A nonzero brand id in `MapUtils` shows that the default vehicle's data has been stored.
        waitFor(() -> MapUtils.getCarbrandId(RuntimeEnvironment.getApplication()) != 0);
        waitForRequests();   // the rest of Home's refresh, whose late toasts would pass for the next screen's
        return main;
    }

    /**
     * Runs the full create-to-resume lifecycle with the given intent, which is usually one that
     * `started` took from another screen.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup();
    }

    /** Waits for the screen a starts for class c. */
    private static Intent started(Activity a, Class<?> c) {
        // A one-element array lets the lambda hand the found intent out, since a lambda may only
        // capture effectively final locals.
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = startedScreen(a, c)) != null);
        return i[0];
    }

    /** A click; ButterKnife takes one click per looper turn. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper also runs whatever the click posted, so toasts and dialogs can be
        // read right after `tap` returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest AlertDialog shown (a loading dialog shown after it is passed over). */
    private static AlertDialog dialog() {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest entry, so for shown dialogs [AlertDialog, loading dialog] the
        // AlertDialog is returned; the result is null when no AlertDialog was shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    private static void confirm() {
        // Needs an AlertDialog to be shown; with none, `dialog()` is null and this line throws.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object o, String name) {
        try {
            // `getDeclaredField` searches only the object's own class, so a field declared in a
            // superclass ends in an `AssertionError` that fails the test.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private HomePageFragment homePage() {
        // The home page is the fragment placed in the main activity's content container.
        return (HomePageFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_main_fl_content);
    }

    /** The rescue centre as the app holds it: opened with the home page's default vehicle. */
    private AssistantCenterActivity center() {
        Intent i = new Intent(main, AssistantCenterActivity.class)
                .putExtra("defaultVehicleData", (Serializable) field(homePage(), "defaultVehicleInfo"));
        AssistantCenterActivity c = open(AssistantCenterActivity.class, i).get();
        // Both values come from server answers: the chat target id and the rescue disclosure.
        // Waiting for them means later taps on the centre find them already loaded.
        waitFor(() -> field(c, "rongTargetId") != null && field(c, "aidInfo") != null);
        return c;
    }

    private static Rec lastOrder() {
        // The newest order. It throws when there are none, so callers first wait for the order
        // count to grow.
        return server.state.orders.get(server.state.orders.size() - 1);
    }

    private static void paid(String product) {
        // A SUCCESS payment record for the stub vehicle's sn. The price 26800 is in hundredths of
        // a yuan and matches the 268.00 yuan shown on the purchase screen.
        server.state.payments.add(Rec.of("orderNumber", "PAID1", "appUserId", 1L, "vehicleId", "1", "sn", "862100000000001",
                "product", product, "productName", "", "price", 26800L, "status", "SUCCESS", "createTime", "2026-01-01 10:00:00"));
    }

    // Home → 道路救援 with nothing paid: products and price from the server, the vehicle step, WeChat, unpaid.
    @Test
    public void buyRescueServiceFromHomeGoesToWeChatAndStaysUnpaid() {
        home();
        tap(main, R.id.fragment_home_page_ll_assistance);
        AssistanceActivity buy = open(AssistanceActivity.class, started(main, AssistanceActivity.class)).get();
        // The price text comes from the server's product list, so its appearance shows that the
        // list has loaded.
        waitFor(() -> screen(buy).contains("268元/年"));
        tap(buy, R.id.activity_assistance_pay_service);
        assertEquals("即将跳转车辆信息页面，请核对或完善车辆信息，否则将不能开通服务。", shadowOf(dialog()).getMessage());
        confirm();
        Intent step = started(buy, AddNewVehicleActivity.class);
        assertEquals("ACCIDENT_TO_ASSIST_RESCUE", step.getStringExtra("payProduct"));
        ActivityController<AddNewVehicleActivity> pc = open(AddNewVehicleActivity.class, step);
        AddNewVehicleActivity pay = pc.get();
        String s = screen(pay);
        // The payment step shows the default vehicle's plate, the product name and the price
        // formatted to two decimals.
        assertTrue(s, s.contains("京A12345") && s.contains("开通服务：一年事故协助+道路救援服务") && s.contains("价格：268.00元"));
        tap(pay, R.id.activity_add_new_vehicle_btn_save);
        TextView state = pay.findViewById(R.id.activity_add_new_vehicle_tv_pay_state);
        // Saving creates the payment on the server, and the screen then waits for the WeChat
        // result.
        waitFor(() -> state.getText().toString().equals("支付状态：等待微信支付结果"));
        assertEquals(1, server.state.payments.size());
        Rec p = server.state.payments.get(0);
        // The one record was created as NOTPAY at 26800 for the vehicle's sn; the test itself
        // never marks it paid.
        assertEquals("ACCIDENT_TO_ASSIST_RESCUE/26800/NOTPAY/862100000000001", p.s("product") + "/" + p.s("price") + "/" + p.s("status") + "/" + p.s("sn"));
        pc.pause().resume();   // back from WeChat (nothing installed): the order is asked for
        // On resume the order status is queried, and NOTPAY is shown as unpaid.
        waitFor(() -> state.getText().toString().equals("支付状态：未支付"));

        // An unpaid order opens no service: the tile leads to the purchase again.
        tap(main, R.id.fragment_home_page_ll_assistance);
        assertNotNull(started(main, AssistanceActivity.class));
    }

    // Rule: a product list other than the four expected gives the fixed 99 yuan combined product.
    @Test
    public void unexpectedProductListFallsBackToTheFixedProduct() {
        // Removing one product leaves three instead of the four expected, which triggers the
        // fallback.
        server.state.lists.get("payProducts").remove(0);
        home();
        AssistanceActivity buy = open(AssistanceActivity.class, new Intent(main, AssistanceActivity.class)).get();
        waitFor(() -> screen(buy).contains("99元/年"));
        tap(buy, R.id.activity_assistance_pay_service);
        confirm();
        Intent step = started(buy, AddNewVehicleActivity.class);
        assertEquals("ACCIDENT_TO_ASSIST_RESCUE", step.getStringExtra("payProduct"));
        assertEquals("一年事故协助+道路救援服务", step.getStringExtra("productName"));
        // 9900 hundredths of a yuan is the 99 yuan shown on the purchase screen.
        assertEquals(9900, step.getIntExtra("totalFee", 0));
    }

    // Rule: a product already paid is not ordered again, and the purchase screen closes.
    @Test
    public void paidProductIsNotOrderedAgainAndThePurchaseCloses() {
        paid("ACCIDENT_TO_ASSIST_RESCUE");
        home();
        AssistanceActivity buy = open(AssistanceActivity.class, new Intent(main, AssistanceActivity.class)).get();
        waitFor(() -> screen(buy).contains("268元/年"));
        tap(buy, R.id.activity_assistance_pay_service);
        confirm();
        Intent step = started(buy, AddNewVehicleActivity.class);
        AddNewVehicleActivity pay = open(AddNewVehicleActivity.class, step).get();
        tap(pay, R.id.activity_add_new_vehicle_btn_save);
        // Saving a product already paid closes the payment step itself and creates no order.
        waitFor(pay::isFinishing);
        assertEquals("该服务已开通", ShadowToast.getTextOfLatestToast());
        // Still only the seeded record: no new payment was created.
        assertEquals(1, server.state.payments.size());
        // Results are not delivered automatically here, so the payment step's result code and
        // intent are handed back by hand; the purchase screen then closes.
        shadowOf(buy).receiveResult(step, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertTrue(buy.isFinishing());
    }

    // The rescue centre's disclosure and emergency number; the request form sent with the car's position.
    @Test
    public void requestRescueSendsTheFormAndThePosition() {
        home();
        AssistantCenterActivity c = center();
        tap(c, R.id.activity_assistance_center_emergency_rescue);
        // The disclosure text is read from the stub state, so the dialog is compared with exactly
        // what the server sent.
        String disclosure = ((Rec) server.state.misc.get("disclosure")).s("aidInfo");
        assertEquals(disclosure, shadowOf(dialog()).getMessage());
        confirm();
        // Confirming the disclosure starts a dial intent for the emergency number.
        Intent dial = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:12345678900", dial.getAction() + " " + dial.getDataString());

        tap(c, R.id.activity_assistance_center_assistant);
        AssistanceActivity2 a = open(AssistanceActivity2.class, started(c, AssistanceActivity2.class)).get();
        String s = screen(a);
        // The form is filled in advance with the car's position address, its brand and model, its
        // plate and the user's phone.
        assertTrue(s, s.contains("北京市东城区东长安街1号") && s.contains("奥迪-A4L") && s.contains("京A12345") && s.contains("13800000000"));
        // Picks the rescue kind that the order later records as aidType 5.
        tap(a, R.id.activity_assistance2_tv_shigu);
        tap(a, R.id.activity_assistance2_stv_car_type);
        Intent brands = started(a, FindAllCarBrandActivity.class);
        FindAllCarBrandActivity f = open(FindAllCarBrandActivity.class, brands).get();
        // Retried until the brand list has loaded and a visible row with exactly this text accepts
        // the click.
        waitFor(() -> clickText(f.getWindow().getDecorView(), "丰田"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_find_all_car_brandId_lv) != null);
        ListView models = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_find_all_car_brandId_lv);
        // `populateItems` makes the ListView create its rows, so the first model's row can be
        // clicked.
        shadowOf(models).populateItems();
        models.performItemClick(models.getAdapter().getView(0, null, models), 0, 0);
        // Hands the chosen brand and model back to the form, as the finished brand screen would.
        shadowOf(a).receiveResult(brands, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        ((EditText) a.findViewById(R.id.activity_assistance2_et_car_number)).setText("京C24680");
        ((EditText) a.findViewById(R.id.activity_assistance2_et_assistance_username)).setText("李四");
        ((EditText) a.findViewById(R.id.activity_assistance2_remark_edit)).setText("追尾，前保险杠受损");
        // The count before submitting; waiting for exactly one more order shows that this submit
        // made it.
        int before = server.state.orders.size();
        tap(a, R.id.activity_assistance2_btn_commit);
        waitFor(() -> server.state.orders.size() == before + 1);
        Rec o = lastOrder();
        assertEquals("1/5/事故救援/丰田/凯美瑞/京C24680/李四/13800000000/追尾，前保险杠受损",
                String.join("/", o.s("orderType"), o.s("aidType"), o.s("aidPlan"), o.s("carBrand"), o.s("carType"),
                        o.s("carNumber"), o.s("userName"), o.s("userPhone"), o.s("remark")));
        // The position is sent with six decimals, together with the address text.
        assertEquals("39.908700/116.397500/北京市东城区东长安街1号", o.s("lat") + "/" + o.s("lng") + "/" + o.s("address"));

        // The success AlertDialog appears only after the order request returns, so it is awaited
        // rather than read at once.
        waitFor(() -> dialog() != null && dialog().isShowing() && "提交成功".equals(shadowOf(dialog()).getMessage().toString()));
        confirm();
        // Confirming starts two screens: the service chat, and the rescue centre again with the
        // `exist` flag.
        Intent chat = shadowOf(a).getNextStartedActivity(), back = shadowOf(a).getNextStartedActivity();   // latest first
        assertEquals(AssistantCenterActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("exist", false));
        assertEquals("kf_rescue/救援客服,1", chat.getData().getQueryParameter("targetId") + "/" + chat.getData().getQueryParameter("title"));
    }

    // Rules: the required fields, and a remark only for towing and accident rescue.
    @Test
    public void rescueFormNeedsAContactAndSendsRemarkOnlyForTowingOrAccident() {
        home();
        AssistantCenterActivity c = center();
        tap(c, R.id.activity_assistance_center_assistant);
        AssistanceActivity2 a = open(AssistanceActivity2.class, started(c, AssistanceActivity2.class)).get();
        int before = server.state.orders.size();
        tap(a, R.id.activity_assistance2_btn_commit);
        // The contact is checked first: with every field left as it was, the contact message is
        // shown.
        assertEquals("紧急联系人不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.activity_assistance2_et_assistance_username)).setText("李四");
        ((EditText) a.findViewById(R.id.activity_assistance2_et_car_number)).setText("");
        tap(a, R.id.activity_assistance2_btn_commit);
        // With a contact present, the blank plate is the next field refused.
        assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
        waitForRequests();
        // After every request has finished, the order count is unchanged, so neither failed submit
        // reached the server.
        assertEquals(before, server.state.orders.size());

        ((EditText) a.findViewById(R.id.activity_assistance2_et_car_number)).setText("京A12345");
        ((EditText) a.findViewById(R.id.activity_assistance2_remark_edit)).setText("左后轮扎胎");
        tap(a, R.id.activity_assistance2_tv_huantai);
        // Choosing tire change hides the remark field.
        assertEquals(View.GONE, a.findViewById(R.id.activity_assistance2_remark_edit).getVisibility());
        tap(a, R.id.activity_assistance2_btn_commit);
        waitFor(() -> server.state.orders.size() == before + 1);
        Rec o = lastOrder();
        // The remark typed earlier is sent empty, and brand and model come from the default
        // vehicle because none were chosen.
        assertEquals("3/换胎救援//奥迪/A4L", o.s("aidType") + "/" + o.s("aidPlan") + "/" + o.s("remark") + "/" + o.s("carBrand") + "/" + o.s("carType"));
    }

    // The service user id from the server; the chat screen opens on the kit's URI with its title.
    @Test
    public void customerServiceChatOpensWithTheServerUserAndTitle() {
        home();
        AssistantCenterActivity c = center();
        // The chat target id is the one in the server's customer-service list.
        assertEquals("kf_rescue", field(c, "rongTargetId"));
        tap(c, R.id.activity_assistance_center_fault_consultation);
        Intent chat = shadowOf(c).getNextStartedActivity();
        assertEquals("kf_rescue", chat.getData().getQueryParameter("targetId"));
        assertEquals(AssistanceConversation.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        AssistanceConversation conv = open(AssistanceConversation.class, chat).get();
        assertEquals("故障咨询客服", ((TextView) conv.findViewById(R.id.toolbar_tv_title)).getText().toString());
        // The chat screen keeps order type "1" for this entry.
        assertEquals("1", field(conv, "orderType"));
    }

    // Error path: no service user online.
    @Test
    public void noCustomerServiceOnlineShowsTheMessage() {
        // An empty customer-service list means no one is online.
        server.state.lists.get("customerService").clear();
        home();
        Intent i = new Intent(main, AssistantCenterActivity.class)
                .putExtra("defaultVehicleData", (Serializable) field(homePage(), "defaultVehicleInfo"));
        AssistantCenterActivity c = open(AssistantCenterActivity.class, i).get();
        // The centre reports this as it opens, before any tap.
        waitFor(() -> ShadowToast.showedToast("暂无在线客服"));
        waitForRequests();   // the screen's other answers, before the latest toast is read
        tap(c, R.id.activity_assistance_center_fault_consultation);
        // Tapping the consultation entry then gives its own message and starts nothing.
        assertEquals("暂时无客服在线", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(c).getNextStartedActivity());
    }

    // The video-call entries open the rescue part, which logs the device in and stops at the membership check.
    @Test
    public void rescueCallEntriesOpenTheCheckWhichFindsNoValidMembership() {
        paid("ACCIDENT_TO_ASSIST_RESCUE");   // marked paid by the test: the server never does
        home();
        tap(main, R.id.fragment_home_page_ll_assistance);   // the payment records lead to the rescue service
        // With a paid record, the home tile leads to the rescue service screen instead of the
        // purchase screen.
        RescueServiceActivity rescue = open(RescueServiceActivity.class, started(main, RescueServiceActivity.class)).get();
        tap(rescue, R.id.activity_rescue_service_accident);
        Intent accident = started(rescue, CheckActivity.class);
        // The accident entry opens the check screen with sosType 13 and the vehicle's sn as imei.
        assertEquals("13/862100000000001", accident.getIntExtra("sosType", 0) + "/" + accident.getStringExtra("imei"));

        tap(main, R.id.fragment_home_page_ll_assistance);   // the paid product is known now: the call starts at once
        Intent call = started(main, CheckActivity.class);
        // The tile's direct call uses sosType 3.
        assertEquals("3/862100000000001", call.getIntExtra("sosType", 0) + "/" + call.getStringExtra("imei"));
        CheckActivity check = open(CheckActivity.class, call).get();
        waitFor(() -> screen(check).contains("服务已关闭"));
        String s = screen(check);
        // The membership check ends with the service closed and no rescue button.
        assertTrue(s, s.contains("当前服务不可用") && !s.contains("发起道路救援"));
        assertTrue(server.state.platform.toString(), server.state.platform.stream()
                .anyMatch(r -> r.s("path").equals("partner/login") && r.s("imei").equals("862100000000001")));

        tap(main, R.id.fragment_home_page_ll_weizhang_query);
        // The violation tile uses sosType 14.
        assertEquals(14, started(main, CheckActivity.class).getIntExtra("sosType", 0));
        ActivityController<Test2Activity> t = Robolectric.buildActivity(Test2Activity.class).setup();
        // `Test2Activity` finishes at once after starting the same check with sosType 14.
        assertTrue(t.get().isFinishing());
        Intent violation = started(t.get(), CheckActivity.class);
        assertEquals("14/862100000000001", violation.getIntExtra("sosType", 0) + "/" + violation.getStringExtra("imei"));
    }

    // Error path: a device the platform does not know is refused at login.
    @Test
    public void unknownDeviceIsRefusedByThePlatform() {
        Intent call = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtra("sosType", 3).putExtra("imei", "869999000000009");
        CheckActivity check = open(CheckActivity.class, call).get();
        // The platform refuses the unknown imei, and the check screen shows that the terminal is
        // not registered.
        waitFor(() -> screen(check).contains("终端未注册"));
        assertTrue(screen(check).contains("提示"));
        // With the device refused, the start-call button stays hidden.
        assertEquals(View.GONE, check.findViewById(com.synedex.ecarvideocall.call.R.id.bt_startcall).getVisibility());
    }

    // A road-rescue call reports its own type in the emergency upload.
    @Test
    public void roadRescueCallReportsRoadRescueType() {
        Intent check = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtra("sosType", 3).putExtra("imei", "862100000000001");
        CheckActivity c = open(CheckActivity.class, check).get();
        waitFor(() -> screen(c).contains("服务已关闭"));   // the device user is stored
        Intent call = new Intent(c, RescueLiveActivity.class).putExtra("ECARCALL_FORM", "videoLifeRescue").putExtra("ECARCALL_SOS_TYPE", 3)
                .putExtra("ECARCALL_SOS_REQTYPE", "1").putExtra("ECARCALL_SOS_DIRECT", true);
        ActivityController<RescueLiveActivity> live = open(RescueLiveActivity.class, call);
        // The emergency upload is sent asynchronously, so the test waits until the platform log
        // holds it.
        waitFor(() -> server.state.platform.stream().anyMatch(r -> r.s("path").equals("sos/emergency")));
        Rec sos = server.state.platform.stream().filter(r -> r.s("path").equals("sos/emergency")).findFirst().get();
        assertEquals("3/862100000000001", sos.s("sosType") + "/" + sos.s("imei"));
        live.get().findViewById(com.synedex.ecarvideocall.call.R.id.ib_wait_close).performClick();   // hung up: the call screen closes
        // Drives the live screen to destroy so that it does not outlive the test.
        live.pause().stop().destroy();
    }

    // The order details: OrdersTest.pagedOrderListOpensTheDetailOfEachType.

    /** Clicks the shown TextView holding exactly this text. */
    private static boolean clickText(View v, String text) {
        // An invisible view is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return false;
        // Returns what `performClick` returns, true only when a listener handled it; otherwise the
        // caller's `waitFor` tries again.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        // Searches depth-first and stops at the first match.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
