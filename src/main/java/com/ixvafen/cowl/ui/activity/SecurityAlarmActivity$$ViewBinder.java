/*
 * Connects views in SecurityAlarmActivity's layout to its fields and click handlers. bind looks up
 * each view by id, casts it into the matching target field and records it in an InnerUnbinder. It
 * then sets a DebouncingOnClickListener on it that forwards to target.onViewClicked. The returned
 * unbinder later clears those listeners and fields. bind must run before unbind, and unbind can
 * succeed only once per bind.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class SecurityAlarmActivity$$ViewBinder<T extends SecurityAlarmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view can be recorded on it as soon as it
    // is bound; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout lacks this id, and the description string names the
    // field and method in that error, so a missing view fails at bind time rather than at first
    // use.
    view = finder.findRequiredView(source, R.id.activity_security_alarm_track_playback_switch, "field 'trackPlaybackSwitch' and method 'onViewClicked'");
    target.trackPlaybackSwitch = finder.castView(view, R.id.activity_security_alarm_track_playback_switch, "field 'trackPlaybackSwitch'");
    unbinder.trackPlaybackSwitchView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps on a switch do not toggle it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked(View) can choose its case by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_security_alarm_st_trailerAlarm, "field 'st_trailerAlarm' and method 'onViewClicked'");
    target.st_trailerAlarm = finder.castView(view, R.id.activity_security_alarm_st_trailerAlarm, "field 'st_trailerAlarm'");
    unbinder.trailerAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_security_alarm_st_waterTemAlarm, "field 'st_waterTemAlarm' and method 'onViewClicked'");
    target.st_waterTemAlarm = finder.castView(view, R.id.activity_security_alarm_st_waterTemAlarm, "field 'st_waterTemAlarm'");
    unbinder.waterTemAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_security_alarm_falut_iamge, "field 'alarm_falut_iamge' and method 'onViewClicked'");
    target.alarm_falut_iamge = finder.castView(view, R.id.activity_security_alarm_falut_iamge, "field 'alarm_falut_iamge'");
    unbinder.faultAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_security_alarm_crash_imageview, "field 'alarm_crash_imageview' and method 'onViewClicked'");
    target.alarm_crash_imageview = finder.castView(view, R.id.activity_security_alarm_crash_imageview, "field 'alarm_crash_imageview'");
    unbinder.crashAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_security_alarm_battery_imageview, "field 'battery_imageview' and method 'onViewClicked'");
    target.battery_imageview = finder.castView(view, R.id.activity_security_alarm_battery_imageview, "field 'battery_imageview'");
    unbinder.batteryAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // alramTime gets only a field and no listener, so the unbinder keeps no view for it and only
    // nulls the field.
    target.alramTime = finder.castView(finder.findRequiredView(source, R.id.activity_security_alarm_open_time, "field 'alramTime'"), R.id.activity_security_alarm_open_time, "field 'alramTime'");
    // The commit button fills no field; it is kept only so its listener can be removed, and it
    // calls the no-argument onViewClicked overload.
    view = finder.findRequiredView(source, R.id.activity_security_alarm_btn_commit, "method 'onViewClicked'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that received a listener, so unbind can reach them after bind
   * has returned.
   */
  protected static class InnerUnbinder<T extends SecurityAlarmActivity> implements Unbinder {
    private T target;

    View trackPlaybackSwitchView;

    View trailerAlarmView;

    View waterTemAlarmView;

    View faultAlarmView;

    View crashAlarmView;

    View batteryAlarmView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call takes this branch and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners drops the anonymous listeners' references to the activity held by the
     * views, and nulling the fields stops the activity holding the views; a subclass can override
     * this to clear more.
     */
    protected void unbind(T target) {
      trackPlaybackSwitchView.setOnClickListener(null);
      target.trackPlaybackSwitch = null;
      trailerAlarmView.setOnClickListener(null);
      target.st_trailerAlarm = null;
      waterTemAlarmView.setOnClickListener(null);
      target.st_waterTemAlarm = null;
      faultAlarmView.setOnClickListener(null);
      target.alarm_falut_iamge = null;
      crashAlarmView.setOnClickListener(null);
      target.alarm_crash_imageview = null;
      batteryAlarmView.setOnClickListener(null);
      target.battery_imageview = null;
      target.alramTime = null;
      commitView.setOnClickListener(null);
    }
  }
}
