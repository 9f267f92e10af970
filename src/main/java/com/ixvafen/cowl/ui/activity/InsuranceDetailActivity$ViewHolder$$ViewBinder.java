/*
 * Binds the three text views of one detail row onto a ViewHolder, looking each one up by id in the
 * inflated row view and casting it to TextView. The returned unbinder nulls those fields once;
 * calling unbind again throws IllegalStateException because its target reference has already been
 * cleared. No listeners are attached, so unbinding only drops view references.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class InsuranceDetailActivity$ViewHolder$$ViewBinder<T extends InsuranceDetailActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required, so a row layout lacking any of the three ids makes bind fail rather
    // than leave a field null.
    target.tv_projectName = (TextView) finder.castView(finder.findRequiredView(source, R.id.activity_insurance_detail_item_layout_tv_projectName, "field 'tv_projectName'"), R.id.activity_insurance_detail_item_layout_tv_projectName, "field 'tv_projectName'");
    target.tv_result = (TextView) finder.castView(finder.findRequiredView(source, R.id.activity_insurance_detail_item_layout_tv_result, "field 'tv_result'"), R.id.activity_insurance_detail_item_layout_tv_result, "field 'tv_result'");
    target.tv_reValue = (TextView) finder.castView(finder.findRequiredView(source, R.id.activity_insurance_detail_item_layout_tv_reValue, "field 'tv_reValue'"), R.id.activity_insurance_detail_item_layout_tv_reValue, "field 'tv_reValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InsuranceDetailActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_projectName = null;
      target.tv_result = null;
      target.tv_reValue = null;
    }
  }
}
