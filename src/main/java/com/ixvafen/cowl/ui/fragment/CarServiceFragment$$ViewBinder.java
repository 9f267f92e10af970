/*
 * Connects CarServiceFragment's annotated fields to views in its layout and routes taps on the
 * four feature rows to onViewClicked. bind looks up each view by id, casts it into the fragment's
 * field and returns an InnerUnbinder that remembers the four clickable views. unbind later removes
 * those click listeners and nulls every bound field. bind must come before unbind, and unbind may
 * run only once.
 */
package com.ixvafen.cowl.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.cowl.R;

public class CarServiceFragment$$ViewBinder<T extends com.ixvafen.cowl.ui.fragment.CarServiceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field in the quoted description if the id is
    // absent, so a layout without this view fails at bind time rather than later.
    target.cb_convenientBanner = finder.castView(view = finder.findRequiredView(source, R.id.fragment_car_service_cb_convenientBanner, "field 'cb_convenientBanner'"), R.id.fragment_car_service_cb_convenientBanner, "field 'cb_convenientBanner'");
    // The same view is kept in the unbinder, so its listener can be cleared on unbind, and is also
    // cast into the target field.
    unbinder.onekeyNavigationView = view = finder.findRequiredView(source, R.id.fragment_car_service_ll_onekey_navigation, "field 'll_onekey_map_navigation' and method 'onViewClicked'");
    target.ll_onekey_map_navigation = finder.castView(view, R.id.fragment_car_service_ll_onekey_navigation, "field 'll_onekey_map_navigation'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap reaches
    // onViewClicked once; all four rows share that handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.nearTheParkView = view = finder.findRequiredView(source, R.id.fragment_car_service_ll_near_the_park, "field 'll_near_the_park' and method 'onViewClicked'");
    target.ll_near_the_park = finder.castView(view, R.id.fragment_car_service_ll_near_the_park, "field 'll_near_the_park'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.trafficViolationsView = view = finder.findRequiredView(source, R.id.fragment_car_service_ll_traffic_violations_inquiry, "field 'll_traffic_violations_inquiry' and method 'onViewClicked'");
    target.ll_traffic_violations_inquiry = finder.castView(view, R.id.fragment_car_service_ll_traffic_violations_inquiry, "field 'll_traffic_violations_inquiry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.voltageMonitoringView = view = finder.findRequiredView(source, R.id.fragment_car_service_ll_voltage_monitoring, "field 'll_voltage_monitoring' and method 'onViewClicked'");
    target.ll_voltage_monitoring = finder.castView(view, R.id.fragment_car_service_ll_voltage_monitoring, "field 'll_voltage_monitoring'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and banner get no click listener here, so the unbinder keeps no reference to them
    // and only nulls their fields.
    target.gv_gridview = finder.castView((View) finder.findRequiredView(source, R.id.fragment_car_service_gv_gridview, "field 'gv_gridview'"), R.id.fragment_car_service_gv_gridview, "field 'gv_gridview'");
    return unbinder;
  }

  /**
   * Overridable hook so a binder for a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ixvafen.cowl.ui.fragment.CarServiceFragment> implements Unbinder {
    private T target;

    View onekeyNavigationView;

    View nearTheParkView;

    View trafficViolationsView;

    View voltageMonitoringView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, then the fragment's fields are
     * nulled so they no longer hold the old view tree.
     */
    protected void unbind(T target) {
      target.cb_convenientBanner = null;
      onekeyNavigationView.setOnClickListener(null);
      target.ll_onekey_map_navigation = null;
      nearTheParkView.setOnClickListener(null);
      target.ll_near_the_park = null;
      trafficViolationsView.setOnClickListener(null);
      target.ll_traffic_violations_inquiry = null;
      voltageMonitoringView.setOnClickListener(null);
      target.ll_voltage_monitoring = null;
      target.gv_gridview = null;
    }
  }
}
