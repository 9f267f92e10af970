/*
 * Connects the views of a DrivingTestChartActivity layout to the activity's fields, and routes
 * clicks on the two date labels and five range buttons to onViewClicked. bind looks up each
 * required view by id and casts it to the field's type. For each clickable view it also installs a
 * debouncing listener and records the view in an InnerUnbinder. The returned unbinder later
 * detaches those listeners and nulls every field bound here, and it can be used only once.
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

public class DrivingTestChartActivity$$ViewBinder<T extends DrivingTestChartActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as its
    // listener is attached. createUnbinder is the hook for supplying a different unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field and method if the layout has no
    // view with this id. A missing id therefore shows up at bind time rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.driving_test_chart_tv_start_date, "field 'tv_start_date' and method 'onViewClicked'");
    target.tv_start_date = finder.castView(view, R.id.driving_test_chart_tv_start_date, "field 'tv_start_date'");
    unbinder.startDateView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Every clickable view passes itself
    // to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driving_test_chart_tv_end_date, "field 'tv_end_date' and method 'onViewClicked'");
    target.tv_end_date = finder.castView(view, R.id.driving_test_chart_tv_end_date, "field 'tv_end_date'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driving_test_chart_button_today, "field 'button_today' and method 'onViewClicked'");
    target.button_today = finder.castView(view, R.id.driving_test_chart_button_today, "field 'button_today'");
    unbinder.todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driving_test_chart_button_yesterday, "field 'button_yesterday' and method 'onViewClicked'");
    target.button_yesterday = finder.castView(view, R.id.driving_test_chart_button_yesterday, "field 'button_yesterday'");
    unbinder.yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driving_test_chart_button_this_week, "field 'button_thisWeek' and method 'onViewClicked'");
    target.button_thisWeek = finder.castView(view, R.id.driving_test_chart_button_this_week, "field 'button_thisWeek'");
    unbinder.thisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driving_test_chart_button_this_month, "field 'button_thisMonth' and method 'onViewClicked'");
    target.button_thisMonth = finder.castView(view, R.id.driving_test_chart_button_this_month, "field 'button_thisMonth'");
    unbinder.thisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driving_test_chart_button_last_month, "field 'button_lastMonth' and method 'onViewClicked'");
    target.button_lastMonth = finder.castView(view, R.id.driving_test_chart_button_last_month, "field 'button_lastMonth'");
    unbinder.lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five charts get no click listener, so they are not recorded on the unbinder; unbinding
    // only clears their fields.
    view = finder.findRequiredView(source, R.id.driving_test_chart_bar_chart, "field 'line_Chart'");
    target.line_Chart = finder.castView(view, R.id.driving_test_chart_bar_chart, "field 'line_Chart'");
    view = finder.findRequiredView(source, R.id.driving_test_chart_bar_idling, "field 'idling_Chart'");
    target.idling_Chart = finder.castView(view, R.id.driving_test_chart_bar_idling, "field 'idling_Chart'");
    view = finder.findRequiredView(source, R.id.driving_test_chart_bar_chart_times, "field 'times_line_Chart'");
    target.times_line_Chart = finder.castView(view, R.id.driving_test_chart_bar_chart_times, "field 'times_line_Chart'");
    view = finder.findRequiredView(source, R.id.driving_test_chart_bar_chart_temperature, "field 'tempertature_line_Chart'");
    target.tempertature_line_Chart = finder.castView(view, R.id.driving_test_chart_bar_chart_temperature, "field 'tempertature_line_Chart'");
    view = finder.findRequiredView(source, R.id.driving_test_chart_bar_chart_maximum_rpm, "field 'maximum_line_Chart'");
    target.maximum_line_Chart = finder.castView(view, R.id.driving_test_chart_bar_chart_maximum_rpm, "field 'maximum_line_Chart'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass and extend
   * the clearing step.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the seven clickable views so their listeners can be detached later. The
   * chart views need no reference here.
   */
  protected static class InnerUnbinder<T extends DrivingTestChartActivity> implements Unbinder {
    private T target;

    View startDateView;

    View endDateView;

    View todayView;

    View yesterdayView;

    View thisWeekView;

    View thisMonthView;

    View lastMonthView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is set to null after clearing, so a second unbind
      // throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each click listener before nulling the matching field. It expects bind to have
     * stored every one of the seven views, because a missing one would throw NullPointerException
     * here.
     */
    protected void unbind(T target) {
      startDateView.setOnClickListener(null);
      target.tv_start_date = null;

      endDateView.setOnClickListener(null);
      target.tv_end_date = null;

      todayView.setOnClickListener(null);
      target.button_today = null;

      yesterdayView.setOnClickListener(null);
      target.button_yesterday = null;

      thisWeekView.setOnClickListener(null);
      target.button_thisWeek = null;

      thisMonthView.setOnClickListener(null);
      target.button_thisMonth = null;

      lastMonthView.setOnClickListener(null);
      target.button_lastMonth = null;

      target.line_Chart = null;
      target.idling_Chart = null;
      target.times_line_Chart = null;
      target.tempertature_line_Chart = null;
      target.maximum_line_Chart = null;
    }
  }
}
