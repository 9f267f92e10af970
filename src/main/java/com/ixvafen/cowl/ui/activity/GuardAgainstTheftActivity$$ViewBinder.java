/*
 * Binds six TextViews of the anti-theft screen into the activity's fields: position, location
 * time, signal time, status, navigation and trace replay. It then hands back an unbinder that
 * nulls the same six fields. Each lookup goes through the Finder with a field description, so a
 * missing or mistyped view reports which field failed. The lookups do not depend on one another's
 * order.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class GuardAgainstTheftActivity$$ViewBinder<T extends GuardAgainstTheftActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.posinteionTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_guard_against_car_position_tv, "field 'posinteionTV'"), R.id.activity_guard_against_car_position_tv, "field 'posinteionTV'");
    target.timeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_guard_against_car_time_tv, "field 'timeTV'"), R.id.activity_guard_against_car_time_tv, "field 'timeTV'");
    target.communication_time_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_guard_against_car_communication_time_tv, "field 'communication_time_tv'"), R.id.activity_guard_against_car_communication_time_tv, "field 'communication_time_tv'");
    target.stopTimeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_guard_against_car_stop_tv, "field 'stopTimeTV'"), R.id.activity_guard_against_car_stop_tv, "field 'stopTimeTV'");
    target.carNavigationTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_guard_against_car_navigation, "field 'carNavigationTV'"), R.id.activity_guard_against_car_navigation, "field 'carNavigationTV'");
    target.traceReplayTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_guard_against_trace_replay, "field 'traceReplayTV'"), R.id.activity_guard_against_trace_replay, "field 'traceReplayTV'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuardAgainstTheftActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first unbind, a repeat call throws instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind sets, so that every bound view reference is dropped.
     */
    protected void unbind(T target) {
      target.posinteionTV = null;
      target.timeTV = null;
      target.communication_time_tv = null;
      target.stopTimeTV = null;
      target.carNavigationTV = null;
      target.traceReplayTV = null;
    }
  }
}
