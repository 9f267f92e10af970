/*
 * Drives the app's main screen under Robolectric against a stub server whose records the tests
 * both seed and read back. Each test logs in through the shared base, builds MainActivity from an
 * Intent on the login activity, and waits for the home refresh before it asserts on views,
 * dialogs, toasts and started intents. Tests change server records before opening the screen, or
 * tap a control and then poll until the UI or the record agrees. Preferences the app writes, such
 * as the update-check stamp and the token, stay in place across reopened screens within one test,
 * which is what the update and push-switch tests depend on.
 */
package com.ixvafen.cowl.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.AddNewVehicleActivity;
import com.ixvafen.cowl.ui.activity.LoginActivity;
import com.ixvafen.cowl.ui.fragment.HomePageFragment;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Rec;

/** The main screen after a login: its tabs, the home dashboard, the service tab and the Mine tab. */
public class MainScreenTest extends AppTest {

    /** Logs in and opens the screen the login started; waits until the home page has its drive data. */
    private static MainActivity openMain() {
        LoginActivity login = login();
        return reopenMain(login);
    }

    /**
     * Builds a new MainActivity from any activity and blocks until the home page shows a mileage
     * ending in "km" and its image view is gone. Tests that changed preferences or server data
     * reopen through here, so each new instance goes through the same creation and first refresh
     * as the first one.
     */
    private static MainActivity reopenMain(Activity from) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(from, MainActivity.class)).setup().get();
        waitFor(() -> text(main, R.id.fragment_home_page_tv_totalMil).endsWith("km")   // the refresh chain ends with the check
                && main.findViewById(R.id.fragment_home_page_image_view).getVisibility() == View.GONE);
        waitForRequests();   // every answer of the refresh shown before the tests read it
        return main;
    }

    /**
     * Casts the view to TextView. A missing id gives a NullPointerException, so views of the Mine
     * tab can only be read after that tab has been opened.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the right-hand value of a SuperTextView row. On Mine these rows hold values such as
     * "7.5元/L" or "5000KM".
     */
    private static String right(Activity a, int id) {
        return ((SuperTextView) a.findViewById(id)).getRightTextString();
    }

    /**
     * Returns the first vehicle record itself, not a copy. Changing it with with() or put()
     * changes what the server sends on its next answer, as the pull-refresh test relies on.
     */
    private static Rec car() {
        return server.state.vehicles.get(0);
    }

    /**
     * The settings record stored under key 1L. The oil-price, maintenance and push-switch tests
     * check saved values here.
     */
    private static Rec settings() {
        return server.state.settings.get(1L);
    }

    /**
     * Returns the resource id the ImageView's drawable was built from, using Robolectric's shadow.
     * This lets switch icons be compared with R.mipmap ids.
     */
    private static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Opens a row's input dialog, types the text and confirms; returns the dialog. */
    private static Dialog enter(Activity a, int row, String value) {
        // Mileage, oil price and maintenance rows all open a dialog with the same EditText and
        // commit-button ids, so one helper covers all three.
        a.findViewById(row).performClick();
        // The dialog the click just showed is the latest one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_activity_insurance_layout_et)).setText(value);
        d.findViewById(R.id.dialog_activity_insurance_layout_btn_commit).performClick();
        // The dialog is returned so callers can wait on isShowing(): it closes after an accepted
        // value and stays open after a refused one.
        return d;
    }

    /** The shown update dialog, or null. */
    private static Dialog updateDialog() {
        // The shown-dialogs list also keeps dialogs that were already dismissed, and other dialogs
        // can be the latest. The update dialog is therefore picked out by isShowing() and by the
        // presence of its own text view.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.dialog_update_app_tv) != null) return d;
        return null;
    }

    /**
     * Sends a synthetic vertical drag at x=100. It goes from y=50 to 300 to 400 over 100 ms, a
     * 350-pixel pull, all timed from the same uptime base.
     */
    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void mainScreenOpensOnHomeAndTabsSwitch() {
        MainActivity main = openMain();
        assertTrue(screen(main).contains("驾驶数据"));
        assertNull(updateDialog());   // the server has the installed version

        main.findViewById(R.id.activity_main_tv_service).performClick();
        // A tab switch needs no server answer before the service content can be checked.
        settle();
        String service = screen(main);
        assertTrue(service.contains("附近停车场"));
        assertFalse(service.contains("驾驶数据"));
        // The selected tab's label takes the checked-tab color.
        assertEquals(main.getResources().getColor(R.color.screens_tab_checked),
                ((TextView) main.findViewById(R.id.activity_main_tv_service)).getCurrentTextColor());

        main.findViewById(R.id.activity_main_tv_mine).performClick();
        // The plate comes from a server answer, so the test polls instead of settling once.
        waitFor(() -> screen(main).contains("京A12345"));
        assertFalse(screen(main).contains("附近停车场"));

        main.findViewById(R.id.activity_main_tv_home).performClick();
        settle();
        assertTrue(screen(main).contains("驾驶数据"));
        // After returning Home, the Mine content must be hidden again, not just covered.
        assertFalse(screen(main).contains("车辆管理"));
    }

    /** A rebuilt main screen (e.g. after a rotation) keeps one home page, and the tabs still hide it. */
    @Test
    public void rebuiltMainKeepsOneHomePageThatTabsHide() {
        // The controller is kept, not just the activity, so the activity can be recreated.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(login(), MainActivity.class)).setup();
        waitForRequests();
        // Recreating restores the fragments the manager saved. If the activity then added a home
        // page again there would be two, and the hidden one could show through the tabs.
        c.recreate();
        MainActivity main = c.get();
        waitForRequests();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomePageFragment).count());

        main.findViewById(R.id.activity_main_tv_service).performClick();
        settle();
        assertTrue(screen(main).contains("附近停车场"));
        assertFalse(screen(main).contains("驾驶数据"));
    }

    @Test
    public void homeShowsVehicleDataFromServerAndPullRefreshAsksAgain() {
        MainActivity main = openMain();
        Rec car = car();
        // Every expected value comes from the same server records the app was sent.
        assertEquals(car.s("address"), text(main, R.id.fragment_home_page_tv_address));
        assertEquals("12.4V", text(main, R.id.fragment_home_page_tv_voltage));
        assertEquals("88℃", text(main, R.id.fragment_home_page_tv_waterTankTemp));
        assertEquals("0", text(main, R.id.fragment_home_page_tv_speed));
        assertEquals("0", text(main, R.id.fragment_home_page_tv_engineSpeed));
        // The total mileage is printed with no decimals, for example 12345.6 gives "12346KM".
        assertEquals(String.format("%.0fKM", server.state.mileage(car)), text(main, R.id.fragment_home_page_tv_totalMileage));
        double km = 0;
        // Only trips whose start time begins with today's date (the first ten characters of the
        // current time) count toward today's distance.
        for (Rec t : server.state.trips(car)) if (t.s("accOnTime").startsWith(TimeUtils.getCurrentSystemTime().substring(0, 10))) km += t.d("distance");
        // Distances are in meters and shown in km to one decimal, for example trips of 1200 and
        // 2300 give 3500 / 1000 = "3.5km".
        assertEquals(String.format("%.1fkm", km / 1000), text(main, R.id.fragment_home_page_tv_totalMil));
        assertTrue(text(main, R.id.fragment_home_page_tv_spend).endsWith("元"));

        // Changes the live vehicle record so the pull-refresh gets new readings.
        car.with("voltage", 11.8, "waterTemp", 97L, "mileage", 30000.0);
        pullDown(main.findViewById(R.id.fragment_home_page_xrv_XRefreshView));
        // The voltage is the first changed value to appear; it shows the refresh has started
        // answering.
        waitFor(() -> text(main, R.id.fragment_home_page_tv_voltage).equals("11.8V"));
        waitForRequests();   // the mileage comes with a later answer of the chain
        assertEquals("97℃", text(main, R.id.fragment_home_page_tv_waterTankTemp));
        assertEquals(String.format("%.0fKM", server.state.mileage(car)), text(main, R.id.fragment_home_page_tv_totalMileage));
    }

    /** A tracker (MDT_TRACK) shows its last trip's ignition times instead of the OBD readings; Mine hides oil price and alerts. */
    @Test
    public void trackerDefaultVehicleShowsLastTripAndHidesObdRows() {
        // Moves the default flag from the first vehicle to the second. isDefault is a long, 1 for
        // the default.
        server.state.vehicles.get(0).put("isDefault", 0L);
        Rec tracker = server.state.vehicles.get(1).with("isDefault", 1L);
        MainActivity main = openMain();
        List<Rec> trips = server.state.trips(tracker);
        // The last element of the tracker's trips list is taken as its most recent trip.
        Rec last = trips.get(trips.size() - 1);
        assertEquals("点火：" + last.s("accOnTime"), text(main, R.id.fragment_home_page_tv_logType1));
        assertEquals("熄火：" + last.s("accOffTime"), text(main, R.id.fragment_home_page_tv_shutdown_time));
        assertEquals(String.format("%.1fkm", last.d("distance") / 1000), text(main, R.id.fragment_home_page_tv_totalMil));
        // The vehicle-state list is hidden for the tracker.
        assertEquals(View.GONE, main.findViewById(R.id.fragment_home_page_carstate_lv).getVisibility());

        main.findViewById(R.id.activity_main_tv_mine).performClick();
        // Mine shows the default vehicle, here the tracker's plate.
        waitFor(() -> text(main, R.id.fragment_mine_tv_car_number).equals("京B67890"));
        waitForRequests();
        assertEquals(View.GONE, main.findViewById(R.id.activity_setting_stv_oil).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_mine_fire_ll).getVisibility());
    }

    @Test
    public void newerVersionOnServerBringsTheUpdateDialog() {
        server.state.misc.put("version", "2");   // installed: 1
        MainActivity main = openMain();
        Dialog d = updateDialog();
        d.findViewById(R.id.dialog_update_app_tv).performClick();
        // Tapping the update text starts an ACTION_VIEW intent for an http(s) address and closes
        // the dialog.
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().startsWith("http"));
        assertFalse(d.isShowing());
    }

    /** The version is checked at most every 3 days; a version put off with 以后再说 is not offered again. */
    @Test
    public void dismissedVersionIsNotOfferedAgain() {
        server.state.misc.put("version", "2");
        MainActivity main = openMain();
        Dialog first = updateDialog();
        // Puts version 2 off with the dismiss button.
        first.findViewById(R.id.dialog_update_app_tv_dismiss).performClick();

        server.state.misc.put("version", "3");
        // Version 3 is now on the server, but the check made at the first open is less than 3 days
        // old.
        reopenMain(main);
        assertNull(updateDialog());   // checked less than 3 days ago

        // With the stamp moved back, the next reopen checks the version again and offers 3.
        daysPass(main);
        reopenMain(main);
        Dialog second = updateDialog();
        second.findViewById(R.id.dialog_update_app_tv_dismiss).performClick();

        // Version 3 was put off, and the stamp is moved back again so a check does take place.
        daysPass(main);
        reopenMain(main);
        assertNull(updateDialog());   // version 3 was put off
    }

    /** As if 4 days had passed since the last version check (its time stamp moved back). */
    private static void daysPass(Activity a) {
        // Overwrites the updateApp stamp with the current time shifted by -4 days. The next reopen
        // then sees its last check as more than 3 days old.
        ShareParamUtils.putStringParam(a, "updateApp",
                TimeUtils.chooseLastOrNextDay(TimeUtils.getCurrentSystemTime(), -4));
    }

    @Test
    public void serviceTabShowsBannerGridAndEntries() {
        MainActivity main = openMain();
        main.findViewById(R.id.activity_main_tv_service).performClick();
        waitForRequests();   // the banner's answer, and no late one to toast over the taps' toasts
        // The banner widget's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragment_car_service_cb_convenientBanner)).getChildAt(0);
        int[] banners = {R.drawable.fragment_car_service_banner01, R.drawable.fragment_car_service_banner02, R.drawable.fragment_car_service_banner03};
        assertEquals(banners.length, pager.getAdapter().getCount());
        for (int i = 0; i < banners.length; i++)   // the fragment's pages: its three images, looked up by name
            assertEquals(banners[i], shadowOf(((ImageView) pager.getAdapter().instantiateItem(pager, i)).getDrawable()).getCreatedFromResId());

        GridView grid = main.findViewById(R.id.fragment_car_service_gv_gridview);
        // The grid adapter's items are plain strings.
        assertEquals("Z200型OBD设备 车载诊断系统 爱车帮手", grid.getAdapter().getItem(0));
        // The row view comes from the adapter, so the click goes through the grid's item listener
        // as a user tap would.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.fragment_car_service_ll_onekey_navigation, R.id.fragment_car_service_ll_near_the_park,
                R.id.fragment_car_service_ll_traffic_violations_inquiry, R.id.fragment_car_service_ll_voltage_monitoring}) {
            // Clearing the toasts before each tap means the assertion sees only that tap's toast.
            ShadowToast.reset();
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();   // a tap at a time (taps within one frame are dropped)
            assertEquals("暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void mineTabShowsVehicleAndSavesMileageOilPriceAndMaintenance() {
        MainActivity main = openMain();
        main.findViewById(R.id.activity_main_tv_mine).performClick();
        // Waits until both the plate and the oil-price row are filled before reading any Mine
        // values.
        waitFor(() -> text(main, R.id.fragment_mine_tv_car_number).equals("京A12345")
                && !right(main, R.id.activity_setting_stv_oil).isEmpty());
        waitForRequests();
        assertEquals("奥迪-A4L", text(main, R.id.fragment_mine_tv_car_brand_and_model));
        // The home fragment's views stay attached while hidden, so Home's total mileage can still
        // be read while Mine is shown. Both rows must agree.
        assertEquals(text(main, R.id.fragment_home_page_tv_totalMileage), right(main, R.id.activity_setting_mileage));
        assertEquals("7.5元/L", right(main, R.id.activity_setting_stv_oil));
        assertEquals("5000KM", right(main, R.id.fragment_mine_stv_baoyang));

        Dialog d = enter(main, R.id.activity_setting_mileage, "20000");
        waitFor(() -> !d.isShowing());
        // The correction is stored on the server's vehicle record, and the row shows it back with
        // "KM".
        assertEquals(20000.0, car().d("mileage"), 0.001);
        assertEquals("20000KM", right(main, R.id.activity_setting_mileage));

        Dialog oil = enter(main, R.id.activity_setting_stv_oil, "8.5");
        waitFor(() -> !oil.isShowing());
        // The oil price is stored in the settings record as a number.
        assertEquals(8.5, settings().d("oilPrice"), 0.001);
        assertEquals("8.5元/L", right(main, R.id.activity_setting_stv_oil));

        Dialog mil = enter(main, R.id.fragment_mine_stv_baoyang, "6000");
        waitFor(() -> !mil.isShowing());
        // The maintenance interval is stored as the string "6000", not as a number.
        assertEquals("6000", settings().s("maintainMil"));
        assertEquals("6000KM", right(main, R.id.fragment_mine_stv_baoyang));
    }

    /** Without a vehicle, Home's maintenance, vehicle-state and refuelling entries open nothing, and Mine's mileage dialog stays open. */
    @Test
    public void noVehicleEntriesOpenNothing() {
        server.state.vehicles.clear();   // a user who has not added a vehicle yet
        // reopenMain is not used here, because its wait depends on drive data that a user without
        // a vehicle never gets.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(login(), MainActivity.class)).setup().get();
        waitForRequests();
        assertTrue(startedScreen(main, AddNewVehicleActivity.class) != null);   // offered, and backed out of
        // Each of the three home entries is tapped once. Idling between taps stops them from being
        // dropped as taps in one frame.
        for (int id : new int[]{R.id.fragment_home_page_ll_car_check, R.id.fragment_home_page_ll_car_state, R.id.fragment_home_page_ll_refueling_discount}) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();   // a tap at a time
        }
        // The last tap's toast is checked, and no screen is started by any tap.
        assertEquals("暂无定位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.activity_main_tv_mine).performClick();
        waitForRequests();
        Dialog d = enter(main, R.id.activity_setting_mileage, "20000");
        // There is no server answer to wait for, so settling once is enough before checking that
        // the dialog stayed open.
        settle();
        assertTrue(d.isShowing());   // no device whose mileage to correct
    }

    @Test
    public void pushSwitchesAreSavedAndReadBack() {
        MainActivity main = openMain();
        main.findViewById(R.id.activity_main_tv_mine).performClick();
        waitFor(() -> right(main, R.id.activity_setting_stv_oil).endsWith("元/L"));
        // seed: fire-up and over-speed alerts on, trip push off
        assertEquals(R.mipmap.kaiguanguan_2, image(main, R.id.fragment_mine_image_fireup));
        assertEquals(R.mipmap.kaiguanguan_2, image(main, R.id.fragment_mine_image_over_speed));
        assertEquals(R.mipmap.kaiguanguan, image(main, R.id.fragment_mine_image_travel_push));

        // Lets all pending answers arrive before the taps, so a late answer cannot overwrite a
        // switch just flipped.
        waitForRequests();
        main.findViewById(R.id.fragment_mine_image_fireup).performClick();
        // Each tap flips one server field (fire-up to pointsOffWarn, over-speed to overspeedWarn,
        // trip push to tripWarn), with 1 for on and 0 for off.
        waitFor(() -> settings().n("pointsOffWarn") == 0);
        main.findViewById(R.id.fragment_mine_image_over_speed).performClick();
        waitFor(() -> settings().n("overspeedWarn") == 0);
        main.findViewById(R.id.fragment_mine_image_travel_push).performClick();
        waitFor(() -> settings().n("tripWarn") == 1);

        // A new instance must show the saved switch states, read back from the server.
        MainActivity again = reopenMain(main);
        again.findViewById(R.id.activity_main_tv_mine).performClick();
        waitFor(() -> right(again, R.id.activity_setting_stv_oil).endsWith("元/L"));
        waitForRequests();
        assertEquals(R.mipmap.kaiguanguan, image(again, R.id.fragment_mine_image_fireup));
        assertEquals(R.mipmap.kaiguanguan, image(again, R.id.fragment_mine_image_over_speed));
        assertEquals(R.mipmap.kaiguanguan_2, image(again, R.id.fragment_mine_image_travel_push));

        again.findViewById(R.id.fragment_mine_image_fireup).performClick();   // and back on
        waitFor(() -> settings().n("pointsOffWarn") == 1);
        // The icon can change after the record does, so it is polled separately.
        waitFor(() -> image(again, R.id.fragment_mine_image_fireup) == R.mipmap.kaiguanguan_2);
    }

    /** An empty mileage stays in the dialog with an error and sends nothing; a mileage the server refuses changes nothing there. */
    @Test
    public void mileageCorrectionRefusals() {
        MainActivity main = openMain();
        main.findViewById(R.id.activity_main_tv_mine).performClick();
        waitFor(() -> text(main, R.id.fragment_mine_tv_car_number).equals("京A12345"));
        // The mileage is saved before the attempts so it can be compared afterwards.
        double before = car().d("mileage");

        Dialog d = enter(main, R.id.activity_setting_mileage, "");
        settle();
        assertTrue(d.isShowing());
        // An empty value is refused in the dialog itself: the EditText gets an error and the
        // dialog stays open.
        assertEquals("输入信息不能为空", ((EditText) d.findViewById(R.id.dialog_activity_insurance_layout_et)).getError().toString());

        ((EditText) d.findViewById(R.id.dialog_activity_insurance_layout_et)).setText("abc");
        d.findViewById(R.id.dialog_activity_insurance_layout_btn_commit).performClick();
        waitForRequests();
        assertTrue(d.isShowing());
        assertEquals(before, car().d("mileage"), 0.001);
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        MainActivity main = openMain();
        main.findViewById(R.id.activity_main_tv_mine).performClick();
        waitFor(() -> text(main, R.id.fragment_mine_tv_car_number).equals("京A12345"));
        // Exactly one session token exists before logout.
        assertEquals(1, server.state.tokens.size());

        // Logging out removes the server token, opens the login screen and finishes the main
        // screen.
        main.findViewById(R.id.activity_setting_loginout).performClick();
        waitFor(() -> startedScreen(main, LoginActivity.class) != null);
        assertTrue(main.isFinishing());   // Back from the login screen does not lead back into the app
        assertTrue(server.state.tokens.isEmpty());
        // The default "x" is not returned, so tokenId is kept as an empty string rather than
        // removed.
        assertEquals("", ShareParamUtils.getStringParam(main, "tokenId", "x"));
    }
}
