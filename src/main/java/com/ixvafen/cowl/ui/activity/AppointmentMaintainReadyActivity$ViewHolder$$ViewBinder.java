/*
 * Binds the three views of a list row holder from a given root view and returns an unbinder that
 * nulls them. Each view is found by id through the Finder, which fails if a required view is
 * absent, and is cast to the holder field's type. The unbinder may be used once: after it clears
 * the fields it drops its target, and a repeat call throws IllegalStateException.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class AppointmentMaintainReadyActivity$ViewHolder$$ViewBinder<T extends AppointmentMaintainReadyActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The same list id the activity binds is searched for here within the row's root view, and it
    // must exist there or binding fails.
    target.activityAppointmentMaintainReadyLv = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_lv, "field 'activityAppointmentMaintainReadyLv'"), R.id.activity_appointment_maintain_ready_lv, "field 'activityAppointmentMaintainReadyLv'");
    target.projectNameTV = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_tv_project_name, "field 'projectNameTV'"), R.id.activity_appointment_maintain_ready_tv_project_name, "field 'projectNameTV'");
    target.goodsPriceTV = finder.castView(finder.findRequiredView(source, R.id.activity_appointment_maintain_ready_lv_goods_price, "field 'goodsPriceTV'"), R.id.activity_appointment_maintain_ready_lv_goods_price, "field 'goodsPriceTV'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppointmentMaintainReadyActivity.ViewHolder> implements Unbinder {
    /**
     * Set to null after unbind, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of writing to a null holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only reachable through unbind(), so target is never null here.
     */
    protected void unbind(T target) {
      target.activityAppointmentMaintainReadyLv = null;
      target.projectNameTV = null;
      target.goodsPriceTV = null;
    }
  }
}
