/*
 * Covers the service-order list, with its paging, refresh and a refresh that fails, and the
 * detail, provider, package and rating screens that its rows and notices open. The seeded stub
 * server holds four orders, one of each type, listed newest first. Tests either add older copies
 * to reach a second page or change a seeded record in place through order(...).with(...) before
 * opening a screen. Each detail screen is reached by capturing the intent a tapped row starts,
 * checking its extras, then building that intent with open().
 */
package com.ixvafen.cowl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity.AnnualInspectionApprariseActivity;
import com.ixvafen.cowl.ui.activity.AppointmentMaintainReadyActivity;
import com.ixvafen.cowl.ui.activity.AssistanceServiceActivity;
import com.ixvafen.cowl.ui.activity.MaintainProjectListActivity;
import com.ixvafen.cowl.ui.activity.RescueDetailActivity;
import com.ixvafen.cowl.ui.activity.ServiceOrderActivity;
import com.ixvafen.cowl.ui.activity.messagefragmentactivity.JiuyuanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Rec;

/** The service-order list and the detail screens its rows open. */
public class OrdersTest extends ServiceScreens {

    static ListView rows(ServiceOrderActivity a) {
        // Tests read the adapter through this on every check, since the row count changes as pages
        // load.
        return a.findViewById(R.id.activity_service_order_lv_listview);
    }

    @Test
    public void pagedOrderListOpensTheDetailOfEachType() {
        home();
        for (int i = 0; i < 8; i++)   // 12 orders in all: a page of 10 and one of 2
            server.state.orders.add(0, ((Rec) server.state.orders.get(1).clone()).with("orderNumber", "OLD" + i, "createTime", "2020-01-0" + (i + 1) + " 10:00:00"));
        ServiceOrderActivity a = open(ServiceOrderActivity.class, null);
        // Four seeded orders plus eight copies make twelve; the first page shows ten.
        waitFor(() -> rows(a).getAdapter().getCount() == 10);
        String s = rowsText(rows(a));
        assertTrue(s, s.contains("订单号：SEED0004") && s.contains("代办年检") && s.contains("待客户确认") && s.contains("保险服务"));
        assertTrue(s, s.contains("小保养套餐") && s.contains("待评价") && s.contains("道路救援") && s.contains("已完结"));
        // Each row also shows the provider's name and phone.
        assertTrue(s, s.contains("服务商：北京金港奥迪4S店") && s.contains("电话：010-64000001"));
        a.getmXRefreshView().notifyLoadMore();
        // Loading more fetches the second page, adding the last two rows.
        waitFor(() -> rows(a).getAdapter().getCount() == 12);
        a.getmXRefreshView().notifyLoadMore();
        // A third load finds nothing, toasts that there is no more data and leaves all twelve rows
        // in place.
        waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(a).getAdapter().getCount());
        a.getmXRefreshView().startRefresh();   // a refresh starts again from page 1
        waitFor(() -> rows(a).getAdapter().getCount() == 10);

        // Rows, newest first: annual inspection, insurance, maintenance, rescue.
        Class<?>[] screens = {RescueDetailActivity.class, AssistanceServiceActivity.class, RescueDetailActivity.class, AssistanceServiceActivity.class};
        // The rows in list order, which the tapped detail intents are checked against.
        String[] numbers = {"SEED0004", "SEED0003", "SEED0002", "SEED0001"};
        for (int i = 0; i < 4; i++) {
            tapRow(rows(a), i);
            Intent detail = started(a, screens[i]);
            assertEquals(numbers[i], detail.getStringExtra("orderNumber"));
            // intentType counts down as a String: row 0 gives "4" and row 3 gives "1".
            assertEquals(String.valueOf(4 - i), detail.getStringExtra("intentType"));
            // Rows 1 and 3, insurance and rescue, open the assistance screen, which is built here
            // to check that each shows its own provider.
            if (i % 2 == 1) {
                AssistanceServiceActivity d = open(AssistanceServiceActivity.class, detail);
                String provider = i == 1 ? "北京金港奥迪4S店" : "安途道路救援中心";
                waitFor(() -> screen(d).contains(provider));
            }
        }

        // The annual inspection's detail: its provider, times, pick-up.
        tapRow(rows(a), 0);
        // Row 0, the annual inspection, opens the rescue detail screen.
        RescueDetailActivity annual = open(RescueDetailActivity.class, started(a, RescueDetailActivity.class));
        waitFor(() -> screen(annual).contains("SEED0004"));
        s = screen(annual);
        assertTrue(s, s.contains("北京金港奥迪4S店") && s.contains("代办年检") && s.contains("京A12345") && s.contains("300"));
        // The seeded annual order is not yet taken, confirmed or finished, and it shows its
        // pick-up address.
        assertTrue(s, s.contains("未接单") && s.contains("未确认") && s.contains("未完结") && s.contains("北京市东城区东长安街1号"));
    }

    // A refresh whose request fails leaves none of the earlier rows to tap.
    @Test
    public void failedRefreshLeavesNoStaleRows() {
        home();
        ServiceOrderActivity a = open(ServiceOrderActivity.class, null);
        waitFor(() -> rows(a).getAdapter().getCount() == 4);
        server.state.tokens.clear();   // the login has expired on the server
        a.getmXRefreshView().startRefresh();
        waitForRequests();
        // The failed answer clears the four rows rather than keeping them.
        assertEquals(0, rows(a).getAdapter().getCount());
    }

    @Test
    public void maintenanceOrderShowsProviderPhoneAndPackageItems() {
        home();
        ServiceOrderActivity list = open(ServiceOrderActivity.class, null);
        waitFor(() -> rows(list).getAdapter().getCount() == 4);
        // Row 2 is the maintenance order.
        tapRow(rows(list), 2);
        RescueDetailActivity a = open(RescueDetailActivity.class, started(list, RescueDetailActivity.class));
        waitFor(() -> screen(a).contains("SEED0002"));
        assertTrue(screen(a).contains("小保养套餐"));

        // The service-name row opens the provider screen of the order's package.
        tap(a, R.id.activity_rescue_stv_service_name);
        AppointmentMaintainReadyActivity p = open(AppointmentMaintainReadyActivity.class, started(a, AppointmentMaintainReadyActivity.class));
        ListView items = p.findViewById(R.id.activity_appointment_maintain_ready_lv);
        // Waits for both the three package items and the provider's details, since they arrive
        // separately.
        waitFor(() -> items.getAdapter().getCount() == 3 && screen(p).contains("北京金港奥迪4S店"));
        String s = screen(p);
        assertTrue(s, s.contains("010-64000001") && s.contains("北京市朝阳区东四环北路88号") && s.contains("小保养套餐") && s.contains("￥680"));
        tap(p, R.id.activity_appointment_maintain_service_phone);
        // Tapping the phone starts a dial intent whose uri is "tel:" followed by the provider's
        // number.
        Intent dial = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-64000001", dial.getDataString());

        tap(a, R.id.activity_rescue_stv_service_content);
        Intent projects = started(a, MaintainProjectListActivity.class);
        // The package list is opened with id 1.
        assertEquals(1, projects.getIntExtra("id", 0));
        MaintainProjectListActivity m = open(MaintainProjectListActivity.class, projects);
        ListView lv = m.findViewById(R.id.activity_maintain_project_lv_listview);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        s = screen(m);
        assertTrue(s, s.contains("全合成机油4L") && s.contains("￥380") && s.contains("机油滤芯") && s.contains("工时费"));
    }

    // A repair order has no package: its provider screen still shows the provider, with no error.
    @Test
    public void repairOrderWithoutPackageShowsItsProvider() {
        // Turns the seeded maintenance order into a repair with no package before the screens load
        // it.
        order("SEED0002").with("mainType", 1L, "setMealId", 0L);
        home();
        // Counted before the screen opens, so any toast it causes shows up as a higher count.
        int toasts = ShadowToast.shownToastCount();
        AppointmentMaintainReadyActivity p = open(AppointmentMaintainReadyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppointmentMaintainReadyActivity.class).putExtra("orderNumber", "SEED0002"));
        waitForRequests();
        assertTrue(screen(p), screen(p).contains("北京市朝阳区东四环北路88号"));
        // With no package there are no items to list.
        assertEquals(0, ((ListView) p.findViewById(R.id.activity_appointment_maintain_ready_lv)).getAdapter().getCount());
        if (ShadowToast.shownToastCount() > toasts) fail(ShadowToast.getTextOfLatestToast());   // a failed answer is toasted
    }

    @Test
    public void completedOrderRatedFromItsNotice() {
        home();
        JiuyuanActivity notices = open(JiuyuanActivity.class, null);
        ListView lv = notices.findViewById(R.id.activity_jiuyuan_lv_listview);
        // The notices list holds one notice per seeded order.
        waitFor(() -> lv.getAdapter().getCount() == 4);
        tapRow(lv, 2);   // newest first: the maintenance order SEED0002, 待评价
        Intent i = started(notices, AnnualInspectionApprariseActivity.class);
        assertEquals("SEED0002", i.getStringExtra("orderNumber"));
        AnnualInspectionApprariseActivity a = open(AnnualInspectionApprariseActivity.class, i);
        assertTrue(screen(a).contains("北京金港奥迪4S店"));
        ((RatingBar) a.findViewById(R.id.activity_annual_inspection_raringbar)).setRating(4);
        ((RatingBar) a.findViewById(R.id.activity_annual_inspection_raringbar_kefu)).setRating(5);
        tap(a, R.id.activity_annual_inspection_btn_commit);
        assertTrue(started(a, JiuyuanActivity.class).getBooleanExtra("exist", false));
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        Rec o = order("SEED0002");
        // Rating moves the order to status 5 and stores each rating as text: setRating(4) becomes
        // "4.0".
        assertEquals(5, o.i("orderStatus"));
        assertEquals("4.0", o.s("serviceProEval"));
        assertEquals("5.0", o.s("customerServiceEval"));
        // The rating screen closes once the rating is sent.
        assertTrue(a.isFinishing());
    }
}
