/*
 * Connects a DrvieStatistics activity to its layout. bind looks up sixteen required views from the
 * source, stores each in the target's matching field, and wires nine date-range buttons so every
 * click reaches target.onViewClicked. The nine clickable views are also kept in an InnerUnbinder,
 * which bind returns. A later unbind call removes those click listeners and nulls every bound
 * field, and a second call fails.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

/**
 * T is the concrete activity type; the binder assigns the activity's fields directly, so those
 * fields must stay at least package-visible.
 */
public class DrvieStatistics$$ViewBinder<T extends DrvieStatistics> implements ViewBinder<T> {
  /**
   * Each button is handled in the same four steps: find, cast into the field, remember the view
   * for unbinding, attach the listener. If an ID is absent from source, findRequiredView throws
   * and binding stops there, leaving the earlier fields already set.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text only names the field and method in the exception message raised when the ID
    // is missing; castView uses its own text if the view has the wrong class.
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_today, "field 'today' and method 'onViewClicked'");
    target.today = finder.castView(view, R.id.activity_drive_statistics_today, "field 'today'");
    // Kept on the unbinder because unbind needs the view itself to clear its listener.
    unbinder.todayView = view;
    // A debouncing listener ignores further clicks until the re-enable step it posts after a
    // handled click has run, so a quick double tap does not run onViewClicked and its request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_yestoday, "field 'yestoday' and method 'onViewClicked'");
    target.yestoday = finder.castView(view, R.id.activity_drive_statistics_yestoday, "field 'yestoday'");
    unbinder.yestodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_last_week, "field 'lastWeek' and method 'onViewClicked'");
    target.lastWeek = finder.castView(view, R.id.activity_drive_statistics_last_week, "field 'lastWeek'");
    unbinder.lastWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_select_button_last_month, "field 'lastMonth' and method 'onViewClicked'");
    target.lastMonth = finder.castView(view, R.id.date_select_button_last_month, "field 'lastMonth'");
    unbinder.lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_select_button_last_two_month, "field 'lastTwoMonth' and method 'onViewClicked'");
    target.lastTwoMonth = finder.castView(view, R.id.date_select_button_last_two_month, "field 'lastTwoMonth'");
    unbinder.lastTwoMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_this_week, "field 'thisWeek' and method 'onViewClicked'");
    target.thisWeek = finder.castView(view, R.id.activity_drive_statistics_this_week, "field 'thisWeek'");
    unbinder.thisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_select_button_half_year, "field 'halfYear' and method 'onViewClicked'");
    target.halfYear = finder.castView(view, R.id.date_select_button_half_year, "field 'halfYear'");
    unbinder.halfYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_select_button_last_year, "field 'lastYear' and method 'onViewClicked'");
    target.lastYear = finder.castView(view, R.id.date_select_button_last_year, "field 'lastYear'");
    unbinder.lastYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // anyTime is bound like the other buttons; its click reaches onViewClicked, which opens the
    // custom-range dialog.
    view = finder.findRequiredView(source, R.id.date_select_button_any_time, "field 'anyTime' and method 'onViewClicked'");
    target.anyTime = finder.castView(view, R.id.date_select_button_any_time, "field 'anyTime'");
    unbinder.anyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining seven views are display-only: they are required and cast but get no listener,
    // so the unbinder keeps no reference to them and only nulls their fields.
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_totalmil, "field 'totalMillage'");
    target.totalMillage = finder.castView(view, R.id.activity_drive_statistics_totalmil, "field 'totalMillage'");
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_total_duration, "field 'totalDuration'");
    target.totalDuration = finder.castView(view, R.id.activity_drive_statistics_total_duration, "field 'totalDuration'");
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_total_oil, "field 'totalOil'");
    target.totalOil = finder.castView(view, R.id.activity_drive_statistics_total_oil, "field 'totalOil'");
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_total_spend, "field 'totalSpend'");
    target.totalSpend = finder.castView(view, R.id.activity_drive_statistics_total_spend, "field 'totalSpend'");
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_time_interval, "field 'timeInterval'");
    target.timeInterval = finder.castView(view, R.id.activity_drive_statistics_time_interval, "field 'timeInterval'");
    // lv3 and lv4 are cast to LinearLayout to match their field type; castView throws with the
    // given description if the layout holds another class there.
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_lv3, "field 'lv3'");
    target.lv3 = finder.castView(view, R.id.activity_drive_statistics_lv3, "field 'lv3'");
    view = finder.findRequiredView(source, R.id.activity_drive_statistics_lv4, "field 'lv4'");
    target.lv4 = finder.castView(view, R.id.activity_drive_statistics_lv4, "field 'lv4'");
    // The caller owns the returned unbinder and may call unbind on it only once.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder, for example one whose
   * unbind(T) clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the nine clickable views; the seven display-only views need no entry
   * because only their target fields are cleared.
   */
  protected static class InnerUnbinder<T extends DrvieStatistics> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    /**
     * The same instance stored in target.today; the other eight View fields mirror the remaining
     * range buttons in the same way.
     */
    View todayView;

    View yestodayView;

    View lastWeekView;

    View lastMonthView;

    View lastTwoMonthView;

    View thisWeekView;

    View halfYearView;

    View lastYearView;

    View anyTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be skipped: the first call clears bindings through
     * unbind(T) and drops the target, and any later call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the saved views, not the target fields, so this works even if
     * the activity has reassigned those fields; afterwards all sixteen bound fields are null.
     */
    protected void unbind(T target) {
      todayView.setOnClickListener(null);
      target.today = null;
      yestodayView.setOnClickListener(null);
      target.yestoday = null;
      lastWeekView.setOnClickListener(null);
      target.lastWeek = null;
      lastMonthView.setOnClickListener(null);
      target.lastMonth = null;
      lastTwoMonthView.setOnClickListener(null);
      target.lastTwoMonth = null;
      thisWeekView.setOnClickListener(null);
      target.thisWeek = null;
      halfYearView.setOnClickListener(null);
      target.halfYear = null;
      lastYearView.setOnClickListener(null);
      target.lastYear = null;
      anyTimeView.setOnClickListener(null);
      target.anyTime = null;
      // Display-only fields have no listener to remove, so only the reference is dropped.
      target.totalMillage = null;
      target.totalDuration = null;
      target.totalOil = null;
      target.totalSpend = null;
      target.timeInterval = null;
      target.lv3 = null;
      target.lv4 = null;
    }
  }
}
