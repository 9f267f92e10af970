/*
 * Connects BaoyangActivity's three view fields to views found by id under a source, and returns an
 * unbinder that clears them again. bind looks up each view, casts it to the field's type and
 * stores it. The returned InnerUnbinder nulls the same three fields and works once only.
 */
package com.ixvafen.cowl.ui.activity.messagefragmentactivity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;

public class BaoyangActivity$$ViewBinder<T extends com.ixvafen.cowl.ui.activity.messagefragmentactivity.BaoyangActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the field name, when the id is absent, so bind fails at
    // once instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.activity_baoyang_lv_listview, "field 'lv_listview'");
    target.lv_listview = finder.castView(view, R.id.activity_baoyang_lv_listview, "field 'lv_listview'");
    view = finder.findRequiredView(source, R.id.activity_baoyang_xrv_XRefreshView, "field 'activityBaoyangXrvXRefreshView'");
    target.activityBaoyangXrvXRefreshView = finder.castView(view, R.id.activity_baoyang_xrv_XRefreshView, "field 'activityBaoyangXrvXRefreshView'");
    view = finder.findRequiredView(source, R.id.activity_baoyang, "field 'activityBaoyang'");
    target.activityBaoyang = finder.castView(view, R.id.activity_baoyang, "field 'activityBaoyang'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ixvafen.cowl.ui.activity.messagefragmentactivity.BaoyangActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so a second unbind call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_listview = null;
      target.activityBaoyangXrvXRefreshView = null;
      target.activityBaoyang = null;
    }
  }
}
