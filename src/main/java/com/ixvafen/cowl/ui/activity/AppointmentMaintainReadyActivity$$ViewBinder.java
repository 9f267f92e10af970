/*
 * Fills the activity's view fields from its layout and routes clicks on the service phone view to
 * the activity's onViewClicked. bind looks up each view by id through the Finder, which fails if a
 * required view is missing, and casts it to the field's declared type. It returns an InnerUnbinder
 * that holds the activity and the phone view. Calling unbind on it nulls every field again and
 * detaches the click listener. unbind works only once; a second call throws IllegalStateException
 * because the stored target has already been cleared.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.RoundProgressBar;

public class AppointmentMaintainReadyActivity$$ViewBinder<T extends AppointmentMaintainReadyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so the phone view can be stored in it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each description string names the field, so a missing or wrongly typed view fails with a
    // message that points at the field rather than only the id.
    target.activityAppointmentMaintainReadyTv = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_tv, "field 'activityAppointmentMaintainReadyTv'"), R.id.activity_appointment_maintain_ready_tv, "field 'activityAppointmentMaintainReadyTv'");
    target.rpb1 = finder.castView(finder.findRequiredView(source, R.id.rpb1, "field 'rpb1'"), R.id.rpb1, "field 'rpb1'");
    target.activityAppointmentMaintainReadyRlReady = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_rl_ready, "field 'activityAppointmentMaintainReadyRlReady'"), R.id.activity_appointment_maintain_ready_rl_ready, "field 'activityAppointmentMaintainReadyRlReady'");
    // The id and the field name differ here (list id, field lv_listview), and the message reports
    // the field name.
    target.lv_listview = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_lv, "field 'lv_listview'"), R.id.activity_appointment_maintain_ready_lv, "field 'lv_listview'");
    target.ll_baoyangtongzhi = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_ll_baoyangtongzhi, "field 'll_baoyangtongzhi'"), R.id.activity_appointment_maintain_ready_ll_baoyangtongzhi, "field 'll_baoyangtongzhi'");
    target.activityAppointmentMaintainReady = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready, "field 'activityAppointmentMaintainReady'"), R.id.activity_appointment_maintain_ready, "field 'activityAppointmentMaintainReady'");
    target.projectNameTV = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_project_name, "field 'projectNameTV'"), R.id.activity_appointment_maintain_ready_project_name, "field 'projectNameTV'");
    target.referencePriceTV = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_tv_reference_price, "field 'referencePriceTV'"), R.id.activity_appointment_maintain_ready_tv_reference_price, "field 'referencePriceTV'");
    target.serviceIconImgV = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_service_icon, "field 'serviceIconImgV'"), R.id.activity_appointment_maintain_ready_service_icon, "field 'serviceIconImgV'");
    target.tv_service_store_name = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_tv_service_store_name, "field 'tv_service_store_name'"), R.id.activity_appointment_maintain_ready_tv_service_store_name, "field 'tv_service_store_name'");
    View view;
    // One lookup serves both a field and a click handler, so the description names both for any
    // failure report.
    view = finder.findRequiredView(source, R.id.activity_appointment_maintain_service_phone, "field 'servicePhoneTV' and method 'onViewClicked'");
    target.servicePhoneTV = finder.castView(view, R.id.activity_appointment_maintain_service_phone, "field 'servicePhoneTV'");
    // The view is kept in the unbinder because the anonymous listener below holds the activity;
    // unbind must remove that listener, or the view would keep the activity reachable.
    unbinder.servicePhoneView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // starts the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can check its id.
        target.onViewClicked(p0);
      }
    });
    target.store_imgv = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_store_imgv, "field 'store_imgv'"), R.id.activity_appointment_maintain_store_imgv, "field 'store_imgv'");
    target.serviceAddressTV = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_store_address, "field 'serviceAddressTV'"), R.id.activity_appointment_maintain_store_address, "field 'serviceAddressTV'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass of this binder can return its own unbinder subclass that
   * clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppointmentMaintainReadyActivity> implements Unbinder {
    /**
     * Doubles as the bound flag: non-null until unbind completes, then null.
     */
    private T target;

    View servicePhoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, which would otherwise fail on the null field writes below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset, so a failing unbind(target) leaves the flag set.
      target = null;
    }

    /**
     * Called only through unbind(), which has already checked that target is not null.
     */
    protected void unbind(T target) {
      target.activityAppointmentMaintainReadyTv = null;
      target.rpb1 = null;
      target.activityAppointmentMaintainReadyRlReady = null;
      target.lv_listview = null;
      target.ll_baoyangtongzhi = null;
      target.activityAppointmentMaintainReady = null;
      target.projectNameTV = null;
      target.referencePriceTV = null;
      target.serviceIconImgV = null;
      target.tv_service_store_name = null;
      // The listener is removed from the stored view rather than through target.servicePhoneTV,
      // which may have been reassigned since binding.
      servicePhoneView.setOnClickListener(null);
      target.servicePhoneTV = null;
      target.store_imgv = null;
      target.serviceAddressTV = null;
    }
  }
}
