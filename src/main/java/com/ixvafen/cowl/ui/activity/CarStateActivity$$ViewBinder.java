/*
 * Binds and unbinds the RecyclerView field of CarStateActivity for ButterKnife. bind looks the
 * required view up in the source, casts it, stores it in target.rv, and returns an unbinder
 * holding the target. That unbinder clears the field once and then drops the target, so a second
 * unbind throws.
 */
package com.ixvafen.cowl.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class CarStateActivity$$ViewBinder<T extends CarStateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the layout has no view with this id, so the activity cannot run
    // with rv unset.
    target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.activity_car_state_rv, "field 'rv'"), R.id.activity_car_state_rv, "field 'rv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CarStateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target marks the bindings as cleared, which is what the guard above checks.
      target = null;
    }

    protected void unbind(T target) {
      target.rv = null;
    }
  }
}
