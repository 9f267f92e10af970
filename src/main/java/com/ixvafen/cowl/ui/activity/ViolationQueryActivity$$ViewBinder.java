/*
 * Binds the four views of the violation query screen into the fields of a ViolationQueryActivity
 * by resource id, and returns an unbinder that clears them again. Each lookup goes through
 * findRequiredView and then castView, and the quoted field name labels the failure if the view is
 * missing or has the wrong type. The returned InnerUnbinder holds the target until unbind is
 * called, and it can be called only once.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.SuperTextView;

public class ViolationQueryActivity$$ViewBinder<T extends ViolationQueryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and it is returned only after all four fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lv_listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.violation_query_lv_listview, "field 'lv_listview'"), R.id.violation_query_lv_listview, "field 'lv_listview'");
    target.carnumber_STV = (SuperTextView) finder.castView((View) finder.findRequiredView(source, R.id.violation_query_carnumber, "field 'carnumber_STV'"), R.id.violation_query_carnumber, "field 'carnumber_STV'");
    target.forfeit_STV = (SuperTextView) finder.castView((View) finder.findRequiredView(source, R.id.violation_query_forfeit, "field 'forfeit_STV'"), R.id.violation_query_forfeit, "field 'forfeit_STV'");
    target.deduction_points_STV = (SuperTextView) finder.castView((View) finder.findRequiredView(source, R.id.violation_query_deduction_points, "field 'deduction_points_STV'"), R.id.violation_query_deduction_points, "field 'deduction_points_STV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity between bind and unbind. Subclasses can override unbind(T) to clear
   * more fields.
   */
  protected static class InnerUnbinder<T extends ViolationQueryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second call to unbind throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_listview = null;
      target.carnumber_STV = null;
      target.forfeit_STV = null;
      target.deduction_points_STV = null;
    }
  }
}
