/*
 * Tests the notice screens against stub-server data: service-order notices with paging and
 * confirmation, maintenance and insurance notice lists, fixed placeholder lists, the default
 * vehicle's system and trip notices, and car-knowledge browsing. The helpers build each screen
 * with Robolectric, poll an adapter's row count until the server answers, render rows into text,
 * and tap rows to find which screen they start. Orders and notices live in server state, so tests
 * add notices before opening a screen and read order status back after a confirm. Screens opened
 * by a tap are not started on their own; a test builds them from the captured Intent.
 */
package com.ixvafen.cowl.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.AppointmentMaintainReadyActivity;
import com.ixvafen.cowl.ui.activity.AssistanceServiceActivity;
import com.ixvafen.cowl.ui.activity.DrivingTestActivity;
import com.ixvafen.cowl.ui.activity.InsuranceProjectActivity;
import com.ixvafen.cowl.ui.activity.InsuranceSchemeActivity;
import com.ixvafen.cowl.ui.activity.NoficationActivity;
import com.ixvafen.cowl.ui.activity.RescueDetailActivity;
import com.ixvafen.cowl.ui.activity.SystemMessageActivity;
import com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity.AnnualInspectionApprariseActivity;
import com.ixvafen.cowl.ui.activity.VehicleKnowledge.KnowledgeCategoryActivity;
import com.ixvafen.cowl.ui.activity.VehicleKnowledge.KnowledgeContentActivity;
import com.ixvafen.cowl.ui.activity.VehicleKnowledge.KnowledgeTitleActivity;
import com.ixvafen.cowl.ui.activity.messagefragmentactivity.BaoxianActivity;
import com.ixvafen.cowl.ui.activity.messagefragmentactivity.BaoyangActivity;
import com.ixvafen.cowl.ui.activity.messagefragmentactivity.JiaShiActivity;
import com.ixvafen.cowl.ui.activity.messagefragmentactivity.JiuyuanActivity;
import com.ixvafen.cowl.ui.activity.messagefragmentactivity.XiaoxiActivity;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Rec;

/** Notices (service orders, maintenance, insurance, system and trips), the placeholder lists and car knowledge. */
public class NoticeTest extends AppTest {

    /** Logs in and opens the main screen, which saves the default vehicle's sn, id and plate. */
    static MainActivity main() {
        // The sn preference is written once the main screen has loaded the default vehicle. System
        // notices and trip reports depend on that.
        Activity login = login();
        MainActivity m = Robolectric.buildActivity(MainActivity.class, new Intent(login, MainActivity.class)).setup().get();
        waitFor(() -> !ShareParamUtils.getStringParam(m, "sn", "").isEmpty());
        waitForRequests();   // the rest of Home's refresh, whose late toasts would pass for the next screen's
        return m;
    }

    static <T extends Activity> T open(Class<T> screen, Intent i) {
        // A null Intent is replaced by an empty one, for screens opened without extras.
        return Robolectric.buildActivity(screen, i == null ? new Intent() : i).setup().get();
    }

    /** A tap as a user makes it: after the previous one has been handled (ButterKnife drops a second tap in the same turn). */
    static void click(Activity a, int id) {
        // Idling first lets the previous tap finish being handled, so this tap is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static int rows(ListView lv) {
        // Returns 0 until an adapter is set, so waitFor can poll before the first answer arrives.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
    }

    static String row(ListView lv, int pos) {
        // Builds a fresh view for the position and joins its texts into one string, so checks can
        // use contains.
        return texts(lv.getAdapter().getView(pos, null, lv));
    }

    /** Taps a row; returns the Intent of the screen it opened, or null. */
    static Intent tap(Activity a, ListView lv, int pos, Class<?> screen) {
        // The position is passed as both the position and the id.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        return startedScreen(a, screen);
    }

    static Rec order(String number) {
        // A linear search by order number; returns null if there is no match.
        for (Rec o : server.state.orders) if (o.s("orderNumber").equals(number)) return o;
        return null;
    }

    static Rec orderNotice(String number, int orderType, String status, int noticeType, String created) {
        // Numeric fields are longs, as the other records use. Every such notice belongs to user 1
        // and has isConfirm set to 0.
        return Rec.of("kind", "order", "userId", 1L, "orderNumber", number, "orderType", (long) orderType,
                "orderTypeName", "维修保养", "orderStatus", status, "noticeType", (long) noticeType, "isConfirm", 0L,
                "noticeMessage", "订单" + number, "createTime", created, "serviceProName", "北京金港奥迪4S店");
    }

    @Test
    public void serviceOrderNoticesPageConfirmAndOpenTheirScreens() {
        login();
        // Adds three notices dated on the first three days of January 2001. They are the oldest,
        // so OLD3 and OLD2 end the first page and OLD1 comes on the second.
        for (int i = 1; i <= 3; i++) server.state.notices.add(orderNotice("OLD" + i, 2, "已完结", 1, "2001-01-0" + i + " 10:00:00"));
        JiuyuanActivity a = open(JiuyuanActivity.class, null);
        ListView lv = a.findViewById(R.id.activity_jiuyuan_lv_listview);
        waitFor(() -> rows(lv) == 6);                       // first page: six of the seven notices, newest first
        assertTrue(row(lv, 0).contains("车辆年检订单SEED0004：待客户确认") && row(lv, 0).contains("确认"));
        assertTrue(row(lv, 3).contains("道路救援订单SEED0001：已完结"));

        // Each notice opens the screen of its order type and state.
        assertEquals("4", tap(a, lv, 0, RescueDetailActivity.class).getStringExtra("intentType"));              // annual inspection
        assertEquals("SEED0003", tap(a, lv, 1, InsuranceProjectActivity.class).getStringExtra("orderNumber"));   // 待客户确认
        assertEquals("SEED0002", tap(a, lv, 2, AnnualInspectionApprariseActivity.class).getStringExtra("orderNumber"));   // 待评价
        assertNotNull(tap(a, lv, 3, AssistanceServiceActivity.class));                  // rescue

        // The insurance notice's 确认 button opens its quote screen and confirms nothing.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.activity_jiuyuan_lv_item_btn_query).performClick();
        assertEquals("SEED0003", startedScreen(a, InsuranceProjectActivity.class).getStringExtra("orderNumber"));

        // The annual-inspection notice's 确认 button confirms the order on the server; the list reloads
        // with its notice confirmed.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.activity_jiuyuan_lv_item_btn_query).performClick();
        // The confirm moves SEED0004 to status 2, while SEED0003 stays at 1.
        waitFor(() -> order("SEED0004").i("orderStatus") == 2);
        assertEquals(1, order("SEED0003").i("orderStatus"));
        // After reloading, the page again holds six rows, and the first notice shows the new
        // status.
        waitFor(() -> rows(lv) == 6 && row(lv, 0).contains("车辆年检订单SEED0004：服务商待接单"));
        assertTrue(row(lv, 0).contains("已确认"));

        // Loading more appends the next page; past the end the list stays and says so.
        a.getmXRefreshView().notifyLoadMore();
        waitFor(() -> rows(lv) == 7);
        assertTrue(row(lv, 6).contains("订单OLD1"));
        a.getmXRefreshView().notifyLoadMore();
        // A second load-more finds nothing more; only a toast appears and the row count stays at
        // 7.
        waitFor(() -> ShadowToast.showedToast("暂无更多数据"));
        assertEquals(7, rows(lv));
    }

    @Test
    public void maintenanceAndInsuranceNoticesAndThePlaceholderLists() {
        login();
        BaoyangActivity b = open(BaoyangActivity.class, null);
        ListView blv = b.findViewById(R.id.activity_baoyang_lv_listview);
        // The maintenance screen lists only notices of maintenance orders.
        waitFor(() -> rows(blv) == 1);                       // only the maintenance order's notice
        assertTrue(row(blv, 0).contains("维修保养订单SEED0002：待评价") && row(blv, 0).contains("状态：待评价")
                && row(blv, 0).contains("保养提醒"));   // a maintenance (MAINTAIN) order
        assertEquals("SEED0002", tap(b, blv, 0, AppointmentMaintainReadyActivity.class).getStringExtra("orderNumber"));

        InsuranceSchemeActivity s = open(InsuranceSchemeActivity.class, null);
        ListView slv = s.findViewById(R.id.activity_insurance_message_list_lv_listview);
        // The insurance screen lists only notices of insurance orders.
        waitFor(() -> rows(slv) == 1);                       // only the insurance order's notice
        assertTrue(row(slv, 0).contains("保险服务订单SEED0003：待客户确认"));
        assertEquals("SEED0003", tap(s, slv, 0, InsuranceProjectActivity.class).getStringExtra("orderNumber"));

        // The placeholder screens show their fixed rows and ask nothing of the server.
        assertTrue(screen(open(BaoxianActivity.class, null)).contains("保险消息"));
        // Placeholder lists have exactly ten fixed rows each and no server answer to wait for.
        assertEquals(10, rows((ListView) open(JiaShiActivity.class, null).findViewById(R.id.activity_jia_shi_lv_listview)));
        assertEquals(10, rows((ListView) open(XiaoxiActivity.class, null).findViewById(R.id.activity_xiaoxi_lv_listview)));
        ListView nlv = open(NoficationActivity.class, null).findViewById(R.id.activity_nofication_lv_listview);
        assertEquals(10, rows(nlv));
        // The last row, index 9, has the text of the fixed row at that index.
        assertTrue(row(nlv, 9).contains("YOYO9"));
    }

    @Test
    public void systemAndTripNoticesOfTheVehicleAndATripOpensItsReport() {
        main();
        SystemMessageActivity a = open(SystemMessageActivity.class, null);
        ListView lv = a.findViewById(R.id.activity_system_lv_listview);
        waitFor(() -> rows(lv) == 10);
        int trip = -1, voltage = -1;
        for (int i = 0; i < 10; i++) {
            // Only the default vehicle's notices may be listed.
            assertTrue(!row(lv, i).contains("京B67890"));   // the other vehicle's notices are not listed
            // Keeps the first trip row and the last low-voltage row; one of each is enough.
            if (trip < 0 && row(lv, i).contains("行程报告")) trip = i;
            if (row(lv, i).contains("低电压提醒")) voltage = i;
        }
        assertTrue(trip >= 0 && voltage >= 0);
        // Tapping an alert row starts no report screen.
        assertNull(tap(a, lv, voltage, DrivingTestActivity.class));   // an alert opens nothing
        Intent report = tap(a, lv, trip, DrivingTestActivity.class);
        String mark = report.getStringExtra("tripMark");
        boolean found = false;
        // The report's tripMark must belong to a trip of the default vehicle's device sn.
        for (Rec t : server.state.trips) found |= t.s("tripMark").equals(mark) && t.s("sn").equals("862100000000001");
        assertTrue(found);
    }

    @Test
    public void systemNoticesFollowTheDefaultVehicleAndASimpleDevicesTripOpensNothing() {
        // Makes the vehicle with id 2 the default and clears the flag on all others.
        for (Rec v : server.state.vehicles) v.put("isDefault", v.n("id") == 2 ? 1L : 0L);   // the tracker (MDT_TRACK)
        main();
        SystemMessageActivity a = open(SystemMessageActivity.class, null);
        ListView lv = a.findViewById(R.id.activity_system_lv_listview);
        waitFor(() -> rows(lv) == 10);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < 10; i++) all.append(row(lv, i));
        // The notices come from the tracker only: its own alert and trip kinds, and nothing that
        // names the first vehicle.
        assertTrue(all.toString().contains("拔出提醒") && all.toString().contains("行程报告") && !all.toString().contains("京A12345"));
        // None of the tracker's ten rows, trips included, opens a report.
        for (int i = 0; i < 10; i++) assertNull(tap(a, lv, i, DrivingTestActivity.class));
    }

    @Test
    public void carKnowledgeCategoriesTitlesAndAnArticle() {
        MainActivity m = main();
        click(m, R.id.fragment_home_page_ll_car_knowledge);
        // The category screen is built from the Intent the tap started, so it gets the same
        // extras.
        KnowledgeCategoryActivity c = open(KnowledgeCategoryActivity.class, startedScreen(m, KnowledgeCategoryActivity.class));
        ListView clv = c.findViewById(R.id.activity_knowledge_category_listview);
        waitFor(() -> rows(clv) == 3);
        assertTrue(row(clv, 1).contains("保养知识") && row(clv, 1).contains("定期保养要点"));

        Intent titles = tap(c, clv, 1, KnowledgeTitleActivity.class);
        // The second category row passes categoryId 2 to the titles screen.
        assertEquals(2, titles.getIntExtra("categoryId", 0));
        KnowledgeTitleActivity t = open(KnowledgeTitleActivity.class, titles);
        ListView tlv = t.findViewById(R.id.activity_knowledge_category_listview);
        waitFor(() -> rows(tlv) == 2);
        assertTrue(screen(t).contains("保养知识") && row(tlv, 0).contains("机油多久换一次") && row(tlv, 1).contains("刹车油的更换周期"));

        KnowledgeContentActivity article = open(KnowledgeContentActivity.class, tap(t, tlv, 0, KnowledgeContentActivity.class));
        assertTrue(screen(article).contains("机油多久换一次"));
        WebView web = article.findViewById(R.id.activity_knowledge_content_webview);
        // The article body is loaded into the WebView as HTML through loadDataWithBaseURL, not
        // from a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>机油更换</h3><p>矿物油约5000公里"));
    }
}
