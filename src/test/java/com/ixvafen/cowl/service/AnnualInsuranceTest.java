/*
 * Drives the annual-inspection and insurance screens under Robolectric against the stub server,
 * checking both the screens' validation toasts and the records the server ends up holding. Each
 * test starts from a logged-in home screen through menu() or home(). It moves between screens by
 * waiting for the intent the current screen started with started(), then building that intent with
 * open(). Orders are checked by counting server.state.orders before a commit and reading the
 * appended record with lastOrder(), or a seeded one with order(). Uploads are checked through
 * server.state.files, which stays empty until a request really carries an image.
 */
package com.ixvafen.cowl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.ui.activity.Annualnsurance;
import com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity.BookingCarInspectionActivity;
import com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity.InsuranceSelectActivity;
import com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity.InsuranceServiceActivity;
import com.ixvafen.cowl.ui.activity.InsuranceDetailActivity;
import com.ixvafen.cowl.ui.activity.InsuranceProjectActivity;
import com.ixvafen.cowl.ui.activity.InsuranceSchemeActivity;
import com.ixvafen.cowl.ui.activity.RiskActivity;
import com.ixvafen.cowl.ui.activity.StoreDetailActivity;
import com.ixvafen.cowl.ui.activity.messagefragmentactivity.JiuyuanActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Rec;

/** Annual inspection booking, buying insurance, insurance quotes and the accident report. */
public class AnnualInsuranceTest extends ServiceScreens {

    /** The annual-inspection and insurance menu, given the default vehicle as the server answers it. */
    static Annualnsurance menu() {
        // home() has to come first: it logs in and stores the token map that the default-vehicle
        // request below is built from.
        home();
        GetDefaultVehicleInfo[] v = new GetDefaultVehicleInfo[1];
        // The one-element array lets the subscriber lambda hand the server's answer out, and the
        // wait below ends only once that answer has arrived.
        HttpMethods.getInstance(m -> { }).require_getDefaultVehicleInfo(MapUtils.getTokenIdMap(RuntimeEnvironment.getApplication()))
                .subscribe(x -> v[0] = x);
        waitFor(() -> v[0] != null);
        // The vehicle goes in under "defaultVehicleData"; the brand and plate later checked on the
        // booked order come from this object.
        return open(Annualnsurance.class, new Intent(RuntimeEnvironment.getApplication(), Annualnsurance.class).putExtra("defaultVehicleData", v[0]));
    }

    /**
     * Sets a field's text directly, as typing would; it works for any TextView, EditText included.
     */
    static void text(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    @Test
    public void bookAnnualInspection() {
        Annualnsurance menu = menu();
        tap(menu, R.id.activity_annual_insurance_lv_annual);
        // Tapping the annual row makes the menu start the booking screen; started() waits for that
        // intent and open() builds the screen from it.
        BookingCarInspectionActivity b = open(BookingCarInspectionActivity.class, started(menu, BookingCarInspectionActivity.class));
        // Counted before any commit, so the order the server appends later is the one at size
        // before + 1.
        int before = server.state.orders.size();
        // A one-character name is refused with the contact toast, while the full name passes that
        // check and meets the next one, the missing time, so validation runs name before time.
        text(b, R.id.activity_booking_car_inspection_linkman_name, "王");
        tap(b, R.id.activity_booking_car_inspection_btn_commit);
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        text(b, R.id.activity_booking_car_inspection_linkman_name, "王芳");
        tap(b, R.id.activity_booking_car_inspection_btn_commit);
        assertEquals("请选择年检时间", ShadowToast.getTextOfLatestToast());

        tap(b, R.id.activity_booking_car_inspection_stv_booking_place);
        // Picks entry 1 of the place dialog, and the row's right-hand text then shows that choice.
        chooseItem(1);
        assertEquals("都安", ((SuperTextView) b.findViewById(R.id.activity_booking_car_inspection_stv_booking_place)).getRightTextString());
        tap(b, R.id.activity_booking_car_inspection__date);
        // Each pick() confirms the picker with the value it offers, so the exact date and time are
        // read back from the views rather than fixed in the test.
        pick();
        tap(b, R.id.activity_booking_car_inspection__time);
        pick();
        tap(b, R.id.activity_booking_car_inspection_btn_commit);
        waitFor(() -> server.state.orders.size() == before + 1);
        Rec o = lastOrder();
        // The screen sends date and time joined by one space: a date text D and a time text T give
        // "D T".
        String when = ((TextView) b.findViewById(R.id.activity_booking_car_inspection__date)).getText() + " "
                + ((TextView) b.findViewById(R.id.activity_booking_car_inspection__time)).getText();
        assertEquals(4, o.i("orderType"));
        assertEquals(when, o.s("annualTrialTime"));
        assertEquals("王芳", o.s("userName"));
        // PHONE is the logged-in account's number, filled in without the test typing it.
        assertEquals(PHONE, o.s("userPhone"));
        assertEquals("北京市东城区东长安街1号", o.s("pickUpPlace"));
        assertEquals(1, o.i("pickUp"));
        assertEquals("奥迪", o.s("carBrand"));
        assertEquals("京A12345", o.s("carNumber"));
        // dialog() passes over loading dialogs, so this waits for the success dialog itself.
        waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("提交成功"));
    }

    @Test
    public void buyInsuranceWithIdPhotoAndCoverItems() throws Exception {
        Annualnsurance menu = menu();
        tap(menu, R.id.activity_annual_insurance_lv_insurance);
        InsuranceServiceActivity s = open(InsuranceServiceActivity.class, started(menu, InsuranceServiceActivity.class));
        tap(s, R.id.activity_insurance_service_btn_commit);   // no photo yet: nothing is sent
        // Letting every pending request finish first means an empty files map shows that nothing
        // was sent, not merely that nothing has arrived yet.
        waitForRequests();
        assertTrue(server.state.files.isEmpty());

        photo(s, R.id.insurace_service_idcard_image, true);
        // Waits until the image view shows the photo before committing.
        waitFor(() -> ((ImageView) s.findViewById(R.id.insurace_service_idcard_image)).getDrawable() != null);
        tap(s, R.id.activity_insurance_service_btn_commit);
        // The commit uploads first and then starts the selection screen with the stored file's
        // address in the "image" extra.
        Intent select = started(s, InsuranceSelectActivity.class);
        String image = select.getStringExtra("image");
        assertEquals(1, server.state.files.size());
        byte[] sent = server.state.files.values().iterator().next();
        // The address is the stub server's host and port followed by /files/, with no scheme.
        assertTrue(image.startsWith("127.0.0.1:" + server.port() + "/files/"));
        // photo() wrote a PNG, so these two JPEG marker bytes show that the app re-encoded the
        // picture before sending it.
        assertEquals(0xFF, sent[0] & 0xFF);   // the JPEG made from the photo
        assertEquals(0xD8, sent[1] & 0xFF);

        InsuranceSelectActivity sel = open(InsuranceSelectActivity.class, select);
        ListView lv = sel.findViewById(R.id.activity_insurance_select_lv_listview);
        // Seven rows: two group headers and five cover items.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 7);
        // The checkbox label repeated on every item row is stripped, leaving the header and item
        // names in list order.
        assertEquals("必买保险\n交强险\n非强制保险\n车辆损失险\n第三者责任险\n车上人员责任险\n全车盗抢险\n", rowsText(lv).replace("选择\n", ""));
        CheckBox compulsory = lv.getAdapter().getView(1, null, lv).findViewById(R.id.activity_insurance_select_checkbox);
        assertTrue(compulsory.isChecked());
        assertFalse(compulsory.isEnabled());
        // Trace: row 3 is ticked, row 5 is ticked and then unticked, and rows 2 and 1 change
        // nothing, so only the compulsory item and row 3 are sent, as "1,2".
        tapRow(lv, 3);
        tapRow(lv, 5);
        tapRow(lv, 5);   // ticked and unticked again
        tapRow(lv, 2);   // the optional group's header and the locked compulsory row change nothing
        tapRow(lv, 1);
        int before = server.state.orders.size();
        tap(sel, R.id.activity_insurance_select_btn_commit);
        waitFor(() -> server.state.orders.size() == before + 1);
        Rec o = lastOrder();
        assertEquals(3, o.i("orderType"));
        assertEquals("1,2", o.s("projectIds"));
        // The ID-card field holds the same upload address the service screen passed on.
        assertEquals(image, o.s("idCardPic"));
        waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("提交成功"));
        ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog returns to the menu with "exist" set.
        assertTrue(started(sel, Annualnsurance.class).getBooleanExtra("exist", false));
    }

    @Test
    public void insuranceQuoteChosenAndConfirmed() {
        home();
        // A null intent makes open() build a plain one for the class.
        InsuranceSchemeActivity sc = open(InsuranceSchemeActivity.class, null);
        ListView orders = sc.findViewById(R.id.activity_insurance_message_list_lv_listview);
        // The seeded server holds one insurance order waiting for the customer.
        waitFor(() -> orders.getAdapter().getCount() == 1);
        String s = rowsText(orders);
        // The rendered text is the failure message, so a failed check shows what the list actually
        // displayed.
        assertTrue(s, s.contains("北京金港奥迪4S店") && s.contains("状态：待客户确认") && s.contains("SEED0003"));
        tapRow(orders, 0);
        InsuranceProjectActivity p = open(InsuranceProjectActivity.class, started(sc, InsuranceProjectActivity.class));
        ListView meals = p.findViewById(R.id.activity_insurance_lv_listview);
        waitFor(() -> meals.getAdapter().getCount() == 2);
        s = rowsText(meals);
        assertTrue(s, s.contains("经济型方案\n￥3150\n交强险+车辆损失险+第三者责任险") && s.contains("全面型方案\n￥3550\n交强险+车辆损失险+第三者责任险"));
        tapRow(meals, 1);
        Intent detail = started(p, InsuranceDetailActivity.class);
        // Tapping the second package passes its id, 2, to the detail screen.
        assertEquals(2, detail.getIntExtra("setMealId", 0));
        InsuranceDetailActivity d = open(InsuranceDetailActivity.class, detail);
        // The detail arrives from a request, and its reference price showing means the answer has
        // been drawn.
        waitFor(() -> screen(d).contains("参考价：4980元"));
        s = screen(d);
        // Accepts the cover amount and the price of an item row in either order.
        assertTrue(s, s.contains("险种名称") && s.contains("全车盗抢险\n25万\n1100") || s.contains("全车盗抢险\n1100\n25万"));

        tap(d, R.id.activity_insurance_detail_sure_button);
        assertTrue(started(d, JiuyuanActivity.class).getBooleanExtra("exist", false));
        assertEquals("选择成功", ShadowToast.getTextOfLatestToast());
        // Confirming moves the seeded order to status 2 and records the package's name and
        // reference price on it.
        Rec o = order("SEED0003");
        assertEquals(2, o.i("orderStatus"));
        assertEquals("全面型方案", o.s("setMealName"));
        assertEquals(4980, o.i("servicePrice"));

        // Confirming again: the server's refusal is shown and the notices open as well.
        InsuranceDetailActivity again = open(InsuranceDetailActivity.class, detail);
        // The same intent opens a second detail screen on the order that is now confirmed.
        waitFor(() -> screen(again).contains("参考价"));
        tap(again, R.id.activity_insurance_detail_sure_button);
        assertTrue(started(again, JiuyuanActivity.class).getBooleanExtra("exist", false));
        // The server refuses the second confirmation, and its message is toasted while the notices
        // screen still opens.
        assertEquals("订单当前状态不需要确认", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accidentReportPhotosUploaded() throws Exception {
        home();
        // The store screen's add button starts the accident report.
        StoreDetailActivity store = open(StoreDetailActivity.class, null);
        tap(store, R.id.activity_store_detailbtn_add_new);
        RiskActivity r = open(RiskActivity.class, started(store, RiskActivity.class));
        tap(r, R.id.activity_risk_btn_upload_risk);   // no photo yet: nothing is sent
        waitForRequests();
        assertTrue(server.state.files.isEmpty());

        photo(r, R.id.activity_risk_iv_takephoto_2, true);
        // Waits for slot 2 to show its photo before uploading.
        waitFor(() -> ((ImageView) r.findViewById(R.id.activity_risk_iv_takephoto_2)).getDrawable() != null);
        tap(r, R.id.activity_risk_btn_upload_risk);   // only the first photo goes up, as the code sends it
        waitForRequests();
        assertTrue(server.state.files.isEmpty());
        // Slot 1 gets its photo from the album path, not the camera.
        photo(r, R.id.activity_risk_iv_takephoto_1, false);
        waitFor(() -> ((ImageView) r.findViewById(R.id.activity_risk_iv_takephoto_1)).getDrawable() != null);
        tap(r, R.id.activity_risk_btn_upload_risk);
        // Exactly one file arrives, the one from slot 1.
        waitFor(() -> server.state.files.size() == 1);
        assertTrue(server.state.files.keySet().iterator().next().endsWith("filepath1.jpg"));
    }
}
