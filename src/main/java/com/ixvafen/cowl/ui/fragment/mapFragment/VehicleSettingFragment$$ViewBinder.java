/*
 * Connects the vehicle-setting fragment's fields and click handling to the views in its inflated
 * layout. bind looks up each required view by id, casts it into the matching fragment field and,
 * for the clickable rows, attaches a debouncing listener that forwards to the fragment's
 * onViewClicked. Each clickable view is also kept in an InnerUnbinder, and that object is returned
 * to the caller. Calling unbind later detaches those listeners and nulls the fragment fields. It
 * can be called only once: a second call throws.
 */
package com.ixvafen.cowl.ui.fragment.mapFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

/**
 * Generic over T so that a subclass of VehicleSettingFragment can reuse these bindings. All
 * lookups go through the Finder, so the same code works for whatever source object the Finder can
 * search.
 */
public class VehicleSettingFragment$$ViewBinder<T extends VehicleSettingFragment> implements ViewBinder<T> {
  /**
   * Performs every lookup eagerly, top to bottom. If any required id is absent from the source,
   * ButterKnife's findRequiredView throws and the remaining views are not bound. The description
   * string passed with each lookup appears in that error and names the field or method that needed
   * the view.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Display-only view: it is cast into the field and gets no listener, so the unbinder keeps no
    // reference to it.
    target.textView4 = finder.castView(finder.findRequiredView(source, R.id.textView4, "field 'textView4'"), R.id.textView4, "field 'textView4'");
    View view;
    // The description names both the field and onViewClicked because this single view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_one_key_fortify, "field 'fragmentVehicleSettingLlOneKeyFortify' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlOneKeyFortify = finder.castView(view, R.id.fragment_vehicle_setting_ll_one_key_fortify, "field 'fragmentVehicleSettingLlOneKeyFortify'");
    // Kept in the unbinder so that unbind can still reach the view to clear its listener after the
    // fragment field has been nulled.
    unbinder.oneKeyFortifyView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap sends one request.
    // The anonymous class captures target and passes the clicked view through, and onViewClicked
    // chooses its action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_pass_back_interval, "field 'fragmentVehicleSettingLlPassBackInterval' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlPassBackInterval = finder.castView(view, R.id.fragment_vehicle_setting_ll_pass_back_interval, "field 'fragmentVehicleSettingLlPassBackInterval'");
    unbinder.passBackIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage, "field 'fragmentVehicleSettingLlFuelCutAndOutage' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlFuelCutAndOutage = finder.castView(view, R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage, "field 'fragmentVehicleSettingLlFuelCutAndOutage'");
    unbinder.fuelCutAndOutageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_single_call_the_roll, "field 'fragmentVehicleSettingLlSingleCallTheRoll' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlSingleCallTheRoll = finder.castView(view, R.id.fragment_vehicle_setting_ll_single_call_the_roll, "field 'fragmentVehicleSettingLlSingleCallTheRoll'");
    unbinder.singleCallTheRollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_restart_device, "field 'fragmentVehicleSettingLlRestartDevice' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlRestartDevice = finder.castView(view, R.id.fragment_vehicle_setting_ll_restart_device, "field 'fragmentVehicleSettingLlRestartDevice'");
    unbinder.restartDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container row with no click handler. The fragment only toggles its visibility.
    target.ll_active_device = finder.castView(finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_active_device, "field 'll_active_device'"), R.id.fragment_vehicle_setting_ll_active_device, "field 'll_active_device'");
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_rouse_dormant, "field 'fragmentVehicleSettingLlRouseDormant' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlRouseDormant = finder.castView(view, R.id.fragment_vehicle_setting_ll_rouse_dormant, "field 'fragmentVehicleSettingLlRouseDormant'");
    unbinder.rouseDormantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_trace_pattern, "field 'fragmentVehicleSettingLlTracePattern' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlTracePattern = finder.castView(view, R.id.fragment_vehicle_setting_ll_trace_pattern, "field 'fragmentVehicleSettingLlTracePattern'");
    unbinder.tracePatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting, "field 'fragmentVehicleSettingLlMultipointPassBackParmSetting' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlMultipointPassBackParmSetting = finder.castView(view, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting, "field 'fragmentVehicleSettingLlMultipointPassBackParmSetting'");
    unbinder.multipointPassBackParmSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The weekend-mode id is bound to the field named
    // fragmentVehicleSettingLlDismantleAlarmSwitch, while the unbinder stores the same view as
    // weekendModeView. The fragment's click switch dispatches on the id, not the field name.
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_weekend_mode, "field 'fragmentVehicleSettingLlDismantleAlarmSwitch' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlDismantleAlarmSwitch = finder.castView(view, R.id.fragment_vehicle_setting_ll_weekend_mode, "field 'fragmentVehicleSettingLlDismantleAlarmSwitch'");
    unbinder.weekendModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_gps_lacation_switch, "field 'fragmentVehicleSettingLlGpsLacationSwitch' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlGpsLacationSwitch = finder.castView(view, R.id.fragment_vehicle_setting_ll_gps_lacation_switch, "field 'fragmentVehicleSettingLlGpsLacationSwitch'");
    unbinder.gpsLacationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_wifi_lacation_switch, "field 'fragmentVehicleSettingLlWifiLacationSwitch' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlWifiLacationSwitch = finder.castView(view, R.id.fragment_vehicle_setting_ll_wifi_lacation_switch, "field 'fragmentVehicleSettingLlWifiLacationSwitch'");
    unbinder.wifiLacationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_work_pattern_search, "field 'fragmentVehicleSettingLlWorkPatternSearch' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlWorkPatternSearch = finder.castView(view, R.id.fragment_vehicle_setting_ll_work_pattern_search, "field 'fragmentVehicleSettingLlWorkPatternSearch'");
    unbinder.workPatternSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting, "field 'fragmentVehicleSettingLlAntiDismantleAlarmTrace' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlAntiDismantleAlarmTrace = finder.castView(view, R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting, "field 'fragmentVehicleSettingLlAntiDismantleAlarmTrace'");
    unbinder.antiDismantleModeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the next lookup bind fields only. The Switch is stored without a listener here, so
    // its toggle reaches the fragment only through the enclosing row's click.
    target.ll_passive_device = finder.castView(finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_passive_device, "field 'll_passive_device'"), R.id.fragment_vehicle_setting_ll_passive_device, "field 'll_passive_device'");
    target.st_one_device_switch = finder.castView(finder.findRequiredView(source, R.id.fragment_setting_st_one_device_switch, "field 'st_one_device_switch'"), R.id.fragment_setting_st_one_device_switch, "field 'st_one_device_switch'");
    // The row around the switch is the clickable part and forwards to onViewClicked like the other
    // rows.
    view = finder.findRequiredView(source, R.id.fragment_setting_ll_one_device_switch, "field 'll_one_device_switch' and method 'onViewClicked'");
    target.ll_one_device_switch = finder.castView(view, R.id.fragment_setting_ll_one_device_switch, "field 'll_one_device_switch'");
    unbinder.llOneDeviceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_one_device_setting = finder.castView(finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_one_device_setting, "field 'll_one_device_setting'"), R.id.fragment_vehicle_setting_ll_one_device_setting, "field 'll_one_device_setting'");
    // Add-fence is bound for its click only. No fragment field receives it, so the unbinder holds
    // the only reference this class keeps.
    view = finder.findRequiredView(source, R.id.fragment_vehicle_setting_ll_add_fence, "method 'onViewClicked'");
    unbinder.llAddFenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this object and call unbind when the view is torn down, otherwise the
    // listeners keep their reference to target.
    return unbinder;
  }

  /**
   * Protected factory so that a subclass binder can return its own InnerUnbinder subtype, which
   * can also clear that subclass's extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment and every view that received a listener. This is exactly what is needed to
   * reverse bind.
   */
  protected static class InnerUnbinder<T extends VehicleSettingFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * Each of these package-level fields is written by bind right after its view is found. They
     * are read only in unbind(T).
     */
    View oneKeyFortifyView;

    View passBackIntervalView;

    View fuelCutAndOutageView;

    View singleCallTheRollView;

    View restartDeviceView;

    View rouseDormantView;

    View tracePatternView;

    View multipointPassBackParmSettingView;

    View weekendModeView;

    View gpsLacationSwitchView;

    View wifiLacationSwitchView;

    View workPatternSearchView;

    View antiDismantleModeSettingView;

    View llOneDeviceSwitchView;

    View llAddFenceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the once-only guard and the nulling of target cannot be bypassed. Subclasses
     * override unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second unbind call fails fast here instead of dereferencing views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the field reset so that the guard above rejects any later call.
      target = null;
    }

    /**
     * For each clickable view, the listener is removed before the matching field is nulled.
     * Removing the listener drops the anonymous class's captured target from the view.
     * Display-only fields are simply set to null.
     */
    protected void unbind(T target) {
      target.textView4 = null;
      oneKeyFortifyView.setOnClickListener(null);
      target.fragmentVehicleSettingLlOneKeyFortify = null;
      passBackIntervalView.setOnClickListener(null);
      target.fragmentVehicleSettingLlPassBackInterval = null;
      fuelCutAndOutageView.setOnClickListener(null);
      target.fragmentVehicleSettingLlFuelCutAndOutage = null;
      singleCallTheRollView.setOnClickListener(null);
      target.fragmentVehicleSettingLlSingleCallTheRoll = null;
      restartDeviceView.setOnClickListener(null);
      target.fragmentVehicleSettingLlRestartDevice = null;
      target.ll_active_device = null;
      rouseDormantView.setOnClickListener(null);
      target.fragmentVehicleSettingLlRouseDormant = null;
      tracePatternView.setOnClickListener(null);
      target.fragmentVehicleSettingLlTracePattern = null;
      multipointPassBackParmSettingView.setOnClickListener(null);
      target.fragmentVehicleSettingLlMultipointPassBackParmSetting = null;
      weekendModeView.setOnClickListener(null);
      target.fragmentVehicleSettingLlDismantleAlarmSwitch = null;
      gpsLacationSwitchView.setOnClickListener(null);
      target.fragmentVehicleSettingLlGpsLacationSwitch = null;
      wifiLacationSwitchView.setOnClickListener(null);
      target.fragmentVehicleSettingLlWifiLacationSwitch = null;
      workPatternSearchView.setOnClickListener(null);
      target.fragmentVehicleSettingLlWorkPatternSearch = null;
      antiDismantleModeSettingView.setOnClickListener(null);
      target.fragmentVehicleSettingLlAntiDismantleAlarmTrace = null;
      target.ll_passive_device = null;
      target.st_one_device_switch = null;
      llOneDeviceSwitchView.setOnClickListener(null);
      target.ll_one_device_switch = null;
      target.ll_one_device_setting = null;
      // Add-fence has no fragment field, so clearing its listener is the only step for it.
      llAddFenceView.setOnClickListener(null);
    }
  }
}
