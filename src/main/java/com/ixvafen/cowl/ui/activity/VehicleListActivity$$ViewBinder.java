/*
 * Binds VehicleListActivity's list view and add-new button through Butter Knife. bind looks up
 * both views in the source and stores the list view on the target. It routes debounced clicks on
 * the button to onViewClicked. It returns an unbinder that keeps the button, so unbind can clear
 * the field and detach the listener.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class VehicleListActivity$$ViewBinder<T extends VehicleListActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so it can keep the button view that it needs
    // later to remove the click listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lv_listview = finder.castView(finder.findRequiredView(source, R.id.activity_vehicle_list_lv_listview, "field 'lv_listview'"), R.id.activity_vehicle_list_lv_listview, "field 'lv_listview'");
    unbinder.addNewBtn = finder.findRequiredView(source, R.id.activity_vehicle_list_btn_add_new, "method 'onViewClicked'");
    unbinder.addNewBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VehicleListActivity> implements Unbinder {
    private T target;

    View addNewBtn;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target is set to null afterward, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_listview = null;

      addNewBtn.setOnClickListener(null);
    }
  }
}
