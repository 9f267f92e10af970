/*
 * Binds the fragment's seven annotated view fields from its layout and returns an unbinder that
 * sets them back to null. bind looks up each required view by id through the Finder and casts it
 * to the field's type. The text argument names the field in the error raised when the view is
 * missing from the layout. createUnbinder is the hook a subclass overrides to supply its own
 * InnerUnbinder.
 */
package com.ixvafen.cowl.ui.fragment.mapFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class PositionQueryFragment$$ViewBinder<T extends PositionQueryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target; it is returned only after all seven
    // fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_address2 = finder.castView(finder.findRequiredView(source, R.id.custom_info_window_address2, "field \'tv_address2\'"), R.id.custom_info_window_address2, "field \'tv_address2\'");
    target.tv_changeMapType = finder.castView(finder.findRequiredView(source, R.id.fragment_real_time_rajectory_tv_changeMapType, "field \'tv_changeMapType\'"), R.id.fragment_real_time_rajectory_tv_changeMapType, "field \'tv_changeMapType\'");
    target.iv_voltage = finder.castView(finder.findRequiredView(source, R.id.fragment_real_time_rajectory_iv_voltage, "field \'iv_voltage\'"), R.id.fragment_real_time_rajectory_iv_voltage, "field \'iv_voltage\'");
    target.iv_gposition = finder.castView(finder.findRequiredView(source, R.id.fragment_real_time_rajectory_iv_gposition, "field \'iv_gposition\'"), R.id.fragment_real_time_rajectory_iv_gposition, "field \'iv_gposition\'");
    target.iv_signalgsm = finder.castView(finder.findRequiredView(source, R.id.fragment_real_time_rajectory_iv_signalgsm, "field \'iv_signalgsm\'"), R.id.fragment_real_time_rajectory_iv_signalgsm, "field \'iv_signalgsm\'");
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.fragment_real_time_rajectory_tv_type, "field \'tv_type\'"), R.id.fragment_real_time_rajectory_tv_type, "field \'tv_type\'");
    target.tv_otherGpsInfo = finder.castView(finder.findRequiredView(source, R.id.fragment_real_time_rajectory_tv_otherGpsInfo, "field \'tv_otherGpsInfo\'"), R.id.fragment_real_time_rajectory_tv_otherGpsInfo, "field \'tv_otherGpsInfo\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PositionQueryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulls target; each unbinder clears the fields
      // at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned so the views can be collected once the fragment's
     * view is gone; keep this list in step with bind.
     */
    protected void unbind(T target) {
      target.tv_address2 = null;
      target.tv_changeMapType = null;
      target.iv_voltage = null;
      target.iv_gposition = null;
      target.iv_signalgsm = null;
      target.tv_type = null;
      target.tv_otherGpsInfo = null;
    }
  }
}
