/*
 * Exercises the maintenance and repair booking screen against the stub server and checks field by
 * field what it sends. One test fills everything: a car model chosen through the brand screen and
 * its model dialog, a pick-up with its own date and time. The other walks the validation toasts
 * one field at a time. Both count server.state.orders before committing and read the new record
 * with lastOrder(). The brand screen hands its choice back as an activity result, which the test
 * delivers to the booking screen itself with receiveResult.
 */
package com.ixvafen.cowl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.AppointmentMaintainActivity;
import com.ixvafen.cowl.ui.activity.FindAllCarBrandActivity;
import com.ixvafen.cowl.ui.view.SuperTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Rec;

/** Maintenance and repair: booking, the provider of an order and its package items. */
public class MaintenanceTest extends ServiceScreens {

    @Test
    public void bookRepairWithCarModelPickUpAndTime() {
        // home() stores the default vehicle, which supplies the plate and, when no model is
        // picked, the brand and type.
        home();
        AppointmentMaintainActivity a = open(AppointmentMaintainActivity.class, null);
        int before = server.state.orders.size();
        ((EditText) a.findViewById(R.id.activity_appointment_maintain_et_username)).setText("李雷");
        ((EditText) a.findViewById(R.id.activity_appointment_maintain_remark_edit)).setText("刹车异响");
        tap(a, R.id.activity_appointment_maintain_date);
        // Each pick() confirms the picker's offered value; the sent time is read back from the
        // views later.
        pick();
        tap(a, R.id.activity_appointment_maintain_time);
        pick();
        // No tab chosen yet: the commit button does nothing.
        tap(a, R.id.activity_appointment_maintain_btn_commit);
        // Letting pending requests finish before counting shows that no order was sent.
        waitForRequests();
        assertEquals(before, server.state.orders.size());

        // The car model comes from the brand list and the model dialog.
        tap(a, R.id.activity_appointment_maintain_stv_carBrand_and_carType);
        Intent brands = started(a, FindAllCarBrandActivity.class);
        // The brand list loads from the server, so the test waits for its requests before
        // searching for the brand's text.
        FindAllCarBrandActivity f = open(FindAllCarBrandActivity.class, brands);
        waitForRequests();
        assertTrue(clickText(f.getWindow().getDecorView(), "丰田"));
        // dialog() can be null before the model dialog appears, hence the null check; the dialog
        // is recognised by its list.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.dialog_find_all_car_brandId_lv) != null);
        ListView models = dialog().findViewById(R.id.dialog_find_all_car_brandId_lv);
        tapRow(models, 0);
        assertTrue(f.isFinishing());
        // The brand screen finishes with a result that Robolectric does not hand back by itself,
        // so its code and intent are passed to the booking screen under the original request
        // intent.
        shadowOf(a).receiveResult(brands, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        SuperTextView model = a.findViewById(R.id.activity_appointment_maintain_stv_carBrand_and_carType);
        // The row shows brand and model joined by "-", while the order stores them as separate
        // carBrand and carType.
        assertEquals("丰田-凯美瑞", model.getRightTextString());

        // This tab makes the order a repair, sent as mainType 1; the other test's tab gives 0.
        tap(a, R.id.activity_appointment_maintain_stv_userPhone_tv_car_maintaince);
        tap(a, R.id.activity_appointment_car_inspection_stv_takecar_bool);
        chooseItem(0);   // 是: pick the car up
        tap(a, R.id.activity_appointment_maintain_btn_commit);
        waitForRequests();
        // With pick-up chosen, the pick-up time becomes required, and without it nothing is sent.
        assertEquals(before, server.state.orders.size());                     // pick-up time missing
        tap(a, R.id.activity_appointment_car_inspection_takecar_date);
        pick();
        tap(a, R.id.activity_appointment_car_inspection_takecar_time);
        pick();
        tap(a, R.id.activity_appointment_maintain_btn_commit);
        waitFor(() -> server.state.orders.size() == before + 1);

        Rec o = lastOrder();
        String date = ((TextView) a.findViewById(R.id.activity_appointment_maintain_date)).getText().toString();
        String time = ((TextView) a.findViewById(R.id.activity_appointment_maintain_time)).getText().toString();
        assertEquals(2, o.i("orderType"));
        assertEquals(1, o.i("mainType"));
        assertEquals("刹车异响", o.s("repairPlan"));
        assertEquals("丰田", o.s("carBrand"));
        assertEquals("凯美瑞", o.s("carType"));
        assertEquals("京A12345", o.s("carNumber"));
        assertEquals("李雷", o.s("userName"));
        assertEquals(PHONE, o.s("userPhone"));
        // The service time is the date and the time joined by one space.
        assertEquals(date + " " + time, o.s("serviceTime"));
        // Choosing entry 0 of the pick-up dialog is sent as pickUp 0, while with no choice made
        // the other test sends 1.
        assertEquals(0, o.i("pickUp"));
        assertEquals("北京市东城区东长安街1号", o.s("pickUpPlace"));
        waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("提交成功"));
    }

    @Test
    public void maintenanceBookingChecksEachFieldInTurn() {
        home();
        AppointmentMaintainActivity a = open(AppointmentMaintainActivity.class, null);
        int before = server.state.orders.size();
        // A tab has to be chosen first, since without one the commit does nothing.
        tap(a, R.id.activity_appointment_maintain_stv_userPhone_tv_appointment_maintaince);
        tap(a, R.id.activity_appointment_maintain_btn_commit);
        // The empty name is reported before any other field.
        assertEquals("救援联系人不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.activity_appointment_maintain_et_username)).setText("韩梅梅");
        ((EditText) a.findViewById(R.id.activity_appointment_maintain_et_userphone)).setText("");
        tap(a, R.id.activity_appointment_maintain_btn_commit);
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.activity_appointment_maintain_et_userphone)).setText("13900000001");
        tap(a, R.id.activity_appointment_maintain_btn_commit);
        // Name and phone present: the missing service time is reported last.
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.activity_appointment_maintain_date);
        pick();
        tap(a, R.id.activity_appointment_maintain_time);
        pick();
        tap(a, R.id.activity_appointment_maintain_btn_commit);   // no pick-up: its time is not asked for
        waitFor(() -> server.state.orders.size() == before + 1);
        Rec o = lastOrder();
        assertEquals(0, o.i("mainType"));
        assertEquals(1, o.i("pickUp"));
        // An empty remark is sent as an empty string.
        assertEquals("", o.s("remark"));
        // No model was chosen, so brand and type come from the default vehicle.
        assertEquals("奥迪", o.s("carBrand"));   // the default vehicle's model
        assertEquals("A4L", o.s("carType"));
        assertEquals("13900000001", o.s("userPhone"));
    }
}
