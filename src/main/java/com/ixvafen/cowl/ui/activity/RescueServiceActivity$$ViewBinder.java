/*
 * Connects the two rescue buttons of RescueServiceActivity. bind finds each required image view by
 * id, stores it in the target's field and gives it a debounced click listener that forwards to
 * onViewClicked. The returned InnerUnbinder remembers both views, so unbind can remove their
 * listeners and null the fields, and it refuses a second unbind.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class RescueServiceActivity$$ViewBinder<T extends RescueServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_rescue_service_accident, "field 'service_AccidentImg' and method 'onViewClicked'");
    target.service_AccidentImg = finder.castView(view, R.id.activity_rescue_service_accident, "field 'service_AccidentImg'");
    // Kept so unbind can detach this listener later; roadAssistanceView below is kept for the same
    // reason.
    unbinder.accidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_rescue_service_road_assistance, "field 'road_assistanceImg' and method 'onViewClicked'");
    target.road_assistanceImg = finder.castView(view, R.id.activity_rescue_service_road_assistance, "field 'road_assistanceImg'");
    unbinder.roadAssistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RescueServiceActivity> implements Unbinder {
    private T target;

    View accidentView;

    View roadAssistanceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so repeating unbind throws instead of
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      accidentView.setOnClickListener(null);
      target.service_AccidentImg = null;
      roadAssistanceView.setOnClickListener(null);
      target.road_assistanceImg = null;
    }
  }
}
