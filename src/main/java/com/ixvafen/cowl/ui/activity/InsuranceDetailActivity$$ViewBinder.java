/*
 * Binds the insurance detail screen's two layouts and its confirm button onto the activity's
 * fields, and routes the button's clicks to onViewClicked through a debouncing listener. bind
 * returns an InnerUnbinder that keeps the button view, so unbind can detach the listener and null
 * the fields. Each unbinder can be unbound once.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class InsuranceDetailActivity$$ViewBinder<T extends InsuranceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_content = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.activity_insurance_detail_ll_content, "field 'll_content'"), R.id.activity_insurance_detail_ll_content, "field 'll_content'");
    target.activityInsuranceDetail = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.activity_insurance_detail, "field 'activityInsuranceDetail'"), R.id.activity_insurance_detail, "field 'activityInsuranceDetail'");
    View view;
    // findRequiredView fails when the id is missing, so the layout must contain all three ids. The
    // view is kept in a local so that one instance is cast, stored for unbinding and given the
    // listener.
    view = finder.findRequiredView(source, R.id.activity_insurance_detail_sure_button, "field 'sureButton' and method 'onViewClicked'");
    target.sureButton = (Button) finder.castView(view, R.id.activity_insurance_detail_sure_button, "field 'sureButton'");
    unbinder.sureButtonView = view;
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

  protected static class InnerUnbinder<T extends InsuranceDetailActivity> implements Unbinder {
    private T target;

    /**
     * Held so that unbind removes the click listener from the same view that bind attached it to.
     */
    View sureButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws, because target was set to null after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_content = null;
      target.activityInsuranceDetail = null;
      sureButtonView.setOnClickListener(null);
      target.sureButton = null;
    }
  }
}
