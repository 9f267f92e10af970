/*
 * Connects AppointmentMaintainActivity's fields to its layout and releases them again. bind looks
 * up each of the fifteen annotated views by ID, casts it to the field's type and assigns it. The
 * nine clickable views also get a DebouncingOnClickListener that forwards to the single
 * target.onViewClicked, and each is recorded in the InnerUnbinder so its listener can be removed.
 * The caller must keep the returned Unbinder, and unbind clears every field and listener and may
 * run only once.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.SuperTextView;

public class AppointmentMaintainActivity$$ViewBinder<T extends AppointmentMaintainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the ID is not found in source,
    // so every bound ID must exist in the layout; castView then casts to the field's declared
    // type, here LinearLayout.
    target.activityAppointmentMaintain = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain, "field 'activityAppointmentMaintain'"), R.id.activity_appointment_maintain, "field 'activityAppointmentMaintain'");
    view = finder.findRequiredView(source, R.id.activity_appointment_maintain_stv_carBrand_and_carType, "field 'stv_carBrand_and_carType' and method 'onViewClicked'");
    target.stv_carBrand_and_carType = finder.castView(view, R.id.activity_appointment_maintain_stv_carBrand_and_carType, "field 'stv_carBrand_and_carType'");
    // Keeping the view here lets unbind detach its listener even though the target field is nulled
    // during unbind.
    unbinder.view2131296343 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed on the main thread, so a fast double tap reaches onViewClicked once; the clicked
    // view is passed so the target can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three EditTexts get no listener, so no view is recorded for them on the unbinder.
    target.et_carnumber = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_et_car_number, "field 'et_carnumber'"), R.id.activity_appointment_maintain_et_car_number, "field 'et_carnumber'");
    target.et_userName = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_et_username, "field 'et_userName'"), R.id.activity_appointment_maintain_et_username, "field 'et_userName'");
    target.et_userPhone = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_et_userphone, "field 'et_userPhone'"), R.id.activity_appointment_maintain_et_userphone, "field 'et_userPhone'");
    view = finder.findRequiredView(source, R.id.activity_appointment_maintain_stv_userPhone_tv_appointment_maintaince, "field 'tv_appointment_maintaince' and method 'onViewClicked'");
    target.tv_appointment_maintaince = finder.castView(view, R.id.activity_appointment_maintain_stv_userPhone_tv_appointment_maintaince, "field 'tv_appointment_maintaince'");
    unbinder.view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_appointment_maintain_stv_userPhone_tv_car_maintaince, "field 'tv_car_maintaince' and method 'onViewClicked'");
    target.tv_car_maintaince = finder.castView(view, R.id.activity_appointment_maintain_stv_userPhone_tv_car_maintaince, "field 'tv_car_maintaince'");
    unbinder.view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkEidtText = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_remark_edit, "field 'remarkEidtText'"), R.id.activity_appointment_maintain_remark_edit, "field 'remarkEidtText'");
    // Like the remark field above, this EditText is only assigned and is not tracked by the
    // unbinder.
    target.takeCarPlaceEidtText = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_car_inspection_take_car_place, "field 'takeCarPlaceEidtText'"), R.id.activity_appointment_car_inspection_take_car_place, "field 'takeCarPlaceEidtText'");
    // Every view bound from here on is clickable and follows the same find, cast, record, listen
    // sequence.
    view = finder.findRequiredView(source, R.id.activity_appointment_car_inspection_takecar_time, "field 'takeCarTimeTV' and method 'onViewClicked'");
    target.takeCarTimeTV = finder.castView(view, R.id.activity_appointment_car_inspection_takecar_time, "field 'takeCarTimeTV'");
    unbinder.view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_appointment_car_inspection_takecar_date, "field 'takeCarDateTV' and method 'onViewClicked'");
    target.takeCarDateTV = finder.castView(view, R.id.activity_appointment_car_inspection_takecar_date, "field 'takeCarDateTV'");
    unbinder.view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_appointment_car_inspection_stv_takecar_bool, "field 'takeCarBoolSTV' and method 'onViewClicked'");
    target.takeCarBoolSTV = finder.castView(view, R.id.activity_appointment_car_inspection_stv_takecar_bool, "field 'takeCarBoolSTV'");
    unbinder.view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_appointment_maintain_date, "field 'serviceDateTV' and method 'onViewClicked'");
    target.serviceDateTV = finder.castView(view, R.id.activity_appointment_maintain_date, "field 'serviceDateTV'");
    unbinder.view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_appointment_maintain_time, "field 'serviceTimeTV' and method 'onViewClicked'");
    target.serviceTimeTV = finder.castView(view, R.id.activity_appointment_maintain_time, "field 'serviceTimeTV'");
    unbinder.view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Commit clicks also go to onViewClicked, which tells all nine sources apart by view ID.
    view = finder.findRequiredView(source, R.id.activity_appointment_maintain_btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = finder.castView(view, R.id.activity_appointment_maintain_btn_commit, "field 'btn_commit'");
    unbinder.view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller holds this to call unbind when the views are discarded.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views so that all bindings can be torn down with one call.
   */
  protected static class InnerUnbinder<T extends AppointmentMaintainActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    /**
     * One field per clickable view, each set in bind; they are all read by unbind, so bind must
     * have completed before unbind is called.
     */
    View view2131296343;

    View view2131296344;

    View view2131296345;

    View view2131296320;

    View view2131296319;

    View view2131296317;

    View view2131296323;

    View view2131296346;

    View view2131296322;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs the overridable per-target step first, and only then drops the reference.
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view first loses its listener and then its target field is nulled, while
     * plain fields are only nulled; afterwards the target holds no views and no view can call back
     * into it.
     */
    protected void unbind(T target) {
      target.activityAppointmentMaintain = null;
      view2131296343.setOnClickListener(null);
      target.stv_carBrand_and_carType = null;
      target.et_carnumber = null;
      target.et_userName = null;
      target.et_userPhone = null;
      view2131296344.setOnClickListener(null);
      target.tv_appointment_maintaince = null;
      view2131296345.setOnClickListener(null);
      target.tv_car_maintaince = null;
      target.remarkEidtText = null;
      target.takeCarPlaceEidtText = null;
      view2131296320.setOnClickListener(null);
      target.takeCarTimeTV = null;
      view2131296319.setOnClickListener(null);
      target.takeCarDateTV = null;
      view2131296317.setOnClickListener(null);
      target.takeCarBoolSTV = null;
      view2131296323.setOnClickListener(null);
      target.serviceDateTV = null;
      view2131296346.setOnClickListener(null);
      target.serviceTimeTV = null;
      view2131296322.setOnClickListener(null);
      target.btn_commit = null;
    }
  }
}
