/*
 * Binds the driving data screen's view fields to views looked up by resource ID, and returns a
 * handle that clears them again. bind() asks the Finder for each required view in the source,
 * casts it to the field's type and assigns it to the target. The returned InnerUnbinder keeps the
 * target until unbind() nulls the same six fields. unbind() works once; a second call throws.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.MyHalfRoundView;

public class DrivingDataActivity$$ViewBinder<T extends com.ixvafen.cowl.ui.activity.DrivingDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws partway through, no handle is
    // returned and the fields already set stay assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the ID is not in the source. The quoted field name goes into
    // that error, and castView reports the same name if the view has the wrong type.
    target.mhrv_shisu = (MyHalfRoundView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.activity_driving_data_mhrv_shisu, "field 'mhrv_shisu'"), R.id.activity_driving_data_mhrv_shisu, "field 'mhrv_shisu'");
    view = (android.view.View) finder.findRequiredView(source, R.id.activity_driving_data_tv_shisu, "field 'activityDrivingDataTvShisu'");
    target.activityDrivingDataTvShisu = (TextView) finder.castView(view, R.id.activity_driving_data_tv_shisu, "field 'activityDrivingDataTvShisu'");
    target.mhrv_haoyou = (MyHalfRoundView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.activity_driving_data_mhrv_haoyou, "field 'mhrv_haoyou'"), R.id.activity_driving_data_mhrv_haoyou, "field 'mhrv_haoyou'");
    view = (android.view.View) finder.findRequiredView(source, R.id.activity_driving_data_tv_huafei, "field 'activityDrivingDataTvHuafei'");
    target.activityDrivingDataTvHuafei = (TextView) finder.castView(view, R.id.activity_driving_data_tv_huafei, "field 'activityDrivingDataTvHuafei'");
    target.barChart = (BarChart) finder.castView((android.view.View) finder.findRequiredView(source, R.id.activity_driving_data_barChart, "field 'barChart'"), R.id.activity_driving_data_barChart, "field 'barChart'");
    view = (android.view.View) finder.findRequiredView(source, R.id.activity_driving_data, "field 'activityDrivingData'");
    target.activityDrivingData = (RelativeLayout) finder.castView(view, R.id.activity_driving_data, "field 'activityDrivingData'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return an unbinder that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ixvafen.cowl.ui.activity.DrivingDataActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a repeated unbind fails loudly
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind() assigned. When a view is added to bind(), it must be
     * added here too, or the activity keeps a reference to it.
     */
    protected void unbind(T target) {
      target.mhrv_shisu = null;
      target.activityDrivingDataTvShisu = null;
      target.mhrv_haoyou = null;
      target.activityDrivingDataTvHuafei = null;
      target.barChart = null;
      target.activityDrivingData = null;
    }
  }
}
