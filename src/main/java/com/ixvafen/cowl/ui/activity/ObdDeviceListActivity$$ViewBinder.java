/*
 * Binds the single ListView of an ObdDeviceListActivity and clears it on unbind; the
 * pull-to-refresh view is not bound here. bind fails if the list id is missing from the source.
 * unbind throws if it is called a second time.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class ObdDeviceListActivity$$ViewBinder<T extends ObdDeviceListActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_obd_device_list_lv_listview, "field 'lv_listview'");
    target.lv_listview = finder.castView(view, R.id.activity_obd_device_list_lv_listview, "field 'lv_listview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ObdDeviceListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target releases the activity from this object and makes a second unbind fail
      // the null check.
      target = null;
    }

    protected void unbind(T target) {
      target.lv_listview = null;
    }
  }
}
