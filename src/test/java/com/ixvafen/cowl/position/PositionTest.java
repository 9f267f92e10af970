/*
 * Robolectric tests of the car-position screens against a stub server: the guard screen's map and
 * navigation popup, the live position screen with its periodic reload and tabs, track replay
 * opened from the trip list, street view, and device details. The helpers `home`, `guard`, `live`
 * and `traceOfDay` open screens in the order the app opens them, each starting from a login and a
 * loaded Home. `live` and `traceOfDay`, like the replay test, keep their controllers in `opened`,
 * and the `@After` method pauses these so their timers stop before the next test. Assertions
 * compare the map's markers, polylines and text with the points, trips and notices in
 * `server.state`.
 */
package com.ixvafen.cowl.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.cheguanjiaBean.GetDeviceById;
import com.ixvafen.cowl.ui.activity.BaiduQuanjingActivity;
import com.ixvafen.cowl.ui.activity.DrivingTripActivity;
import com.ixvafen.cowl.ui.activity.GuardAgainstTheftActivity;
import com.ixvafen.cowl.ui.activity.RealTimeTrajectoryActivity;
import com.ixvafen.cowl.ui.activity.SnDataActivity;
import com.ixvafen.cowl.ui.activity.TraceReplayFragment;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.Rec;
import stubserver.State;

/** Locate the car, live position with its tabs, track replay, store map, street view and device details. */
public class PositionTest extends AppTest {
    /**
     * The device serial of the logged-in user's vehicle. The server's gps points, trips, notices
     * and orders are filtered by it.
     */
    private static final String SN = "862100000000001";
    /** Screens with timers or walking markers, paused after each test so nothing ticks into the next. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void pauseScreens() {
        // Only the controllers added by `live`, `traceOfDay` and the replay test are in this list,
        // so only those are paused.
        for (ActivityController<?> c : opened) c.pause();
    }

    // ---- Home → 防盗定位 ----

    @Test
    public void locateCarMarksLastPositionWithTimesAndHandsNavigationToBaidu() {
        GuardAgainstTheftActivity g = guard();
        Rec last = server.state.lastPoint(SN);
        // The signal time and the location time both show the last point's gpstime.
        waitFor(() -> screen(g).contains("信号时间：" + last.s("gpstime")));
        assertTrue(screen(g).contains("定位时间：" + last.s("gpstime")));
        // The car is the first on-screen marker, titled with the plate.
        Marker car = map(g, R.id.activity_guard_against_theft_map).getMapScreenMarkers().get(0);
        assertEquals("京A12345", car.getTitle());
        assertAt(last, car.getPosition());

        // With Baidu's map installed, the popup's Baidu entry starts it instead of sending the
        // user to the store.
        installApp("com.baidu.BaiduMap");
        g.findViewById(R.id.activity_guard_against_car_navigation).performClick();
        popupButton("百度地图导航").performClick();
        Intent nav = shadowOf(g).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        String dest = nav.getData().toString();
        assertTrue(dest, dest.startsWith("bdapp://map/direction?destination=latlng:"));
        // Baidu's coordinates: the map's point moved by the conversion (about +0.006, +0.0065).
        String[] ll = dest.substring(dest.indexOf("latlng:") + 7, dest.indexOf('|')).split(",");
        // A tolerance of 0.002 allows for the conversion not being a constant shift.
        assertEquals(last.d("lat") + 0.006, Double.parseDouble(ll[0]), 0.002);
        assertEquals(last.d("lng") + 0.0065, Double.parseDouble(ll[1]), 0.002);
    }

    @Test
    public void navigationWithoutBaiduSendsToStoreAndAMapGetsTheRawPoint() {
        GuardAgainstTheftActivity g = guard();
        Rec last = server.state.lastPoint(SN);
        g.findViewById(R.id.activity_guard_against_car_navigation).performClick();
        popupButton("百度地图导航").performClick();
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        // Without Baidu's map, a toast is shown and the store page for its package is opened.
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(g).getNextStartedActivity().getData().toString());

        installApp("com.autonavi.minimap");
        g.findViewById(R.id.activity_guard_against_car_navigation).performClick();
        popupButton("高德地图导航").performClick();
        String uri = shadowOf(g).getNextStartedActivity().getData().toString();
        assertTrue(uri, uri.startsWith("amapuri://route/plan/"));
        // Gaode gets the stored strings parsed as doubles and printed back. For example,
        // "39.915000" appears as 39.915 in the URI, with no coordinate conversion.
        assertTrue(uri, uri.contains("&dlat=" + Double.parseDouble(last.s("lat")) + "&dlon=" + Double.parseDouble(last.s("lng"))));
    }

    // ---- Live position (Home → the car's address) ----

    @Test
    public void livePositionShowsAndRefreshesItsTabsOpenAndACommandReachesTheServer() {
        MainActivity main = home();
        // The reload interval is a setting no screen writes (10 s when unset): every second here.
        ShareParamUtils.putIntParam(main, "refresh_map_time", 1);
        RealTimeTrajectoryActivity a = live(main);
        Rec last = server.state.lastPoint(SN);
        // The address falls back to the raw latitude and longitude strings, as the stub gives no
        // address text.
        waitFor(() -> screen(a).contains(String.format("地址：纬度%s，经度%s附近", last.s("lat"), last.s("lng"))));
        assertTrue(screen(a).contains("定位时间：" + last.s("gpstime")));
        assertAt(last, vehicleMarker(a).getPosition());

        // The device reports a new fix: the next reload moves the marker and the times.
        long now = System.currentTimeMillis();
        // The new fix has a large id and the current time, so it becomes the device's latest
        // point.
        Rec fix = Rec.of("id", 999999, "sn", SN, "t", now, "gpstime", State.fmt(now), "lat", "39.915000", "lng", "116.404000",
                "speed", "36.0", "direction", "90", "address", "");
        // The stub server's thread also reads `gps`, so the list is changed under the state's
        // lock.
        synchronized (server.state) {
            server.state.gps.add(fix);
        }
        // With a one-second interval, the next reload shows the new time and latitude, which shows
        // that polling picks up new fixes.
        waitFor(() -> screen(a).contains("定位时间：" + fix.s("gpstime")) && screen(a).contains("地址：纬度39.915000"));
        assertAt(fix, vehicleMarker(a).getPosition());
        // The speed is shown from the fix's own speed value.
        assertTrue(screen(a).contains("速度：36.0km/h"));

        a.findViewById(R.id.activity_track_tv_trace_replay).performClick();
        waitFor(() -> screen(a).contains("纬度：39.915000"));   // the day's points, the newest last
        assertTrue(screen(a).contains("轨迹回放"));
        Rec alarm = null;   // the newest alarm of the device heads the list
        // Keeps the system notice for this device with the greatest createTime, compared as
        // strings.
        for (Rec n : server.state.notices)
            if (n.s("kind").equals("system") && n.s("sn").equals(SN) && (alarm == null || n.s("createTime").compareTo(alarm.s("createTime")) > 0)) alarm = n;
        final String alarmName = alarm.s("noticeAlert");
        a.findViewById(R.id.activity_track_tv_message).performClick();
        waitFor(() -> screen(a).contains(alarmName));
        a.findViewById(R.id.activity_track_tv_mine).performClick();
        // Switching tabs needs no request, so `settle` is enough before the text is read.
        settle();
        assertTrue(screen(a).contains("高德地图导航到车辆"));
        // The Mine tab shows the latest fix's longitude directly above its time.
        assertTrue(screen(a), screen(a).contains("经度：116.404000\n定位时间：" + fix.s("gpstime")));
        // The alarm list from the previous tab is no longer on screen.
        assertFalse(screen(a).contains(alarmName));
        a.findViewById(R.id.activity_track_tv_setting).performClick();
        settle();
        // Restarting the device sends a device order to the server.
        a.findViewById(R.id.fragment_vehicle_setting_ll_restart_device).performClick();
        waitFor(() -> !server.state.deviceOrders.isEmpty());
        Rec order = server.state.deviceOrders.get(0);
        assertEquals(SN, order.s("sn"));
        assertEquals("4", order.s("work_pattern"));   // FLAG_RESTART_DEVICE
    }

    // The live screen goes on reloading the position after the user leaves it and comes back.
    @Test
    public void liveReloadGoesOnAfterTheScreenComesBack() {
        MainActivity main = home();
        ShareParamUtils.putIntParam(main, "refresh_map_time", 1);
        RealTimeTrajectoryActivity a = live(main);
        waitFor(() -> screen(a).contains("地址：纬度"));
        // `opened.get(0)` is this screen's controller, since `live` was the first to add one in
        // this test.
        opened.get(0).pause().resume();   // the user leaves the screen and returns
        long now = System.currentTimeMillis();
        Rec fix = Rec.of("id", 999999, "sn", SN, "t", now, "gpstime", State.fmt(now), "lat", "39.915000", "lng", "116.404000",
                "speed", "36.0", "direction", "90", "address", "");
        synchronized (server.state) {
            server.state.gps.add(fix);
        }
        // The new fix must still appear after resume, which shows the reload timer runs again.
        waitFor(() -> screen(a).contains("定位时间：" + fix.s("gpstime")));
    }

    @Test
    public void liveTabsNeedANetworkAndAMissingDeviceOpensNoDetails() {
        RealTimeTrajectoryActivity a = live(home());
        waitFor(() -> screen(a).contains("地址：纬度"));
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.activity_track_tv_message).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("网络连接错误，请检查您的网络！"));
        // The screen still shows its position-service content and not the alarm tab, so the tab
        // switch was refused.
        assertTrue(screen(a).contains("\n位置服务\n"));
        assertFalse(screen(a).contains("\n报警\n"));

        // The device is gone on the server: the details request answers an error, shown as a toast.
        synchronized (server.state) {
            // With deviceId set to 0, the server's details request answers "device does not
            // exist".
            server.state.vehicleBySn(SN).put("deviceId", 0);
        }
        a.findViewById(R.id.toolbar_tv_change_device).performClick();
        waitFor(() -> ShadowToast.showedToast("设备不存在"));
        // The error stops the details screen from being started.
        assertNull(startedScreen(a, SnDataActivity.class));
    }

    // ---- Track replay from a trip ----

    @Test
    public void traceReplayDrawsAndPlaysTheTripAsksAgainAndRefusesOverSevenDays() {
        GuardAgainstTheftActivity g = guard();
        g.findViewById(R.id.activity_guard_against_trace_replay).performClick();
        DrivingTripActivity trips = Robolectric.buildActivity(DrivingTripActivity.class, startedScreen(g, DrivingTripActivity.class)).setup().get();
        // The trip list fills from the server asynchronously, so the test waits for rows before
        // clicking the first one.
        ListView lv = (ListView) trips.findViewById(R.id.activity_driving_trip_lv_listview);
        waitFor(() -> lv.getCount() > 0);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent ti = startedScreen(trips, TraceReplayFragment.class);
        ActivityController<TraceReplayFragment> c = Robolectric.buildActivity(TraceReplayFragment.class, ti).setup();
        opened.add(c);
        TraceReplayFragment t = c.get();
        AMap map = map(t, R.id.fragment_trace_replay_map);
        // The replay is drawn once its points arrive, shown by the first polyline appearing.
        waitFor(() -> !map.getPolylines().isEmpty());

        Rec trip = newestTrip();
        assertTrue(screen(t).contains(trip.s("accOnTime")));
        List<Rec> points = new ArrayList<>();   // the trip's range, to the second its times give
        // The trip's on and off times are parsed to milliseconds. Its points are the device's gps
        // points with `t` inside that range, bounds included. The polyline must hold exactly these
        // points, in the same order.
        long on = State.parse(trip.s("accOnTime"), false), off = State.parse(trip.s("accOffTime"), false);
        for (Rec p : server.state.gps) if (p.s("sn").equals(SN) && p.n("t") >= on && p.n("t") <= off) points.add(p);
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        assertEquals(points.size(), line.size());
        assertAt(points.get(0), line.get(0));
        assertAt(points.get(points.size() - 1), line.get(line.size() - 1));

        t.findViewById(R.id.fragment_trace_replay_iv_playback_contral).performClick();
        // Gives the replay points.size()/6 + 2 seconds of looper time, for example 12 s for 60
        // points. The car must reach the last point within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(points.size() / 6 + 2));
        Marker car = null;
        // The moving car is the one marker without a title.
        for (Marker m : map.getMapScreenMarkers()) if (m.getTitle() == null) car = m;
        assertAt(points.get(points.size() - 1), car.getPosition());
        ProgressBar bar = (ProgressBar) t.findViewById(R.id.fragment_trace_replay_pb_play_seek_bar);
        assertTrue(bar.getMax() > 0);
        // A finished replay leaves the bar full: progress equal to a non-zero max.
        assertEquals(bar.getMax(), bar.getProgress());

        // The previous day asks for that whole day; the next day back lists the trip's day to choose from.
        t.findViewById(R.id.fragment_traqce_replay_tv_forward_day).performClick();
        // The day before the trip's start, as a day string, is the one the previous-day button
        // must select.
        String before = State.day(trip.n("on") - 86400_000L);
        assertEquals(before, text(t, R.id.fragment_traqce_replay_tv_current_day));
        assertEquals(before + " 00:00:00/" + before + " 23:59:59",
                text(t, R.id.fragment_trace_replay_tv_start_time) + "/" + text(t, R.id.fragment_trace_replay_tv_end_time));
        // The previous day's request is drained first so its answer cannot be mistaken for the
        // next day's.
        waitForRequests();
        t.findViewById(R.id.fragment_traqce_replay_tv_after_day).performClick();
        // The trip's day is listed in the trip dialog, titled by its start time.
        waitFor(() -> tripList() != null && texts(tripList()).contains(trip.s("accOnTime") + "行程记录"));

        // A start 8 days before the trip's end exceeds the 7-day limit, so the search is refused
        // without a request.
        pickDate(t, R.id.fragment_trace_replay_ll_start_time, trip.n("off"), -8);
        t.findViewById(R.id.fragment_trace_replay_tv_search).performClick();
        assertEquals("日期间隔请小于7天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void traceRangeStartingAfterItsEndIsRefusedAndOneWithinSevenDaysIsAsked() {
        TraceReplayFragment t = traceOfDay();
        Rec trip = newestTrip();
        // A start one day after the end is refused before any request.
        pickDate(t, R.id.fragment_trace_replay_ll_start_time, trip.n("off"), 1);
        t.findViewById(R.id.fragment_trace_replay_tv_search).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        pickDate(t, R.id.fragment_trace_replay_ll_start_time, trip.n("off"), -2);
        t.findViewById(R.id.fragment_trace_replay_tv_search).performClick();
        // `from` is midnight two days before the trip's end. Trips count as in range when they
        // overlap [from, trip end], which is what the dialog's list must match.
        long from = State.parse(State.day(trip.n("off") - 2 * 86400_000L) + " 00:00:00", false);
        int inRange = 0;
        for (Rec r : server.state.trips) if (r.s("sn").equals(SN) && r.n("off") >= from && r.n("on") <= trip.n("off")) inRange++;
        final int expected = inRange;
        waitFor(() -> tripList() != null);
        assertEquals(expected, tripList().getAdapter().getCount());
        // The chosen range must hold more than one trip, so the check is not a trivial match.
        assertTrue(expected > 1);
    }

    // ---- The store map: AnnualInsuranceTest.accidentReportPhotosUploaded ----

    // ---- Street view and device details, from the live position screen ----

    @Test
    public void streetViewAndDeviceDetailsOpenFromTheLiveScreen() {
        RealTimeTrajectoryActivity a = live(home());
        Rec last = server.state.lastPoint(SN);
        waitFor(() -> screen(a).contains("地址：纬度"));
        a.findViewById(R.id.fragment_real_time_rajectory_tv_changeMapType).performClick();
        popupButton("街景地图").performClick();
        Intent street = startedScreen(a, BaiduQuanjingActivity.class);
        assertEquals(last.s("lat"), street.getStringExtra("lat"));
        assertEquals(last.s("lng"), street.getStringExtra("lng"));
        assertTrue(screen(Robolectric.buildActivity(BaiduQuanjingActivity.class, street).setup().get()).contains("百度全景"));

        TextView details = (TextView) a.findViewById(R.id.toolbar_tv_change_device);
        details.performClick();
        assertEquals("资料", details.getText().toString());
        Intent[] sn = new Intent[1];
        waitFor(() -> (sn[0] = startedScreen(a, SnDataActivity.class)) != null);
        GetDeviceById.DataBean device = sn[0].getParcelableExtra("GetDeviceByIdGetData");
        assertEquals(SN, device.getSn());
        assertTrue(screen(Robolectric.buildActivity(SnDataActivity.class, sn[0]).setup().get()).contains("设备数据"));
    }

    // ---- helpers ----

    private static MainActivity home() {
        login();
        // Home is built only after login, so its first requests carry the session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home is ready when it shows either the plate or the stub address.
        waitFor(() -> screen(main).contains("京A12345") || screen(main).contains("东长安街"));
        waitForRequests();   // the rest of Home's refresh, whose late toasts would pass for the next screen's
        return main;
    }

    private static GuardAgainstTheftActivity guard() {
        MainActivity main = home();
        main.findViewById(R.id.fragment_home_page_ll_guard_against_theft).performClick();
        // The guard screen is built from the intent Home actually started.
        return Robolectric.buildActivity(GuardAgainstTheftActivity.class, startedScreen(main, GuardAgainstTheftActivity.class)).setup().get();
    }

    private RealTimeTrajectoryActivity live(MainActivity main) {
        // Tapping Home's address opens the live screen. The intent appears only after Home handles
        // the click, hence the polling below.
        main.findViewById(R.id.fragment_home_page_tv_address).performClick();
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = startedScreen(main, RealTimeTrajectoryActivity.class)) != null);
        ActivityController<RealTimeTrajectoryActivity> c = Robolectric.buildActivity(RealTimeTrajectoryActivity.class, i[0]).setup();
        // Kept in `opened` so its reload timer is paused after the test.
        opened.add(c);
        return c.get();
    }

    /** The replay of today's latest trip, opened from the trip list as the app opens it. */
    private TraceReplayFragment traceOfDay() {
        MainActivity main = home();
        main.findViewById(R.id.fragment_home_page_ll_driving_data).performClick();
        DrivingTripActivity trips = Robolectric.buildActivity(DrivingTripActivity.class, startedScreen(main, DrivingTripActivity.class)).setup().get();
        ListView lv = (ListView) trips.findViewById(R.id.activity_driving_trip_lv_listview);
        waitFor(() -> lv.getCount() > 0);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        ActivityController<TraceReplayFragment> c = Robolectric.buildActivity(TraceReplayFragment.class, startedScreen(trips, TraceReplayFragment.class)).setup();
        opened.add(c);
        // Waits until the replay has drawn its line, so callers start from a loaded screen.
        waitFor(() -> !map(c.get(), R.id.fragment_trace_replay_map).getPolylines().isEmpty());
        return c.get();
    }

    /** The list of the replay's trip dialog, once shown. */
    private static ListView tripList() {
        // Returns the trip list of the first showing dialog that contains one, or null while none
        // is shown.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.dialog_travel_event_list_view) != null) return (ListView) d.findViewById(R.id.dialog_travel_event_list_view);
        return null;
    }

    private static Rec newestTrip() {
        Rec newest = null;
        // Picks the device's trip with the greatest `on` time. Ties keep the first one found.
        for (Rec t : server.state.trips) if (t.s("sn").equals(SN) && (newest == null || t.n("on") > newest.n("on"))) newest = t;
        return newest;
    }

    private static AMap map(Activity a, int id) {
        return ((MapView) a.findViewById(id)).getMap();
    }

    /** The live screen's vehicle marker: the one that carries its sn. */
    private static Marker vehicleMarker(Activity a) {
        for (Marker m : map(a, R.id.fragment_real_time_rajectory_map).getMapScreenMarkers()) if (SN.equals(m.getObject())) return m;
        throw new AssertionError("no vehicle marker");
    }

    private static void assertAt(Rec point, LatLng at) {
        // A tolerance of 1e-6 degrees checks that markers sit on the stored points, not on
        // converted ones.
        assertEquals(point.d("lat"), at.latitude, 1e-6);
        assertEquals(point.d("lng"), at.longitude, 1e-6);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A button of the latest popup, found by its text. */
    private static View popupButton(String label) {
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<View> all = new ArrayList<>();
        all.add(pw.getContentView());
        // Breadth-first walk over the popup's views. The list grows while it is walked, so an
        // index is used instead of an iterator. The first TextView whose text equals the label is
        // returned.
        for (int k = 0; k < all.size(); k++) {
            View v = all.get(k);
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
        }
        throw new AssertionError("no popup button " + label);
    }

    /** Opens a date picker by its row and picks the day `days` away from `millis`. */
    private static void pickDate(Activity a, int row, long millis, int days) {
        a.findViewById(row).performClick();
        Calendar c = Calendar.getInstance();
        // `86400_000L` keeps the day arithmetic in long, and negative `days` go back. The calendar
        // then gives the local year, month and day of the result.
        c.setTimeInMillis(millis + days * 86400_000L);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the app's date-set handler before the caller reads or searches.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void installApp(String pkg) {
        // Same bare-package install as the service tests, so the app's installed-map checks
        // succeed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
