/*
 * Binds the date-range activity's views for the view-binding library: bind looks up seven views by
 * resource id, assigns each to the activity's matching field, and gives six clickable ones a
 * debouncing click listener that forwards to onViewClicked. The inner unbinder keeps references to
 * those six clickable views so it can detach their listeners later. Calls must run bind first and
 * unbind at most once afterwards, since the unbinder's target is cleared on the first unbind.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.ixvafen.cowl.R;

/**
 * The type bound lets one binder serve the activity and its subclasses; the target fields have no
 * access modifier, so these direct assignments work only from the same package.
 */
public class DrivingTestDateSelectActivity$$ViewBinder<T extends DrivingTestDateSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method so that failure points at the right binding.
    view = finder.findRequiredView(source, R.id.date_select_tv_start_date, "field 'tv_start_date' and method 'onViewClicked'");
    target.tv_start_date = finder.castView(view, R.id.date_select_tv_start_date, "field 'tv_start_date'");
    unbinder.startDateView = view;
    // Every listener here routes to the same onViewClicked, which tells the six sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_select_tv_end_date, "field 'tv_end_date' and method 'onViewClicked'");
    target.tv_end_date = finder.castView(view, R.id.date_select_tv_end_date, "field 'tv_end_date'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart gets no click listener, so the unbinder keeps no view for it and unbinding only
    // nulls the field.
    view = finder.findRequiredView(source, R.id.driving_test_date_score_bar_chart, "field 'line_Chart'");
    target.line_Chart = finder.castView(view, R.id.driving_test_date_score_bar_chart, "field 'line_Chart'");
    view = finder.findRequiredView(source, R.id.date_select_button_last_month, "field 'button_last_month' and method 'onViewClicked'");
    target.button_last_month = finder.castView(view, R.id.date_select_button_last_month, "field 'button_last_month'");
    unbinder.lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_select_button_this_month, "field 'button_this_month' and method 'onViewClicked'");
    target.button_this_month = finder.castView(view, R.id.date_select_button_this_month, "field 'button_this_month'");
    unbinder.thisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_select_button_last_week, "field 'button_last_week' and method 'onViewClicked'");
    target.button_last_week = finder.castView(view, R.id.date_select_button_last_week, "field 'button_last_week'");
    unbinder.lastWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_select_button_this_week, "field 'button_this_week' and method 'onViewClicked'");
    target.button_this_week = finder.castView(view, R.id.date_select_button_this_week, "field 'button_this_week'");
    unbinder.thisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder type while reusing bind
   * unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus each clickable view, because those listeners must be removed from the
   * views themselves and not only from the activity's fields.
   */
  protected static class InnerUnbinder<T extends DrivingTestDateSelectActivity> implements Unbinder {
    private T target;

    View startDateView;

    View endDateView;

    View lastMonthView;

    View thisMonthView;

    View lastWeekView;

    View thisWeekView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws because target is set to null only after the first successful
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled; this relies on bind having set all six
     * view references, or the first call on an unset view would throw.
     */
    protected void unbind(T target) {
      startDateView.setOnClickListener(null);
      target.tv_start_date = null;

      endDateView.setOnClickListener(null);
      target.tv_end_date = null;
      target.line_Chart = null;

      lastMonthView.setOnClickListener(null);
      target.button_last_month = null;

      thisMonthView.setOnClickListener(null);
      target.button_this_month = null;

      lastWeekView.setOnClickListener(null);
      target.button_last_week = null;

      thisWeekView.setOnClickListener(null);
      target.button_this_week = null;
    }
  }
}
