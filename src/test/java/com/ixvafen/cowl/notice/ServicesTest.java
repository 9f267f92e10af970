/*
 * Robolectric tests that drive the app's service screens against a stub server and then check both
 * the screens and the server's recorded state. The screens covered are complaints, the daily
 * violation query, service renewal, settings with log-out, the debug screens, and the refuelling
 * partner page. Each test opens screens the way the app does, using the shared helpers `main`,
 * `click`, `open`, `startedScreen` and `waitFor`. It acts on views, then polls until
 * `server.state`, a toast or the view text shows the result, because the app's requests are
 * answered asynchronously. The small helpers here only read that shared server state, or the
 * application's registered receivers.
 */
package com.ixvafen.cowl.notice;

import static com.ixvafen.cowl.notice.NoticeTest.click;
import static com.ixvafen.cowl.notice.NoticeTest.main;
import static com.ixvafen.cowl.notice.NoticeTest.open;
import static com.ixvafen.cowl.notice.NoticeTest.row;
import static com.ixvafen.cowl.notice.NoticeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.AddNewVehicleActivity;
import com.ixvafen.cowl.ui.activity.LoginActivity;
import com.ixvafen.cowl.ui.activity.Main2Activity;
import com.ixvafen.cowl.ui.activity.MoneyActivity;
import com.ixvafen.cowl.ui.activity.RefuelingDiscountActivity;
import com.ixvafen.cowl.ui.activity.RenewFeeActivity;
import com.ixvafen.cowl.ui.activity.RenewHistoryActivity;
import com.ixvafen.cowl.ui.activity.ServiceAdviceActivity;
import com.ixvafen.cowl.ui.activity.SettingActivity;
import com.ixvafen.cowl.ui.activity.ViolationQueryActivity;
import com.ixvafen.cowl.ui.activity.WechatShare4S_StoreActivity;
import com.ixvafen.cowl.ui.mvp.test.TestActivity;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Rec;
import stubserver.State;
import zenvivel.net.ejy_core.util.JsToAndroid;
import zenvivel.net.ejy_core.weight.SelectMapDialog;

/** Complaints, violations, renewal, settings, the debug screens, and the refuelling partner page with its map-navigation bridge. */
public class ServicesTest extends AppTest {
    /** The main screen with its Mine tab shown. */
    private static MainActivity mine() {
        // Starts from the main screen and switches to the Mine tab. The wait is needed because the
        // tab's fragment only attaches after the click, so the wallet view is not there at once.
        MainActivity m = main();
        click(m, R.id.activity_main_tv_mine);
        waitFor(() -> m.findViewById(R.id.fragment_mine_wallet) != null);
        return m;
    }

    /** The receivers registered for the app's ExitApp broadcast. */
    private static long exitReceivers(Activity a) {
        // Counts the registered receivers whose filter has the "ExitApp" action. Taking the count
        // before and after destroying a screen shows whether that screen unregistered its own
        // receiver.
        return shadowOf(a.getApplication()).getRegisteredReceivers().stream().filter(w -> w.intentFilter.hasAction("ExitApp")).count();
    }

    /**
     * Linear search of the server's vehicles by numeric id. Returns null when no vehicle matches,
     * and the first one when several do.
     */
    private static Rec vehicle(long id) {
        for (Rec v : server.state.vehicles) if (v.n("id") == id) return v;
        return null;
    }

    /**
     * Reads the server's per-day query counter, keyed by today's day string plus a fixed suffix.
     * The tests expect "" before any query that day and "1" after one.
     */
    private static String violationQueries() {
        return server.state.misc.s("violationQueries" + State.day(System.currentTimeMillis()) + "YOUR_APP_KEY");
    }

    @Test
    public void complaintCategoryAndTextReachTheServerAndEmptyTextIsRefused() {
        MainActivity m = mine();
        // In this build the wallet entry of the Mine tab is what starts the complaint screen.
        click(m, R.id.fragment_mine_wallet);
        ServiceAdviceActivity a = open(ServiceAdviceActivity.class, startedScreen(m, ServiceAdviceActivity.class));
        // Choosing this category is what makes the server record orderType "2" below.
        click(a, R.id.activity_service_advice_baoyang);
        EditText text = a.findViewById(R.id.activity_service_advice_remark_edit);
        text.setText("保养等待时间太长");
        click(a, R.id.activity_service_maintain_btn_commit);
        // Submission is asynchronous, so the test polls until the server holds exactly one
        // complaint before reading its fields.
        waitFor(() -> server.state.complaints.size() == 1);
        assertEquals("2", server.state.complaints.get(0).s("orderType"));
        assertEquals("保养等待时间太长", server.state.complaints.get(0).s("content"));
        waitFor(() -> ShadowToast.showedToast("提交成功，感谢您的建议"));
        // After success the text field is cleared, so the next commit below sends empty text.
        assertEquals("", text.getText().toString());

        // The screen sends an empty text as it is; the server's refusal is shown.
        click(a, R.id.activity_service_maintain_btn_commit);
        waitFor(() -> ShadowToast.showedToast("内容不能为空"));
        // The count staying at 1 shows that the refused empty complaint was not stored.
        assertEquals(1, server.state.complaints.size());
    }

    @Test
    public void violationQueryAnswersForTheVehicleOnceADay() {
        MainActivity m = main();
        click(m, R.id.fragment_home_page_ll_weizhang_query);
        // The query screen is started only after Home has its vehicle, so the test waits for a
        // started intent instead of reading it at once.
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        Intent i = startedScreen(m, ViolationQueryActivity.class);
        // The frame number handed to the query screen comes from the logged-in user's vehicle.
        assertEquals("LFV2A21K6E4123456", i.getStringExtra("frameNo"));
        ViolationQueryActivity a = open(ViolationQueryActivity.class, i);
        ListView lv = a.findViewById(R.id.violation_query_lv_listview);
        // The stub's violations for this vehicle give two list rows.
        waitFor(() -> rows(lv) == 2);
        assertTrue(ShadowToast.showedToast("查询到违章记录！"));
        String shown = screen(a);
        assertTrue(shown.contains("京A12345") && shown.contains("6分") && shown.contains("350元"));
        // Each row carries its own points and fine, here 6 points and 200 yuan for the first one.
        assertTrue(row(lv, 0).contains("机动车不按交通信号灯规定通行") && row(lv, 0).contains("扣分：6分 罚款：200元"));
        // A single successful query raises the day's counter from "" to "1".
        assertEquals("1", violationQueries());

        // A second query the same day is refused on the phone; the server is not asked again.
        ViolationQueryActivity again = open(ViolationQueryActivity.class, i);
        // `settle` lets pending work run without waiting for a change, since nothing on the server
        // should change here.
        settle();
        assertTrue(ShadowToast.showedToast("一天内只能免费查询一次违章"));
        assertEquals(0, rows((ListView) again.findViewById(R.id.violation_query_lv_listview)));
        // The counter staying at "1" proves the phone refused the query without asking the server.
        assertEquals("1", violationQueries());
    }

    @Test
    public void aShortEngineNumberSendsTheUserToFixTheVehicleThenTheQueryRuns() {
        // The engine number must give its last six characters, so five characters fails the
        // screen's check.
        vehicle(1).put("engineNumber", "12345");             // five characters: too short
        MainActivity m = main();
        click(m, R.id.fragment_home_page_ll_weizhang_query);
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        ViolationQueryActivity a = open(ViolationQueryActivity.class, startedScreen(m, ViolationQueryActivity.class));
        assertTrue(ShadowToast.showedToast("请填写车架号和发动机号后6位"));
        // The screen opens the vehicle editor after a delay, so the main looper is advanced 2000
        // ms before the started intent is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent edit = startedScreen(a, AddNewVehicleActivity.class);
        // The editor is told that it comes from the violation query and that it opens in update
        // mode, not add mode.
        assertTrue(edit.getBooleanExtra(ViolationQueryActivity.FROM_Vilation, false));
        assertEquals(AddNewVehicleActivity.FLAG_UPDATE, edit.getStringExtra(AddNewVehicleActivity.FLAG_INTER_ADD_NEW_VEHICLE_ACTIVITY));
        // No query reached the server while the engine number was too short.
        assertEquals("", violationQueries());

        // The user completes the engine number and saves; back on the query screen it asks again with the saved numbers.
        AddNewVehicleActivity editor = open(AddNewVehicleActivity.class, edit);
        ((EditText) editor.findViewById(R.id.activity_add_new_vehicle_et_engine)).setText("CSS123456");
        click(editor, R.id.activity_add_new_vehicle_btn_save);
        waitFor(editor::isFinishing);
        assertEquals("CSS123456", vehicle(1).s("engineNumber"));
        // This plays the editor's OK result back to the query screen, which is what makes it query
        // again with the saved numbers.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> ShadowToast.showedToast("查询到违章记录！"));
        assertEquals("1", violationQueries());
    }

    @Test
    public void renewShowsTheServicePeriodThreePackagesAndPayingLeavesAnUnpaidOrder() {
        MainActivity m = mine();
        click(m, R.id.activity_setting_renew);
        // The screen is built through a controller, not `open`, so the test can later pause and
        // resume it as if returning from WeChat.
        ActivityController<RenewFeeActivity> c = Robolectric.buildActivity(RenewFeeActivity.class, startedScreen(m, RenewFeeActivity.class)).setup();
        RenewFeeActivity a = c.get();
        // Both the remaining days and the last package price must be shown before the text is
        // read, since they arrive from separate answers.
        waitFor(() -> screen(a).contains("(剩余80天)") && screen(a).contains("268元"));
        String shown = screen(a);
        assertTrue(shown.contains(vehicle(1).s("activetime")) && shown.contains(vehicle(1).s("servicelife")) && shown.contains("(剩余80天)"));
        assertTrue(shown.contains("续费一年") && shown.contains("98元") && shown.contains("续费两年") && shown.contains("188元")
                && shown.contains("续费三年") && shown.contains("268元"));
        // With no choice made, the three-year package is selected and its 268 yuan price is shown.
        assertEquals("268元", ((android.widget.TextView) a.findViewById(R.id.activity_renew_price)).getText().toString());

        click(a, R.id.activity_renew_package_first);
        assertEquals("98元", ((android.widget.TextView) a.findViewById(R.id.activity_renew_price)).getText().toString());
        click(a, R.id.activity_renew_pay);
        waitFor(() -> server.state.payments.size() == 1);
        Rec pay = server.state.payments.get(0);
        assertEquals("RENEW_ONE_YEAR", pay.s("product"));
        // The price is sent in fen, so 98 yuan becomes 9800.
        assertEquals(9800, pay.n("price"));
        // The order is tied to the vehicle's device sn.
        assertEquals("862100000000001", pay.s("sn"));
        assertEquals("京A12345-续费一年", pay.s("productName"));
        waitForRequests();   // the payment's answer handled before the screen comes back from WeChat
        c.pause().resume();                                  // back from WeChat: the order is asked for
        waitFor(() -> ShadowToast.showedToast("未支付"));
        // After the status query, the stub's order is still marked NOTPAY, which matches the
        // toast.
        assertEquals("NOTPAY", pay.s("status"));

        click(a, R.id.toolbar_tv_order_history);
        // The history screen lists the single unpaid order, including its order number from the
        // server.
        RenewHistoryActivity h = open(RenewHistoryActivity.class, startedScreen(a, RenewHistoryActivity.class));
        ListView lv = h.findViewById(R.id.activity_renew_history_listview);
        waitFor(() -> rows(lv) == 1);
        assertTrue(row(lv, 0).contains("套餐：续费一年") && row(lv, 0).contains("98元") && row(lv, 0).contains(pay.s("orderNumber")));
    }

    @Test
    public void renewOffersNoPaymentBeyond300DaysOrWithoutAService() {
        // Puts the service end 400 days from now, beyond the 300-day limit, so the payment list
        // must stay hidden. The `L` suffix keeps the millisecond product in long arithmetic.
        vehicle(1).put("servicelife", State.day(System.currentTimeMillis() + 400 * 86_400_000L));
        main();
        RenewFeeActivity a = open(RenewFeeActivity.class, null);
        waitFor(() -> screen(a).contains("剩余"));
        assertEquals(View.GONE, a.findViewById(R.id.activity_renew_pay_lv).getVisibility());

        vehicle(1).put("servicelife", "");                   // the server answers code 30
        RenewFeeActivity none = open(RenewFeeActivity.class, null);
        waitFor(() -> ShadowToast.showedToast("该设备暂无可续费的服务"));
        assertEquals(View.GONE, none.findViewById(R.id.activity_renew_pay_lv).getVisibility());
        // With no service, the remaining-date field is left empty and not filled with a stale
        // value.
        assertEquals("", ((android.widget.TextView) none.findViewById(R.id.activity_renew_remain_date)).getText().toString());
    }

    @Test
    public void settingsOilPriceIsReadAndSavedAndLogOutEndsTheSessionAndTheAccountScreensOpen() {
        // Log in first, because settings are read for the user with key 1L on the server.
        login();
        server.state.settings.get(1L).put("oilPrice", 6.8);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup();
        SettingActivity s = settings.get();
        waitFor(() -> screen(s).contains("6.8元/L"));
        click(s, R.id.activity_setting_stv_oil);
        Dialog d = ShadowDialog.getLatestDialog();
        // The oil-price dialog reuses the insurance dialog's layout, so its field and button have
        // those ids.
        assertTrue(d.isShowing() && texts(d.getWindow().getDecorView()).contains("油价(元/L):"));
        ((EditText) d.findViewById(R.id.dialog_activity_insurance_layout_et)).setText("6.5");
        d.findViewById(R.id.dialog_activity_insurance_layout_btn_commit).performClick();
        // The exact double comparison is sound here because the server stores the parsed 6.5 as
        // sent.
        waitFor(() -> server.state.settings.get(1L).d("oilPrice") == 6.5);
        d.dismiss();

        // The token is read before log-out so the test can check afterwards that the server
        // dropped it.
        String token = ShareParamUtils.getStringParam(s, "tokenId", "");
        click(s, R.id.activity_setting_loginout);
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertNotNull(startedScreen(s, LoginActivity.class));
        assertTrue(s.isFinishing());   // Back from the login screen does not lead back into the app
        // The "x" default shows the key is present but emptied, not missing.
        assertEquals("", ShareParamUtils.getStringParam(s, "tokenId", "x"));
        assertFalse(server.state.tokens.containsKey(token));
        // The receiver count is taken before the settings screen is destroyed. The assertion below
        // then expects exactly one fewer.
        long exitReceivers = exitReceivers(s);
        settings.pause().stop().destroy();
        assertEquals(exitReceivers - 1, exitReceivers(s));   // a closed screen leaves no receiver behind

        assertTrue(screen(open(MoneyActivity.class, null)).contains("账户余额"));
        // The "content" extra is the account name the share screen tells the user to search for.
        WechatShare4S_StoreActivity w = open(WechatShare4S_StoreActivity.class, new Intent().putExtra("content", "金港奥迪服务号"));
        assertTrue(screen(w).contains("输入“金港奥迪服务号”并搜索"));
        // The screen copies that name to the clipboard so the user can paste it in WeChat.
        assertEquals("金港奥迪服务号", ((ClipboardManager) w.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        click(w, R.id.activity_wehcat_share_open);
        // The open button starts an activity in WeChat's package.
        assertEquals("com.tencent.mm", shadowOf(w).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void debugScreensOpen() {
        assertTrue(screen(open(Main2Activity.class, null)).contains("啊啊啊啊"));
        TestActivity t = open(TestActivity.class, null);
        // The test screen's content root holds exactly one child view.
        assertEquals(1, ((android.view.ViewGroup) t.findViewById(android.R.id.content)).getChildCount());
    }

    /**
     * Registers a bare package with Robolectric's package manager, which is enough for the app's
     * installed-app checks to see it.
     */
    private static void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    // Home → 加油优惠: the partner page for the handed position lists the stations nearest first; its
    // bridge routes to a listed one in the one installed map app, or offers the chooser.
    @Test
    public void refuelingDiscountListsNearestStationsAndRoutesToOne() throws Exception {
        MainActivity m = main();
        click(m, R.id.fragment_home_page_ll_refueling_discount);
        Intent i = startedScreen(m, RefuelingDiscountActivity.class);
        RefuelingDiscountActivity page = open(RefuelingDiscountActivity.class, i);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.activity_refueling_discount_webview));
        // The page URL is the stub server's stations page, with the handed LatLngString extra
        // URI-encoded as its query.
        assertEquals(server.url() + "/stations.html?latLng=" + Uri.encode(i.getStringExtra("LatLngString")), web.getLastLoadedUrl());

        // The host's part: Robolectric's WebView runs no script, so the page is read and its button played here.
        String html;
        // The page is fetched straight from the stub server, because the WebView itself renders
        // nothing.
        try (java.io.InputStream in = new URL(web.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Group 1 is the station name, group 2 the distance in km, and group 3 the button's
        // data-station attribute.
        Matcher row = Pattern.compile("<li>(\\S+) ([0-9.]+)km <button data-station='([^']*)'").matcher(html);
        List<String> names = new ArrayList<>(), stations = new ArrayList<>();
        double last = 0;
        while (row.find()) {
            names.add(row.group(1));
            // The HTML-escaped apostrophes are restored, giving the string the page's script would
            // pass to the bridge.
            stations.add(row.group(3).replace("&#39;", "'"));
            // Distances must not decrease down the list. For example, 1.2 then 3.4 passes and 3.4
            // then 1.2 fails, with the page HTML as the failure message.
            assertTrue(html, Double.parseDouble(row.group(2)) >= last);
            last = Double.parseDouble(row.group(2));
        }
        // Every station the server holds appears on the page.
        assertEquals(server.state.list("stations").size(), names.size());
        Rec nearest = null;
        // Finds the server record for the first, nearest row by name. If two stations share that
        // name, the last one wins.
        for (Rec st : server.state.list("stations")) if (st.s("stationName").equals(names.get(0))) nearest = st;

        // The page's bridge object is registered under the name "android".
        JsToAndroid bridge = (JsToAndroid) web.getJavascriptInterface("android");
        // The bridge returns how many map apps are installed. With none installed it starts
        // nothing.
        assertEquals(0, bridge.getNavigationCount(stations.get(0)));   // none installed: nothing opens
        assertNull(shadowOf(page).getNextStartedActivity());
        install("com.autonavi.minimap");
        // With only Gaode installed, the count is 1 and the bridge starts Gaode directly, without
        // a chooser.
        assertEquals(1, bridge.getNavigationCount(stations.get(0)));
        Intent gd = shadowOf(page).getNextStartedActivity();
        // The route's destination is the nearest station's coordinates as the server holds them.
        assertTrue(gd.getDataString(), gd.getDataString().startsWith("amapuri://route/plan/")
                && gd.getDataString().contains("dlat=" + nearest.d("lat") + "&dlon=" + nearest.d("lng")));

        install("com.baidu.BaiduMap");
        int[] count = new int[1];
        // The bridge is called from a separate thread, as a WebView calls into it. The chooser it
        // shows is therefore posted to the main looper, which is idled below before the dialog is
        // read.
        Thread bridgeThread = new Thread(() -> count[0] = bridge.getNavigationCount(stations.get(0)));   // as the WebView calls in
        bridgeThread.start();
        bridgeThread.join();
        assertEquals(2, count[0]);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof SelectMapDialog && chooser.isShowing());
        // Picking Baidu closes the chooser and starts Baidu's map with the station name,
        // URI-encoded, in the intent data.
        chooser.findViewById(zenvivel.net.ejy_core.R.id.select_map_dialog_baidu).performClick();
        assertFalse(chooser.isShowing());
        Intent bd = shadowOf(page).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", bd.getPackage());
        assertTrue(bd.getDataString().contains("name:" + Uri.encode(names.get(0))));
    }
}
