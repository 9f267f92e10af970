/*
 * Drives the vehicle-check, fault-code, vehicle-state and driving-data screens under Robolectric
 * against the inherited stub server, changing its state before a screen opens and reading it
 * afterwards to see what the app sent. check() opens the check screen from a Home built by
 * DrivingDataTest.home(), waits for either rows or the plug-in prompt, then idles the main looper
 * past the delayed counts. listed() flattens a ListView into one string for contains-checks. A
 * screen that a click asks for is read back with startedScreen and built by hand from that intent,
 * because Robolectric records started activities instead of launching them.
 */
package com.ixvafen.cowl.driving;

import static com.ixvafen.cowl.driving.DrivingDataTest.home;
import static com.ixvafen.cowl.driving.DrivingDataTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.CarCheckActivity;
import com.ixvafen.cowl.ui.activity.CarStateActivity;
import com.ixvafen.cowl.ui.activity.DrivingDataActivity;
import com.ixvafen.cowl.ui.activity.FaultCodeDetalActivity;
import com.ixvafen.cowl.ui.activity.FaultCodeListActivity;
import com.ixvafen.cowl.ui.activity.FaultMessageListAcitvity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Rec;
import stubserver.State;

/** Vehicle check, fault codes, the vehicle-state and driving-data screens. */
public class CarCheckTest extends AppTest {

    /** Home → 车辆状态: the check runs, its rows slide in and after four seconds the counts show. */
    static CarCheckActivity check(MainActivity main) {
        // open() clicks the Home tile and builds the check screen from the intent that the click
        // recorded.
        CarCheckActivity c = open(main, R.id.fragment_home_page_ll_car_state, CarCheckActivity.class);
        ViewGroup rows = c.findViewById(R.id.activity_car_check_ll);
        TextView state = c.findViewById(R.id.activity_driving_jianceing);
        // Either outcome ends the wait: rows appear when the device has readings, and the plug-in
        // prompt appears when it has none, which checkWithoutReadingsOrFaultCodes relies on.
        waitFor(() -> rows.getChildCount() > 0 || state.getText().toString().startsWith("请把设备"));
        // Five seconds passes the four-second delay before the counts show; without it the anomaly
        // and fault-code totals would not yet be set when a test reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return c;
    }

    static String listed(ListView l) {
        StringBuilder sb = new StringBuilder();
        // Each row is built through getView with no recycled view, so rows that are off screen are
        // read as well.
        for (int i = 0; i < l.getAdapter().getCount(); i++) sb.append(texts(l.getAdapter().getView(i, null, l)));
        return sb.toString();
    }

    // The check lists the device's items, counts anomalies and fault codes; the fault-code count opens the list.
    @Test
    public void vehicleCheckCountsAnomaliesAndOpensTheFaultCodes() {
        MainActivity main = home();
        CarCheckActivity c = check(main);
        String shown = screen(c);
        // The fault-code row shows both codes joined by a comma, the same string the list screen
        // later receives as carBugString.
        assertTrue(shown, shown.contains("蓄电池电压\n12.4V\n11.5V-14.8V") && shown.contains("故障码\nP0301,P0420\n无故障码")
                && shown.contains("车辆故障\n1个异常\n2个故障码"));
        // The count text is the click target, and it hands the comma-joined codes to the list
        // screen unchanged.
        c.findViewById(R.id.activity_car_check_item_car_bug_tv).performClick();
        assertEquals("P0301,P0420", startedScreen(c, FaultCodeListActivity.class).getStringExtra("carBugString"));
    }

    // Each code is explained; clearing sends the remote command and the next check finds none;
    // a single code's detail; the fault alert list pages and a row opens its codes.
    @Test
    public void faultCodesAreExplainedClearedAndListed() {
        MainActivity main = home();
        CarCheckActivity c = check(main);
        FaultCodeListActivity codes = open(c, R.id.activity_car_check_item_car_bug_tv, FaultCodeListActivity.class);
        ListView l = codes.findViewById(R.id.activity_fault_code_listview);
        // Two rows, one for each code in the stub's comma-joined string; the wait also covers the
        // request for the explanations.
        waitFor(() -> l.getAdapter().getCount() == 2);
        String rows = listed(l);
        // Each row pairs the code with its system, level advice and explanation, and no row may
        // carry the text 标题.
        assertTrue(rows, rows.contains("P0301 发动机系统故障 请勿驾驶车辆！\n故障码解释：第1缸检测到失火")
                && rows.contains("P0420 发动机系统故障 请前往维修！\n故障码解释：催化转化器效率低于阈值") && !rows.contains("标题"));

        codes.findViewById(R.id.activity_fault_code_clear_button).performClick();
        // Only a successful clear finishes the list screen, so isFinishing shows that the server's
        // answer has arrived.
        waitFor(codes::isFinishing);
        assertEquals("清除故障码成功", ShadowToast.getTextOfLatestToast());
        // The first recorded remote command is the clear; its type, content and device serial are
        // checked together as one string.
        Rec sent = server.state.remoteCommands.get(0);
        assertEquals("清除故障码 CLEARDTC 862100000000001", sent.s("instruct_type") + " " + sent.s("instruct_content") + " " + sent.s("sn"));
        // A new check from the same Home sees the cleared codes, so the count drops to zero.
        assertTrue(screen(check(main)).contains("0个故障码"));

        // The detail screen is built straight from a query extra rather than through a click, and
        // it looks up that one code.
        FaultCodeDetalActivity one = Robolectric.buildActivity(FaultCodeDetalActivity.class,
                new Intent().putExtra("query", "C0035")).setup().get();
        waitFor(() -> screen(one).contains("故障码：C0035"));
        assertTrue(screen(one).contains("故障码解释：左前轮速传感器电路故障\n适用车辆范围：通用"));

        // Eleven more fault notices for user 1, each with the current time, make the alert list
        // longer than its first page.
        for (int i = 0; i < 11; i++)
            server.state.notices.add(Rec.of("kind", "fault", "userId", 1L, "obstacleCodeContent", "B1000", "noticeMessage", "车身故障" + i,
                    "dataTime", State.fmt(System.currentTimeMillis()), "createTime", State.fmt(System.currentTimeMillis())));
        FaultMessageListAcitvity alerts = Robolectric.buildActivity(FaultMessageListAcitvity.class).setup().get();
        ListView al = alerts.findViewById(R.id.activity_fault_lv_listview);
        // The first page stops at ten rows even though more notices exist.
        waitFor(() -> al.getAdapter().getCount() == 10);
        // Fires the refresh view's load-more as a pull-up would; the second page brings the count
        // to thirteen.
        alerts.getmXRefreshView().notifyLoadMore();
        waitFor(() -> al.getAdapter().getCount() == 13);
        assertTrue(listed(al).contains("P0420\n京A12345 检测到故障码P0420"));
        // Position 12 is the last of the thirteen rows, and its codes go to the list screen as
        // carBugString.
        al.performItemClick(null, 12, 12);
        assertEquals("P0301", startedScreen(alerts, FaultCodeListActivity.class).getStringExtra("carBugString"));
    }

    // Rule: with no remote command type on the server, clearing sends nothing and the codes stay shown.
    @Test
    public void clearingWithoutACommandTypeSendsNothing() {
        // Emptying the stub's remoteSetTypes list leaves the app no command type to send.
        server.state.list("remoteSetTypes").clear();
        CarCheckActivity c = check(home());
        FaultCodeListActivity codes = open(c, R.id.activity_car_check_item_car_bug_tv, FaultCodeListActivity.class);
        ListView l = codes.findViewById(R.id.activity_fault_code_listview);
        waitFor(() -> l.getAdapter().getCount() == 2);
        codes.findViewById(R.id.activity_fault_code_clear_button).performClick();
        // Letting every request finish first means an empty command list shows that nothing was
        // sent, not that it has not been sent yet.
        waitForRequests();
        // The screen stays open because only a successful clear finishes it.
        assertFalse(codes.isFinishing());
        assertTrue(server.state.remoteCommands.isEmpty());
    }

    // The vehicle-state grid and the driving-data gauges and bar chart open with the values their code gives.
    @Test
    public void vehicleStateAndDrivingDataScreensOpen() {
        // Both screens are built directly, without Home, since what they show comes from their own
        // code.
        CarStateActivity s = Robolectric.buildActivity(CarStateActivity.class).setup().get();
        RecyclerView grid = s.findViewById(R.id.activity_car_state_rv);
        assertEquals(6, grid.getAdapter().getItemCount());
        String cells = screen(s);
        assertTrue(cells, cells.contains("是否设防\n未设防") && cells.contains("发动机转速\n1800r/min") && cells.contains("水箱水温"));

        DrivingDataActivity d = Robolectric.buildActivity(DrivingDataActivity.class).setup().get();
        assertTrue(screen(d).contains("驾驶数据"));
        BarChart bars = d.findViewById(R.id.activity_driving_data_barChart);
        // The first data set has five bars, and bar 2 has height 10; its x-axis label comes from
        // the axis formatter for x = 2.
        assertEquals(5, bars.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(10f, bars.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0);
        assertEquals("急转弯(次)", bars.getXAxis().getValueFormatter().getFormattedValue(2f, bars.getXAxis()));
    }

    // Rule: a device that has sent no readings asks to be plugged in; with no fault codes the count opens nothing.
    @Test
    public void checkWithoutReadingsOrFaultCodes() {
        Rec v = server.state.vehicles.get(0);
        // An empty faultCodes string makes the check report no codes and no anomaly.
        v.put("faultCodes", "");
        MainActivity main = home();
        CarCheckActivity c = check(main);
        assertTrue(screen(c).contains("车况良好\n0个异常\n0个故障码"));
        c.findViewById(R.id.activity_car_check_item_car_bug_tv).performClick();
        // With no codes the count click starts nothing, so startedScreen returns null.
        assertNull(startedScreen(c, FaultCodeListActivity.class));

        // Removing every GPS record with this vehicle's serial leaves the device with no readings,
        // which turns the next check into the plug-in prompt.
        server.state.gps.removeIf(p -> p.s("sn").equals(v.s("sn")));
        CarCheckActivity none = check(main);
        assertEquals("请把设备插入车并启动车辆", ((TextView) none.findViewById(R.id.activity_driving_jianceing)).getText().toString());
    }

    // Rule: a code is worded by its system and level; a code the server does not know points to the dealer.
    @Test
    public void faultCodeWordingBySystemLevelAndUnknownCodes() {
        // One notice carries three comma-joined codes, with the unknown X1234 between two known
        // ones, to test both the wording and the order.
        server.state.notices.add(Rec.of("kind", "fault", "userId", 1L, "obstacleCodeContent", "C0035,X1234,B1000"));
        login();
        FaultMessageListAcitvity alerts = Robolectric.buildActivity(FaultMessageListAcitvity.class).setup().get();
        ListView al = alerts.findViewById(R.id.activity_fault_lv_listview);
        waitFor(() -> al.getAdapter().getCount() == 3);
        // Row 0 holds the notice just added, as the three codes that reach the list screen show.
        al.performItemClick(null, 0, 0);
        FaultCodeListActivity codes = Robolectric.buildActivity(FaultCodeListActivity.class,
                startedScreen(alerts, FaultCodeListActivity.class)).setup().get();
        ListView l = codes.findViewById(R.id.activity_fault_code_listview);
        waitFor(() -> l.getAdapter().getCount() == 3);
        String rows = listed(l);
        // The unknown code has an empty system name, so two spaces come before the dealer advice.
        assertTrue(rows, rows.contains("C0035 ABS制动系统故障 请勿驾驶车辆！") && rows.contains("X1234  专用故障码，请前往4S店检测！")
                && rows.contains("B1000 车身控制系统故障 请前往维修！"));
        // Rows keep the order of the comma-joined string: sorting by code would have put B1000
        // first.
        assertTrue(rows.indexOf("C0035") < rows.indexOf("X1234") && rows.indexOf("X1234") < rows.indexOf("B1000"));
    }
}
