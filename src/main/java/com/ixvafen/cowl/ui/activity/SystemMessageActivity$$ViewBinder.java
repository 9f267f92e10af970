/*
 * Binds SystemMessageActivity's list view and refresh view fields by id, failing with the quoted
 * field name if either is missing from the layout. There are no click handlers to detach, so the
 * returned InnerUnbinder keeps only the target. On its one allowed unbind it sets both fields to
 * null.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lv_listview = finder.castView(finder.findRequiredView(source, R.id.activity_system_lv_listview, "field 'lv_listview'"), R.id.activity_system_lv_listview, "field 'lv_listview'");
    target.activityBaoyangXrvXRefreshView = finder.castView(finder.findRequiredView(source, R.id.activity_system_xrv_XRefreshView, "field 'activityBaoyangXrvXRefreshView'"), R.id.activity_system_xrv_XRefreshView, "field 'activityBaoyangXrvXRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SystemMessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, which is how a repeated call is detected and
      // rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_listview = null;
      target.activityBaoyangXrvXRefreshView = null;
    }
  }
}
