/*
 * Drives trip history, driving statistics, the per-trip score report, its charts and the score
 * trend under Robolectric, checking each screen against trips read straight from the stub server.
 * The static helpers are shared with CarCheckTest: home() logs in and builds Home once its
 * requests settle, open() clicks a view and builds the screen whose intent was recorded, and
 * pickDate/pickRange fill the date dialogs the way a user would. Expected values are recomputed
 * from server state with State.range, the same range rule the server uses. A test therefore reads
 * a screen only after waitForRequests or waitFor has let the answers arrive, and it waits on
 * content that only the new answer can produce.
 */
package com.ixvafen.cowl.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetDriveDataBean;
import com.ixvafen.cowl.ui.activity.DrivingTestActivity;
import com.ixvafen.cowl.ui.activity.DrivingTestChartActivity;
import com.ixvafen.cowl.ui.activity.DrivingTestDateSelectActivity;
import com.ixvafen.cowl.ui.activity.DrivingTripActivity;
import com.ixvafen.cowl.ui.activity.DrvieStatistics;
import com.ixvafen.cowl.ui.activity.ExplanationActivity;
import com.ixvafen.cowl.ui.activity.TraceReplayFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.Rec;
import stubserver.State;

/** Trip history, driving statistics, the score report, its charts and score trend. */
public class DrivingDataTest extends AppTest {

    static MainActivity home() {
        // Logs in first, so Home's requests go out as a logged-in user.
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForRequests();   // Home's refresh chain, whose answers the driving screens start from
        return main;
    }

    /** Clicks a view of a screen and starts the screen it asked for, as Android would. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        // Robolectric records the started activity instead of launching it; the recorded intent is
        // exactly what the real screen would receive.
        Intent i = startedScreen(from, screen);
        // Fails with the screen's name when the click asked for nothing or for another screen.
        assertNotNull(screen.getSimpleName() + " not started", i);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /**
     * Home → 智驾评测: the report, once its oil price (asked at once) is answered and its first fetch of trips,
     * 500 ms after it opens, is asked; the oil price comes first, as on a device, so the cost uses it.
     */
    static DrivingTestActivity report() {
        DrivingTestActivity a = open(home(), R.id.fragment_home_page_ll_driving_test, DrivingTestActivity.class);
        // Answers the oil-price request, which the report asks for at once, before any trip fetch
        // exists.
        waitForRequests();
        // 600 ms passes the 500 ms delay, so the first trip request has been sent; callers then
        // wait on the pager for its answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return a;
    }

    static View byText(View v, String text) {
        // A depth-first search returns the first TextView whose whole text matches, or null when
        // none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Picks a date in the date picker the click opened, as the user would, and confirms it. */
    static void pickDate(View field, Calendar day) {
        field.performClick();
        // The click must have shown a DatePickerDialog as the latest dialog; otherwise the cast
        // fails.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so it is passed on unchanged.
        d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, so the field shows the date before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks both ends in the range dialog that is showing and confirms it. */
    static void pickRange(Calendar from, Calendar to) {
        Dialog range = null;
        // The range dialog is found by its confirm button; when several shown dialogs have one,
        // the last in the list wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.dialog_date_picker_confim) != null) range = d;
        // The start field is picked first and then the end field, each through its own date
        // picker.
        pickDate(range.findViewById(R.id.dialog_date_picker_start_time), from);
        pickDate(range.findViewById(R.id.dialog_date_picker_end_time), to);
        range.findViewById(R.id.dialog_date_picker_confim).performClick();
        // Confirming sends the range request, and waitForRequests lets it be answered before the
        // caller checks anything.
        waitForRequests();
    }

    static Rec vehicle(long id) {
        // Matches on the stub's numeric id and fails the test on a missing id rather than
        // returning null.
        for (Rec v : server.state.vehicles) if (v.n("id") == id) return v;
        throw new AssertionError("no vehicle " + id);
    }

    /** The vehicle's trips started in the range a logType names, oldest first. */
    static List<Rec> trips(Rec v, String logType, String s, String e) {
        // State.range turns a logType and an optional start and end day into a from/to pair in
        // millis. Trips whose start time "on" lies inside, ends included, are kept in server
        // order. Type 7 takes the given days; the other types here are called with empty strings.
        long[] r = State.range(logType, s, e);
        List<Rec> l = new ArrayList<>();
        for (Rec t : server.state.trips(v)) if (t.n("on") >= r[0] && t.n("on") <= r[1]) l.add(t);
        return l;
    }

    static String km(List<Rec> trips) {
        double m = 0;
        for (Rec t : trips) m += t.d("distance");
        // Distances are summed and divided by 1000 with one decimal in the default locale; for
        // example, 1234 and 866 sum to 2100 and print as 2.1km.
        return String.format("%.1fkm", m / 1000);
    }

    static String day(Calendar c) {
        // %tF prints the day as year-month-day, the form used to compare against the statistics
        // interval text.
        return String.format("%tF", c);
    }

    // Home → 驾驶数据 lists the trips of the chosen period; load-more adds the next page; a row opens the replay.
    @Test
    public void tripHistoryPagesOnAndOpensTheReplay() {
        MainActivity main = home();
        DrivingTripActivity a = open(main, R.id.fragment_home_page_ll_driving_data, DrivingTripActivity.class);
        TextView count = a.findViewById(R.id.activity_driving_trip_tv_account);
        ListView list = a.findViewById(R.id.activity_driving_trip_lv_listview);
        waitFor(() -> list.getAdapter().getCount() > 0);

        a.findViewById(R.id.activity_driving_trip_shaixuan).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The filter popup is the latest PopupWindow, and its 最近 entry asks for the recent trips.
        byText(popup, "最近").performClick();
        // Server trips are oldest first, so reversing them gives the newest-first order the list
        // shows.
        List<Rec> newest = new ArrayList<>(server.state.trips(vehicle(1)));
        Collections.reverse(newest);
        // The wait also matches the first row's accOffTime with the newest trip, so it cannot pass
        // on the list of ten shown before the filter.
        waitFor(() -> count.getText().toString().equals("最近共有10个行程") && list.getAdapter().getCount() == 10
                && ((GetDriveDataBean) list.getAdapter().getItem(0)).getAccOffTime().equals(newest.get(0).s("accOffTime")));
        String row = texts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("里程：" + km(newest.subList(0, 1))) && row.contains(newest.get(0).s("accOnTime")));

        a.getmXRefreshView().notifyLoadMore();
        // The second page adds ten more rows, or fewer when the vehicle has under 20 trips.
        int shown = Math.min(20, newest.size());
        waitFor(() -> list.getAdapter().getCount() == shown
                && ((GetDriveDataBean) list.getAdapter().getItem(10)).getAccOffTime().equals(newest.get(10).s("accOffTime")));
        assertEquals("最近共有" + shown + "个行程", count.getText().toString());
        // Load-more appends rows, so the first row is still the newest trip.
        assertEquals(newest.get(0).s("accOffTime"), ((GetDriveDataBean) list.getAdapter().getItem(0)).getAccOffTime());

        // Position 11 is the second row of page two; its start time goes to the replay as gpstime,
        // and its bean goes as data.
        list.performItemClick(null, 11, 11);
        Intent replay = startedScreen(a, TraceReplayFragment.class);
        assertEquals(newest.get(11).s("accOnTime"), replay.getStringExtra("gpstime"));
        assertTrue(replay.getBooleanExtra("isDrivingTrip", false));
        assertEquals(newest.get(11).s("accOffTime"), ((GetDriveDataBean) replay.getSerializableExtra("data")).getAccOffTime());
        // The replay screen is built from the recorded intent, and its own request is answered
        // before its text is read.
        TraceReplayFragment r = Robolectric.buildActivity(TraceReplayFragment.class, replay).setup().get();
        waitForRequests();
        assertTrue(screen(r), screen(r).contains("轨迹回放") && screen(r).contains(newest.get(11).s("accOnTime")));

        // A picked range is listed from its first page alone.
        a.findViewById(R.id.activity_driving_trip_search).performClick();
        // A range from three days back to one day back.
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        from.add(Calendar.DATE, -3);
        to.add(Calendar.DATE, -1);
        pickRange(from, to);
        List<Rec> picked = trips(vehicle(1), "7", day(from), day(to));
        // Fewer than ten picked trips fit on one page, so the row count must equal the range's
        // full count.
        assertTrue(picked.size() > 0 && picked.size() < 10);
        waitFor(() -> count.getText().toString().equals("共有" + picked.size() + "个行程") && list.getAdapter().getCount() == picked.size());
    }

    // The statistics of a track device sum the server's trips for each range button and a picked range.
    @Test
    public void statisticsSumTheTripsOfEachRange() {
        Rec track = vehicle(2);
        // Vehicle 2 becomes the only default vehicle, so every screen opened from Home works with
        // it.
        for (Rec v : server.state.vehicles) v.put("isDefault", v == track ? 1L : 0L);
        MainActivity main = home();
        DrivingTripActivity trips = open(main, R.id.fragment_home_page_ll_driving_data, DrivingTripActivity.class);
        DrvieStatistics a = open(trips, R.id.toolbar_tv_statistics, DrvieStatistics.class);
        TextView mil = a.findViewById(R.id.activity_drive_statistics_totalmil);
        // The interval text splits into its two day strings, and the first expected total is
        // computed from them with range type 7.
        String[] shown = ((TextView) a.findViewById(R.id.activity_drive_statistics_time_interval)).getText().toString().split(" —— ");
        waitFor(() -> mil.getText().toString().equals(km(trips(track, "7", shown[0], shown[1]))));
        assertEquals(30, trips(track, "7", shown[0], shown[1]).size());

        int[] buttons = {R.id.activity_drive_statistics_today, R.id.activity_drive_statistics_yestoday,
                R.id.activity_drive_statistics_this_week, R.id.activity_drive_statistics_last_week};
        // Button i asks for range type i + 1: today 1, yesterday 2, this week 3, last week 4.
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            waitForRequests();
            // The expected sum comes from the server's trips for the same range type, with no
            // explicit days.
            String want = km(trips(track, String.valueOf(i + 1), "", ""));
            waitFor(() -> mil.getText().toString().equals(want));
        }

        Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
        start.add(Calendar.DATE, -14);
        end.add(Calendar.DATE, -7);
        // After the last-week button the interval reads from 14 days back to 7 days back.
        assertEquals(day(start) + " —— " + day(end),
                ((TextView) a.findViewById(R.id.activity_drive_statistics_time_interval)).getText().toString());

        a.findViewById(R.id.date_select_button_any_time).performClick();
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        from.add(Calendar.DATE, -5);
        to.add(Calendar.DATE, -2);
        pickRange(from, to);
        // The expected trips come from the picked days with range type 7, the same rule the server
        // applies.
        List<Rec> picked = trips(track, "7", day(from), day(to));
        waitFor(() -> mil.getText().toString().equals(km(picked)));
        // The picked range holds more than four trips, so the match compares a real sum.
        assertTrue(picked.size() > 4);
    }

    // Home → 智驾评测 shows each trip's score page by page with the user's oil price; the glossary opens.
    @Test
    public void scoreReportShowsEachTripPageByPage() {
        // User 1's oil price is set to 8.0 before the report asks for it, so every cost is litres
        // times 8.0.
        server.state.settings(server.state.user(1)).put("oilPrice", 8.0);
        DrivingTestActivity a = report();
        RecyclerView pager = a.findViewById(R.id.activity_driving_test_recyclerview);
        waitFor(() -> pager.getChildCount() > 0);
        List<Rec> newest = new ArrayList<>(server.state.trips(vehicle(1)));
        Collections.reverse(newest);
        // The last adapter position holds the newest trip, and each step to the left shows an
        // older one.
        int last = pager.getAdapter().getItemCount() - 1;
        assertPage(pager, last, newest.get(0));

        pager.smoothScrollToPosition(last - 1);
        // Two seconds lets the smooth scroll settle, so the page is laid out for
        // findViewByPosition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertPage(pager, last - 1, newest.get(1));
        // The toolbar title shows the start month and day of the trip on screen, each with two
        // digits.
        assertEquals(String.format("%tm月%<td日", State.parse(newest.get(1).s("accOnTime"), false)),
                ((TextView) a.findViewById(R.id.toolbar_tv_title)).getText().toString());

        View page = pager.getLayoutManager().findViewByPosition(last - 1);
        // The question mark on a page opens the glossary screen.
        page.findViewById(R.id.driving_test_item_image_question).performClick();
        Intent glossary = startedScreen(a, ExplanationActivity.class);
        ExplanationActivity g = Robolectric.buildActivity(ExplanationActivity.class, glossary).setup().get();
        assertTrue(screen(g).contains("名词解释"));
    }

    static void assertPage(RecyclerView pager, int position, Rec t) {
        // findViewByPosition returns null for a page that is not laid out, hence the named
        // assertNotNull.
        View page = pager.getLayoutManager().findViewByPosition(position);
        assertNotNull("page " + position, page);
        String shown = texts(page);
        // fuel / 1000 printed with one decimal in the default locale; for example, 3456 prints as
        // 3.5.
        String litres = String.format("%.1f", t.d("fuel") / 1000);
        // Cost repeats the screen's rounding: litres are rounded to one decimal in Locale.US so
        // that Float.valueOf can parse them even under a comma locale, then multiplied by the oil
        // price, for example 3.5 × 8.0 = 28.0.
        float cost = Float.valueOf(String.format(Locale.US, "%.1f", t.d("fuel") / 1000)) * (float) server.state.settings(server.state.user(1)).d("oilPrice");
        // Ignition and engine-off times are the accOnTime and accOffTime strings from character 11
        // onward.
        assertTrue(shown, shown.contains("里程:" + String.format("%.1f", t.d("distance") / 1000) + "KM")
                && shown.contains("油耗:" + litres + "L") && shown.contains("花费:" + String.format("%.1f", cost) + "元")
                && shown.contains("超速\n" + t.n("overspd") + "次") && shown.contains("急刹车\n" + t.n("decel") + "次")
                && shown.contains("怠速\n" + t.n("idle") + "秒")
                && shown.contains("点火:" + t.s("accOnTime").substring(11) + "-- 熄火:" + t.s("accOffTime").substring(11)));
        // The score widget keeps its value in a field named percent, which is read by reflection
        // and compared with the trip's score string.
        assertEquals(t.s("score"), ReflectionHelpers.getField(page.findViewById(R.id.driving_test_item_mtiv), "percent"));
    }

    /** The values of one data set of a chart. */
    static List<Float> ys(LineChart c, int set) {
        LineDataSet s = c.getData().getDataSetByIndex(set);
        List<Float> l = new ArrayList<>();
        for (int i = 0; i < s.getEntryCount(); i++) l.add(s.getEntryForIndex(i).getY());
        return l;
    }

    static List<Float> field(List<Rec> trips, String key) {
        List<Float> l = new ArrayList<>();
        // Only the last 20 trips of the range are kept, oldest first; for example, 23 trips give
        // items 3 to 22, and 12 trips give all 12.
        for (Rec t : trips.subList(Math.max(0, trips.size() - 20), trips.size())) l.add((float) t.d(key));
        return l;
    }

    // Each range button of the charts and of the score trend shows the server's trips of that range.
    @Test
    public void chartsAndTrendHoldTheServersDataForEachRange() {
        DrivingTestActivity report = report();
        RecyclerView pager = report.findViewById(R.id.activity_driving_test_recyclerview);
        waitFor(() -> pager.getChildCount() > 0);
        View page = pager.getChildAt(0);
        Rec v = vehicle(1);

        page.findViewById(R.id.driving_test_item_img_tubiao).performClick();
        DrivingTestChartActivity charts = Robolectric.buildActivity(DrivingTestChartActivity.class,
                startedScreen(report, DrivingTestChartActivity.class)).setup().get();
        LineChart idle = charts.findViewById(R.id.driving_test_chart_bar_idling);
        // Without this wait, the screen's first answer could arrive after a button's answer and
        // overwrite the charts.
        waitForRequests();   // the screen's own first request, answered before a button asks for another range
        int[] buttons = {R.id.driving_test_chart_button_today, R.id.driving_test_chart_button_yesterday,
                R.id.driving_test_chart_button_this_week, R.id.driving_test_chart_button_this_month,
                R.id.driving_test_chart_button_last_month};
        // Each button's range type, index for index; the expected trips use the same type.
        String[] types = {"1", "2", "3", "5", "6"};
        for (int i = 0; i < buttons.length; i++) {
            // Resetting toasts keeps an earlier range's no-data toast from satisfying this range's
            // wait.
            ShadowToast.reset();
            charts.findViewById(buttons[i]).performClick();
            waitForRequests();
            List<Rec> l = trips(v, types[i], "", "");
            // An empty range shows a toast instead of chart data, so there is nothing to compare.
            if (l.isEmpty()) {
                waitFor(() -> "所选区间无数据".equals(ShadowToast.getTextOfLatestToast()));
                continue;
            }
            // The wait needs the idle chart to hold this range's values, so it cannot pass on the
            // previous range's data.
            waitFor(() -> idle.getData() != null && ys(idle, 0).equals(field(l, "idle")));
            assertEquals(field(l, "waterTemp"), ys(charts.findViewById(R.id.driving_test_chart_bar_chart_temperature), 0));
            assertEquals(field(l, "rpmMax"), ys(charts.findViewById(R.id.driving_test_chart_bar_chart_maximum_rpm), 0));
            LineChart times = charts.findViewById(R.id.driving_test_chart_bar_chart_times);
            // The count chart holds four data sets, and set 3 holds the turns.
            assertEquals(4, times.getData().getDataSetCount());
            assertEquals(field(l, "turn"), ys(times, 3));
            List<Float> fuel = ys(charts.findViewById(R.id.driving_test_chart_bar_chart), 0);
            Rec t = l.get(l.size() - 1);
            // The last fuel point is fuel × 100 / distance capped at 25: 5000 over 50000 gives 10,
            // while 2000 over 5000 gives 40 and is shown as 25.
            assertEquals(Math.min(25, t.d("fuel") * 100 / t.d("distance")), fuel.get(fuel.size() - 1), 0.01);
        }

        page.findViewById(R.id.driving_test_item_st_date_tv).performClick();
        DrivingTestDateSelectActivity trend = Robolectric.buildActivity(DrivingTestDateSelectActivity.class,
                startedScreen(report, DrivingTestDateSelectActivity.class)).setup().get();
        LineChart score = trend.findViewById(R.id.driving_test_date_score_bar_chart);
        int[] trendButtons = {R.id.date_select_button_this_week, R.id.date_select_button_last_week,
                R.id.date_select_button_this_month, R.id.date_select_button_last_month};
        for (int i = 0; i < trendButtons.length; i++) {
            ShadowToast.reset();
            trend.findViewById(trendButtons[i]).performClick();
            waitForRequests();
            // Trend button i asks for range type i + 3, so the four buttons cover types 3 to 6.
            List<Rec> l = trips(v, String.valueOf(i + 3), "", "");
            if (l.isEmpty()) waitFor(() -> "所选时间无数据".equals(ShadowToast.getTextOfLatestToast()));
            else waitFor(() -> score.getData() != null && ys(score, 0).equals(field(l, "score")));
        }
        // After the last button, the data set's label ends with 月评分（分）.
        assertTrue(score.getData().getDataSetByIndex(0).getLabel().endsWith("月评分（分）"));
    }

    // Rule: on a device whose decimal separator is a comma the report still shows each trip and its cost.
    @Test
    public void scoreReportShowsTheTripOnACommaDecimalDevice() {
        Locale before = Locale.getDefault();
        // The German locale uses a comma as its decimal separator; the previous default is
        // restored in finally so later tests keep theirs.
        Locale.setDefault(Locale.GERMANY);
        try {
            DrivingTestActivity a = report();
            RecyclerView pager = a.findViewById(R.id.activity_driving_test_recyclerview);
            waitFor(() -> pager.getChildCount() > 0);
            List<Rec> trips = server.state.trips(vehicle(1));
            // Server trips are oldest first, so the last trip is the newest one and sits on the
            // last page; assertPage formats its expectations in this same comma locale.
            assertPage(pager, pager.getAdapter().getItemCount() - 1, trips.get(trips.size() - 1));
        } finally {
            Locale.setDefault(before);
        }
    }

    // Rule: with no trip in the report's last seven days, the report says so and shows the latest trip.
    @Test
    public void scoreReportFallsBackToTheLatestTrip() {
        // Drops every trip started in the last eight days, so the report's seven-day window is
        // empty and only older trips remain.
        server.state.trips.removeIf(t -> t.n("on") > System.currentTimeMillis() - 8 * 86_400_000L);
        DrivingTestActivity a = report();
        RecyclerView pager = a.findViewById(R.id.activity_driving_test_recyclerview);
        waitFor(() -> pager.getChildCount() > 0);
        assertTrue(ShadowToast.showedToast("将展示最近一次行程数据"));
        List<Rec> left = server.state.trips(vehicle(1));
        // A single page remains: the latest of the remaining trips.
        assertEquals(1, pager.getAdapter().getItemCount());
        assertPage(pager, 0, left.get(left.size() - 1));
        assertEquals(View.GONE, a.findViewById(R.id.driving_test_view_pager_nodata).getVisibility());
    }

    // Rule: with no trip at all the report asks once for the latest trip, then stops and keeps its no-data text.
    @Test
    public void scoreReportWithNoTripAtAllStopsAfterAskingForTheLatest() {
        // With every trip gone, both the seven-day fetch and the latest-trip fetch come back
        // empty.
        server.state.trips.clear();
        DrivingTestActivity a = report();
        // A second wait lets the latest-trip request, sent after the empty answer, finish as well.
        waitForRequests();
        assertTrue(ShadowToast.showedToast("将展示最近一次行程数据"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.driving_test_view_pager_nodata).getVisibility());
    }

    // Rule: with no trip today the list opened from Home falls back to the recent trips; paging past the end says so.
    @Test
    public void tripListFallsBackToRecentAndEnds() {
        // Removes every trip in today's range (type 1), so the list opened from Home falls back to
        // recent trips.
        server.state.trips.removeIf(t -> t.n("on") >= State.range("1", "", "")[0]);
        int total = server.state.trips(vehicle(1)).size();
        MainActivity main = home();
        DrivingTripActivity a = open(main, R.id.fragment_home_page_ll_driving_data, DrivingTripActivity.class);
        TextView count = a.findViewById(R.id.activity_driving_trip_tv_account);
        waitFor(() -> count.getText().toString().equals("最近共有10个行程"));
        // Pages run from 2 to total / 10 + 1; for example, 37 trips take pages 2, 3 and 4 and show
        // 20, 30 and 37.
        for (int page = 2; page <= total / 10 + 1; page++) {
            String want = "最近共有" + Math.min(page * 10, total) + "个行程";
            a.getmXRefreshView().notifyLoadMore();
            waitForRequests();
            waitFor(() -> count.getText().toString().equals(want));
        }
        // One more load-more past the last page brings the no-more-data toast.
        a.getmXRefreshView().notifyLoadMore();
        waitFor(() -> ShadowToast.showedToast("暂无更多数据"));
    }
}
