/*
 * Connects the five annotated views of DrivingTripActivity to their layout ids and releases them
 * again. bind looks up each id in source, casts the view to the field's type and assigns it to the
 * target. The unbinder it returns later sets the same five fields back to null. Each lookup is
 * required, so a layout without one of these ids fails while binding instead of leaving a null
 * field.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class DrivingTripActivity$$ViewBinder<T extends com.ixvafen.cowl.ui.activity.DrivingTripActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_driving_trip_tv_account, "field 'activityDrivingTripTvAccount'");
    target.activityDrivingTripTvAccount = finder.castView(view, R.id.activity_driving_trip_tv_account, "field 'activityDrivingTripTvAccount'");
    view = finder.findRequiredView(source, R.id.activity_driving_trip, "field 'activityDrivingTrip'");
    target.activityDrivingTrip = finder.castView(view, R.id.activity_driving_trip, "field 'activityDrivingTrip'");
    view = finder.findRequiredView(source, R.id.activity_driving_trip_lv_listview, "field 'lv_listview'");
    target.lv_listview = finder.castView(view, R.id.activity_driving_trip_lv_listview, "field 'lv_listview'");
    view = finder.findRequiredView(source, R.id.activity_driving_trip_shaixuan, "field 'shaixuanTV'");
    target.shaixuanTV = finder.castView(view, R.id.activity_driving_trip_shaixuan, "field 'shaixuanTV'");
    view = finder.findRequiredView(source, R.id.activity_driving_trip_search, "field 'searchTV'");
    target.searchTV = finder.castView(view, R.id.activity_driving_trip_search, "field 'searchTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ixvafen.cowl.ui.activity.DrivingTripActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call reaches this check and throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns; a field added to bind but left out here
     * keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.activityDrivingTripTvAccount = null;
      target.activityDrivingTrip = null;
      target.lv_listview = null;
      target.shaixuanTV = null;
      target.searchTV = null;
    }
  }
}
