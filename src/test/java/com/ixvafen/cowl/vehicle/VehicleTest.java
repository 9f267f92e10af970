/*
 * Drives the app's vehicle screens end to end under Robolectric, against the `server` object from
 * AppTest, whose `state` lists of vehicles, orders and payments the tests both seed and check.
 * Most tests start with home(), which logs in and waits until Home has stored a default vehicle
 * id. They then move through screens by clicking, using open() to catch the Intent the app started
 * and build that activity from it, and back() to feed a finished child's result to its parent.
 * back() replays the Intent saved in `last`, so no other open() may come between a child's open()
 * and its back(). click() idles the main looper before each click, and drain() idles it after each
 * test.
 */
package com.ixvafen.cowl.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.AddNewVehicleActivity;
import com.ixvafen.cowl.ui.activity.AssistanceActivity;
import com.ixvafen.cowl.ui.activity.BuyPolicyActivity;
import com.ixvafen.cowl.ui.activity.FindAllCarBrandActivity;
import com.ixvafen.cowl.ui.activity.HadBindVehicleActivity;
import com.ixvafen.cowl.ui.activity.InsuranceActivity;
import com.ixvafen.cowl.ui.activity.MaintenanceActivity;
import com.ixvafen.cowl.ui.activity.ObdDeviceListActivity;
import com.ixvafen.cowl.ui.activity.SecurityAlarmActivity;
import com.ixvafen.cowl.ui.activity.VehicleListActivity;
import com.ixvafen.cowl.ui.activity.YearOfCarefulActivity;
import com.ixvafen.cowl.ui.fragment.HomePageFragment;
import com.ixvafen.cowl.ui.utils.MapUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Rec;

/** The vehicle list and default vehicle, adding and editing a vehicle with its sub-forms, alarms, insurance, device service. */
public class VehicleTest extends AppTest {
    /**
     * Set by home() or by the no-vehicle test. The controller lets a test pause, stop and resume
     * the main screen while a child screen is in front.
     */
    private MainActivity main;
    private ActivityController<MainActivity> mainC;

    /** Logs in and opens the main screen; Home loads the default vehicle (its refresh starts after 1 s). */
    private MainActivity home() {
        mainC = Robolectric.buildActivity(MainActivity.class, new Intent(login(), MainActivity.class)).setup();
        main = mainC.get();
        // waitFor re-tests this condition. Each test advances the looper clock by 200 ms, so
        // Home's refresh, delayed by 1 s, fires after about five rounds.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !MapUtils.getVehicleId(main).isEmpty() && screen(main).contains("今日用车");
        });
        waitForRequests();   // the rest of Home's refresh, whose late toasts would pass for the next screen's
        return main;
    }

    /**
     * Switches to the Mine tab and lets its requests finish so the rows are filled, then clicks
     * the given row. The screen that row starts is picked up afterwards with open(main, ...).
     */
    private void mine(int row) {
        click(main, R.id.activity_main_tv_mine);
        waitForRequests();
        click(main, row);
    }

    /** Waits for the screen a click started and opens it with the Intent the app built. */
    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // A one-element array because the lambda can only capture effectively final locals. The
        // condition stores the Intent while it tests it.
        Intent[] i = {null};
        waitFor(() -> (i[0] = startedScreen(from, cls)) != null);
        // Saved for back(), which has to present this same Intent to match the parent's request.
        last = i[0];
        // setup() runs the whole start-up sequence through resume, so the new screen's first
        // requests are already sent.
        return Robolectric.buildActivity(cls, i[0]).setup();
    }

    /**
     * Intent of the latest open(). Each call overwrites it.
     */
    private Intent last;

    /** Hands a finished screen's result back to the one that started it (for the Intent open() saw last). */
    private void back(Activity parent, Activity child) {
        // Checking that the child is finishing first ensures it reached the code that sets its
        // result; an open child would hand back the default result.
        assertTrue(child.isFinishing());
        // receiveResult finds the request code recorded when the parent started this Intent, then
        // delivers onActivityResult with the child's code and data.
        shadowOf(parent).receiveResult(last, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * The list fills only after its request answers, so this waits for the expected row count
     * instead of reading the count at once.
     */
    private static ListView listOf(Activity list, int rows) {
        ListView lv = list.findViewById(R.id.activity_vehicle_list_lv_listview);
        waitFor(() -> lv.getAdapter().getCount() == rows);
        return lv;
    }

    /** The vehicle list in "all" mode (Mine → 车辆管理), its row tapped open for editing. */
    private ActivityController<AddNewVehicleActivity> edit(Activity list, int row) {
        // The expected count is the server's current vehicle count, so the list must have caught
        // up with the server before the tap. The row index serves as both position and id, with no
        // row view.
        listOf(list, server.state.vehicles.size()).performItemClick(null, row, row);
        return open(list, AddNewVehicleActivity.class);
    }

    /** ButterKnife's listeners take one click per looper turn: the looper runs before each click. */
    private static void click(Activity a, int id) {
        // Without this idle, a second click in the same looper turn would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** The looper runs so that no ButterKnife click stays blocked for the next test. */
    @After
    public void drain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the text dialog that a settings cell shows, fills it and commits. The Maintenance and
     * Insurance cells share this dialog's view ids.
     */
    private static void type(Activity a, int stv, String text) {
        click(a, stv);
        // The click just showed this dialog, so it is the latest one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_activity_insurance_layout_et)).setText(text);
        d.findViewById(R.id.dialog_activity_insurance_layout_btn_commit).performClick();
    }

    private static void date(Activity a, int stv, int y, int m, int d) {
        click(a, stv);
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // m is 1-based and DatePicker months are 0-based. date(mt, ..., 2024, 3, 15) sets month
        // index 2, which the screen stores as 2024-03-15, as asserted later.
        p.updateDate(y, m - 1, d);
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Sets text directly, with no click and no looper turn, as if the user had typed it.
     */
    private static void text(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static int image(Activity a, int id) {
        // The resource id the switch's drawable was made from. Tests compare it with R.mipmap ids
        // to read each switch's state.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Rec vehicle(String plate) {
        // Linear search of the server's records by plate that returns the first match. null when
        // no record has the plate, which the delete test relies on.
        for (Rec v : server.state.vehicles) if (v.s("carnumber").equals(plate)) return v;
        return null;
    }

    // ---- jobs ----

    @Test
    public void defaultVehicleChosenInMineShowsOnHome() {
        home();
        assertTrue(screen(main).contains("北京市东城区东长安街1号"));
        mine(R.id.fragment_mine_ll_default_vehicle);
        // The main screen goes to the state it would be in under the list screen, so the restart
        // below makes Mine reload.
        mainC.pause().stop();
        VehicleListActivity list = open(main, VehicleListActivity.class).get();
        // The two seeded vehicles. In choose mode the list shows the "请选择车辆" header.
        ListView lv = listOf(list, 2);
        String rows = screen(list);
        assertTrue(rows.contains("请选择车辆") && rows.contains("车牌号:京A12345") && rows.contains("丰田-卡罗拉"));
        assertEquals(View.GONE, list.findViewById(R.id.activity_vehicle_list_btn_add_new).getVisibility());

        // Picking row 1 (京B67890) sends the choice. The server moves isDefault to that record and
        // clears it on the other.
        lv.performItemClick(null, 1, 1);
        waitFor(list::isFinishing);
        assertEquals("选择成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, vehicle("京B67890").i("isDefault"));
        assertEquals(0, vehicle("京A12345").i("isDefault"));

        back(main, list);
        // Brings main back to the front and polls in 200 ms steps until Mine shows the new plate.
        mainC.restart().start().resume();
        TextView plate = main.findViewById(R.id.fragment_mine_tv_car_number);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return plate.getText().toString().equals("京B67890");
        });
        click(main, R.id.activity_main_tv_home);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // "2" is the id of 京B67890, the same id the edit test reads from that record.
            return "2".equals(MapUtils.getVehicleId(main));
        });
        settle();
        // Home now shows the address for the new default vehicle, not the one asserted at the
        // start.
        assertTrue(screen(main).contains("北京市朝阳区工人体育场北路"));
        assertEquals("京B67890", MapUtils.getCarnumber(main));
    }

    @Test
    public void addVehicleWithBrandModelAndSubForms() {
        home();
        mine(R.id.fragment_mine_tv_car_manager);
        ActivityController<VehicleListActivity> listC = open(main, VehicleListActivity.class);
        VehicleListActivity list = listC.get();
        assertEquals("车辆列表", ((TextView) list.findViewById(R.id.toolbar_tv_title)).getText().toString());
        listOf(list, 2);
        click(list, R.id.activity_vehicle_list_btn_add_new);
        // The list stays paused under the add screen. Resuming it at the end reloads it with three
        // rows.
        listC.pause();
        AddNewVehicleActivity add = open(list, AddNewVehicleActivity.class).get();

        // No plate: refused on the screen, nothing sent.
        click(add, R.id.activity_add_new_vehicle_btn_save);
        settle();
        assertTrue(ShadowToast.showedToast("请输入车牌号"));
        assertEquals("车牌号不能为空", ((EditText) add.findViewById(R.id.activity_add_new_vehicle_et_carnumber)).getError().toString());
        // The empty plate is caught on the screen with both a toast and a field error, and the
        // server still holds two vehicles.
        assertEquals(2, server.state.vehicles.size());

        text(add, R.id.activity_add_new_vehicle_et_carnumber, "沪C24680");
        text(add, R.id.activity_add_new_vehicle_et_vin, "LSVAU2180N2123456");
        text(add, R.id.activity_add_new_vehicle_et_engine, "EA888123456");

        // Brand and model from the A-Z list: the letter F jumps to 丰田, its models come in a dialog.
        click(add, R.id.activity_add_new_vehicle_tv_brand);
        FindAllCarBrandActivity brands = open(add, FindAllCarBrandActivity.class).get();
        RecyclerView rv = brands.findViewById(R.id.contact_list);
        ViewGroup letters = brands.findViewById(R.id.letter_view);
        // The letter strip's child index for F is 'F'-'A'+1 = 6, so there is one child ahead of A.
        letters.getChildAt('F' - 'A' + 1).performClick();
        // 100 ms lets the jump scroll finish before the first visible row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        View row = rv.getLayoutManager().findViewByPosition(first);
        assertEquals("F", ((TextView) row.findViewById(R.id.layers_item_contact_letter)).getText().toString());
        TextView name = row.findViewById(R.id.layers_item_contact_name);
        assertEquals("丰田", name.getText().toString());
        name.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_find_all_car_brandId_lv) != null);
        ListView models = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_find_all_car_brandId_lv);
        // This brand lists two models. Row 1 is the one later shown as 卡罗拉.
        assertEquals(2, models.getAdapter().getCount());
        models.performItemClick(null, 1, 1);
        // Choosing a model finishes the brand screen, and its result fills the brand cell.
        back(add, brands);
        assertEquals("品牌车型：丰田-卡罗拉", ((TextView) add.findViewById(R.id.activity_add_new_vehicle_tv_brand)).getText().toString());

        click(add, R.id.activity_add_new_vehicle_tv_maintenance);
        MaintenanceActivity mt = open(add, MaintenanceActivity.class).get();
        type(mt, R.id.aactivity_main_tenance_main_stv_totalMil, "8000");
        type(mt, R.id.aactivity_main_tenance_main_stv_latelyMaintainMil, "5000");
        type(mt, R.id.aactivity_main_tenance_main_stv_maintainInterval, "5000");
        date(mt, R.id.aactivity_main_tenance_main_stv_latelyMaintainTime, 2024, 3, 15);
        // Commit returns the values to the add screen without saving them. The count check after
        // the insurance step confirms nothing reached the server.
        click(mt, R.id.activity_main_tenance_main_btn_commit);
        back(add, mt);

        click(add, R.id.activity_add_new_vehicle_tv_year);
        YearOfCarefulActivity yr = open(add, YearOfCarefulActivity.class).get();
        date(yr, R.id.activity_year_of_careful_stv_register_time, 2021, 5, 20);
        date(yr, R.id.activity_year_of_careful_stv_expiration_time, 2027, 5, 20);
        date(yr, R.id.activity_year_of_careful_stv_annual_certification_time, 2025, 5, 18);
        click(yr, R.id.activity_year_of_careful_btn_commit);
        back(add, yr);

        // A new vehicle has no id: the alarm screen sends nothing and hands its switches back.
        click(add, R.id.activity_add_new_vehicle_tv_alarm);
        SecurityAlarmActivity al = open(add, SecurityAlarmActivity.class).get();
        // Turns the trailer alarm on. The saved record later reads trailerAlarm 1 and
        // waterTemAlarm 0.
        click(al, R.id.activity_security_alarm_st_trailerAlarm);
        click(al, R.id.toolbar_tv_back);
        back(add, al);

        click(add, R.id.activity_add_new_vehicle_tv_insurance);
        InsuranceActivity ins = open(add, InsuranceActivity.class).get();
        // On a new vehicle the insurance screen hides its buy-policy button.
        assertEquals(View.GONE, ins.findViewById(R.id.activity_assistance_btn_buy_policy).getVisibility());
        date(ins, R.id.activity_policy_stv_policy_expire_time, 2026, 9, 1);
        type(ins, R.id.activity_policy_stv_policy_company, "太平洋保险");
        type(ins, R.id.activity_policy_stv_policy_insured_city, "上海");
        date(ins, R.id.activity_policy_stv_recently_buy_insurance_time, 2025, 9, 1);
        click(ins, R.id.activity_assistance_btn_bind);
        back(add, ins);
        assertEquals(2, server.state.vehicles.size());

        // This one save sends the plate, the brand and every sub-form's values together.
        click(add, R.id.activity_add_new_vehicle_btn_save);
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Rec v = vehicle("沪C24680");
        assertNotNull(v);
        // The fields are joined with slashes so that one assertion shows all of them if any
        // differ.
        assertEquals("丰田/卡罗拉/LSVAU2180N2123456/EA888123456", v.s("carBrand") + "/" + v.s("carType") + "/" + v.s("vin") + "/" + v.s("engineNumber"));
        assertEquals("8000/5000/5000/2024-03-15", v.s("totalMil") + "/" + v.s("latelyMaintainMil") + "/" + v.s("maintainInterval") + "/" + v.s("latelyMaintainTime"));
        assertEquals("2021-05-20/2027-05-20/2025-05-18", v.s("vehicleRegisterTime") + "/" + v.s("exprTrialTime") + "/" + v.s("latelyTrialTime"));
        assertEquals("1/0", v.s("trailerAlarm") + "/" + v.s("waterTemAlarm"));
        assertEquals("2026-09-01/太平洋保险/上海/2025-09-01", v.s("expirationTime") + "/" + v.s("companyName") + "/" + v.s("insureCity") + "/" + v.s("latelyBuyTime"));

        listC.resume();
        listOf(list, 3);
        settle();
        assertTrue(screen(list).contains("车牌号:沪C24680"));
    }

    @Test
    public void editVehicleFromListThenDeleteIt() {
        home();
        mine(R.id.fragment_mine_tv_car_manager);
        ActivityController<VehicleListActivity> listC = open(main, VehicleListActivity.class);
        VehicleListActivity list = listC.get();
        // Row 1 is 京B67890. The list is paused only after the edit screen has been built from its
        // Intent.
        AddNewVehicleActivity ed = edit(list, 1).get();
        listC.pause();
        assertEquals("京B67890", ((EditText) ed.findViewById(R.id.activity_add_new_vehicle_et_carnumber)).getText().toString());
        assertEquals("品牌车型：丰田-卡罗拉", ((TextView) ed.findViewById(R.id.activity_add_new_vehicle_tv_brand)).getText().toString());
        text(ed, R.id.activity_add_new_vehicle_et_carnumber, "京B67891");
        text(ed, R.id.activity_add_new_vehicle_et_engine, "2ZR0000001");
        click(ed, R.id.activity_add_new_vehicle_btn_save);
        waitFor(ed::isFinishing);
        Rec v = vehicle("京B67891");
        // id 2, the VIN, company and model are untouched by the edit and must survive it; only the
        // plate and engine number change.
        assertEquals("2/2ZR0000001/LVGBE40K8LG654321/平安保险/卡罗拉",
                v.s("id") + "/" + v.s("engineNumber") + "/" + v.s("vin") + "/" + v.s("companyName") + "/" + v.s("carType"));
        // The edit updated the record in place rather than adding one.
        assertEquals(2, server.state.vehicles.size());

        listC.resume();
        // Resuming the list reloads it. The wait ends once the new plate appears.
        waitFor(() -> screen(list).contains("车牌号:京B67891"));
        AddNewVehicleActivity del = edit(list, 1).get();
        View delete = del.findViewById(R.id.activity_add_new_vehicle_btn_delete);
        // The edit screen of an existing vehicle shows its delete button.
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(del, R.id.activity_add_new_vehicle_btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(del::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(vehicle("京B67891"));
        // Pausing and resuming the list makes it reload, now with one row.
        listC.pause().resume();
        listOf(list, 1);
    }

    @Test
    public void securityAlarmsAndTrackShieldSavedAndReadBack() {
        home();
        mine(R.id.fragment_mine_tv_car_manager);
        VehicleListActivity list = open(main, VehicleListActivity.class).get();
        // Row 0 is 京A12345.
        AddNewVehicleActivity ed = edit(list, 0).get();
        click(ed, R.id.activity_add_new_vehicle_tv_alarm);
        SecurityAlarmActivity al = open(ed, SecurityAlarmActivity.class).get();
        TextView time = al.findViewById(R.id.activity_security_alarm_open_time);
        // The open-time line is hidden once the settings load with shielding off.
        waitFor(() -> time.getVisibility() == View.GONE);
        assertEquals(R.mipmap.kaiguanguan_2, image(al, R.id.activity_security_alarm_track_playback_switch));
        Rec v = vehicle("京A12345");

        click(al, R.id.activity_security_alarm_st_trailerAlarm);
        // Each switch sends its own request, so the test waits on the server record after each
        // click.
        waitFor(() -> v.i("trailerAlarm") == 1);
        click(al, R.id.activity_security_alarm_crash_imageview);
        waitFor(() -> v.i("crashAlarm") == 1);
        // A switch that was never clicked keeps its 0.
        assertEquals(0, v.i("waterTemAlarm"));
        click(al, R.id.activity_security_alarm_track_playback_switch);
        waitFor(() -> v.i("shieldStatus") == 1);
        settle();
        assertTrue(time.getText().toString().startsWith("开启时间："));
        assertEquals(R.mipmap.kaiguanguan, image(al, R.id.activity_security_alarm_track_playback_switch));

        // Read back: a fresh edit screen loads the vehicle's settings again.
        click(al, R.id.toolbar_tv_back);
        // Closing the first edit screen means the next one loads its settings from the server
        // again.
        ed.finish();
        AddNewVehicleActivity again = edit(list, 0).get();
        click(again, R.id.activity_add_new_vehicle_tv_alarm);
        SecurityAlarmActivity al2 = open(again, SecurityAlarmActivity.class).get();
        TextView time2 = al2.findViewById(R.id.activity_security_alarm_open_time);
        waitFor(() -> time2.getText().length() > 0);
        assertEquals(View.VISIBLE, time2.getVisibility());
        assertEquals("开启时间：" + v.s("shieldStart"), time2.getText().toString());
        assertEquals(R.mipmap.kaiguanguan_2, image(al2, R.id.activity_security_alarm_st_trailerAlarm));
        assertEquals(R.mipmap.kaiguanguan_2, image(al2, R.id.activity_security_alarm_crash_imageview));
        assertEquals(R.mipmap.kaiguanguan, image(al2, R.id.activity_security_alarm_st_waterTemAlarm));
        assertEquals(R.mipmap.kaiguanguan, image(al2, R.id.activity_security_alarm_track_playback_switch));

        // Shielding on when the screen opened: the switch turns it off.
        click(al2, R.id.activity_security_alarm_track_playback_switch);
        // Turning shielding off sets status 0 and records an end time.
        waitFor(() -> v.i("shieldStatus") == 0 && !v.s("shieldEnd").isEmpty());
        waitFor(() -> time2.getVisibility() == View.GONE);
        assertEquals(R.mipmap.kaiguanguan_2, image(al2, R.id.activity_security_alarm_track_playback_switch));

        // Turned off on this screen: the switch turns it back on.
        click(al2, R.id.activity_security_alarm_track_playback_switch);
        // No field of the record changes visibly here, so the test waits for all requests to
        // finish and then checks.
        waitForRequests();
        assertEquals(1, v.i("shieldStatus"));
        assertEquals(R.mipmap.kaiguanguan, image(al2, R.id.activity_security_alarm_track_playback_switch));
    }

    @Test
    public void insuranceInfoSavedAndPolicyRequested() {
        home();
        HomePageFragment hp = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Calls Home's presenter directly to fetch insurance info. Its answer opens
        // InsuranceActivity from the main screen.
        hp.getPresenter().require_getInsuranceInfo(MapUtils.getTokenIdMap(main));
        ActivityController<InsuranceActivity> insC = open(main, InsuranceActivity.class);
        InsuranceActivity ins = insC.get();
        String shown = screen(ins);
        // The seeded insurance values are on screen.
        assertTrue(shown.contains("中国人保") && shown.contains("北京"));
        // All four filled: the toolbar saves, the second buy button shows.
        assertEquals(View.GONE, ins.findViewById(R.id.activity_assistance_btn_bind).getVisibility());
        assertEquals(View.VISIBLE, ins.findViewById(R.id.activity_assistance_btn_buy_policy2).getVisibility());
        date(ins, R.id.activity_policy_stv_policy_expire_time, 2027, 3, 31);
        type(ins, R.id.activity_policy_stv_policy_company, "太平洋保险");
        type(ins, R.id.activity_policy_stv_policy_insured_city, "天津");
        date(ins, R.id.activity_policy_stv_recently_buy_insurance_time, 2026, 3, 31);

        click(ins, R.id.activity_assistance_btn_buy_policy2);
        BuyPolicyActivity buy = open(ins, BuyPolicyActivity.class).get();
        // The phone field starts with the logged-in user's PHONE.
        assertEquals(PHONE, ((EditText) buy.findViewById(R.id.activity_buy_policy_et_phone)).getText().toString());
        text(buy, R.id.activity_buy_policy_et_username, "张伟");
        text(buy, R.id.activity_buy_policy_et_user_idcard, "11010519491231002X");
        text(buy, R.id.activity_buy_policy_et_car_idcard, "110105000001");
        text(buy, R.id.activity_buy_policy_et_car_number, "京A12345");
        // Counts the shown dialogs now, so the wait below can recognise the new result dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(buy, R.id.activity_buy_policy_btn_commit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getShownDialogs().size() > dialogs);
        // The newest order is the one this commit created.
        Rec order = server.state.orders.get(server.state.orders.size() - 1);
        assertEquals("3/11010519491231002X/110105000001", order.s("orderType") + "/" + order.s("idCard") + "/" + order.s("drivingLicense"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(buy::isFinishing);

        // The toolbar button sends the four edited fields and closes the screen.
        click(ins, R.id.toolbar_tv_insurance_update);
        waitFor(ins::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        Rec v = vehicle("京A12345");
        assertEquals("2027-03-31/太平洋保险/天津/2026-03-31", v.s("expirationTime") + "/" + v.s("companyName") + "/" + v.s("insureCity") + "/" + v.s("latelyBuyTime"));
    }

    /** Home → 道路救援 → 选购服务's pay button: the vehicle-info step opened by AssistanceActivity in pay mode. */
    private ActivityController<AddNewVehicleActivity> payScreen() {
        // Built directly from an Intent on main, with no click on Home.
        AssistanceActivity as = Robolectric.buildActivity(AssistanceActivity.class, new Intent(main, AssistanceActivity.class)).setup().get();
        // The service screen's requests must answer before its pay button is used.
        waitForRequests();
        click(as, R.id.activity_assistance_pay_service);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pay dialog's positive button starts the vehicle-info screen in pay mode.
        return open(as, AddNewVehicleActivity.class);
    }

    /** A free device opens once its vehicle has VIN and engine number. */
    @Test
    public void freeDeviceOpenedOnCompleteVehicle() {
        server.state.vehicles.get(0).with("freeDevice", 1L, "registerStatus", 1L);   // a free device, not yet registered
        home();
        AddNewVehicleActivity pay = payScreen().get();
        // A four-character VIN is refused by the toast check, and the screen stays open.
        text(pay, R.id.activity_add_new_vehicle_et_vin, "LFV2");
        click(pay, R.id.activity_add_new_vehicle_btn_save);
        waitFor(() -> "请先完善车架号和发动机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // A full 17-character VIN passes.
        text(pay, R.id.activity_add_new_vehicle_et_vin, "LFV2A21K6E4123456");
        click(pay, R.id.activity_add_new_vehicle_btn_save);
        waitFor(pay::isFinishing);
        assertEquals("服务已开通", ShadowToast.getTextOfLatestToast());
        // The screen reports a pay result of SUCCESS, yet the payment list stays empty because the
        // free device opens without a payment.
        assertEquals(AddNewVehicleActivity.CODE_WECHAT_PAY_RESULT, shadowOf(pay).getResultCode());
        assertEquals("SUCCESS", shadowOf(pay).getResultIntent().getStringExtra("theResult"));
        // registerStatus moves from the seeded 1 to 2.
        assertEquals(2, vehicle("京A12345").i("registerStatus"));
        assertTrue(server.state.payments.isEmpty());
    }

    @Test
    public void duplicatePlateRefusedByServerKeepsForm() {
        home();
        mine(R.id.fragment_mine_tv_car_manager);
        AddNewVehicleActivity ed = edit(open(main, VehicleListActivity.class).get(), 1).get();
        // Changes 京B67890 to row 0's plate in lower case. The server refuses it as a plate that
        // already exists.
        text(ed, R.id.activity_add_new_vehicle_et_carnumber, "京a12345");
        click(ed, R.id.activity_add_new_vehicle_btn_save);
        waitFor(() -> "该车牌号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ed.isFinishing());
        // The refused edit leaves the original record in place.
        assertNotNull(vehicle("京B67890"));
    }

    @Test
    public void noVehicleHomeOpensAddAndFirstVehicleBecomesDefault() {
        server.state.vehicles.clear();   // a user who has not added a vehicle yet
        // Does not use home(), which waits for a vehicle id that never comes when there are no
        // vehicles.
        mainC = Robolectric.buildActivity(MainActivity.class, new Intent(login(), MainActivity.class)).setup();
        main = mainC.get();
        // With no vehicle, Home itself opens the add screen and shows the toast checked next.
        ActivityController<AddNewVehicleActivity> ac = open(main, AddNewVehicleActivity.class);
        assertTrue(ShadowToast.showedToast("请先添加车辆"));
        waitForRequests();   // Home's other first answers (the version check restarts its refresh)
        mainC.pause();
        text(ac.get(), R.id.activity_add_new_vehicle_et_carnumber, "粤B10001");
        click(ac.get(), R.id.activity_add_new_vehicle_btn_save);
        waitFor(ac.get()::isFinishing);
        // The user's first vehicle is made the default on save.
        assertEquals(1, vehicle("粤B10001").i("isDefault"));
        // Resumed, Home reloads and stores the new vehicle's plate; the loop advances 200 ms per
        // test.
        mainC.resume();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return "粤B10001".equals(MapUtils.getCarnumber(main));
        });
    }

    @Test
    public void buyPolicyRefusesBadDetailsAndSendsNothing() {
        home();
        // Built directly from an Intent on main. The order count is read before any commit.
        BuyPolicyActivity buy = Robolectric.buildActivity(BuyPolicyActivity.class, new Intent(main, BuyPolicyActivity.class)).setup().get();
        int orders = server.state.orders.size();
        String[][] cases = {{"张", "11010519491231002X", "京A12345", "姓名至少两个字"},
                {"张伟", "110101199013011234", "京A12345", "请输入正确的身份证号"},   // no month 13: the birth date does not parse
                {"张伟", "110105194912310021", "京A12345", "请输入正确的身份证号"},
                {"张伟", "11010519491231002X", "京A12", "请输入正确的车牌号"}};
        // Each case breaks one field of a valid set. The toast is checked right after the click
        // with no wait, so these checks run on the click itself.
        for (String[] c : cases) {
            text(buy, R.id.activity_buy_policy_et_username, c[0]);
            text(buy, R.id.activity_buy_policy_et_user_idcard, c[1]);
            text(buy, R.id.activity_buy_policy_et_car_number, c[2]);
            click(buy, R.id.activity_buy_policy_btn_commit);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Ten digits, one short of the eleven the field error asks for.
        text(buy, R.id.activity_buy_policy_et_phone, "1380000000");
        click(buy, R.id.activity_buy_policy_btn_commit);
        assertEquals("手机号必须为11位", ((EditText) buy.findViewById(R.id.activity_buy_policy_et_phone)).getError().toString());
        settle();
        // After every refused commit, and after settle(), the server's order count is unchanged.
        assertEquals(orders, server.state.orders.size());
    }

    @Test
    public void obdDeviceListOpensBoundVehicleAndVehicleChoice() {
        home();
        mine(R.id.fragment_mine_stv_obd_device);
        ObdDeviceListActivity obd = open(main, ObdDeviceListActivity.class).get();
        ListView lv = obd.findViewById(R.id.activity_obd_device_list_lv_listview);
        // The seeded device list has 15 rows.
        assertEquals(15, lv.getAdapter().getCount());
        lv.performItemClick(null, 0, 0);
        HadBindVehicleActivity bound = open(obd, HadBindVehicleActivity.class).get();
        assertEquals("已绑定车辆", ((TextView) bound.findViewById(R.id.toolbar_tv_title)).getText().toString());
        // Row 3 of the same list opens the vehicle list in choose mode instead of the
        // bound-vehicle screen.
        lv.performItemClick(null, 3, 3);
        VehicleListActivity choose = open(obd, VehicleListActivity.class).get();
        listOf(choose, 2);
        assertTrue(screen(choose).contains("请选择车辆"));
    }
}
