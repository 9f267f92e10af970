/*
 * Connects JiaShiActivity's list and XRefreshView fields to views found by id under the source. It
 * returns an unbinder that nulls both fields, once only. The lookups throw if either id is absent.
 */
package com.ixvafen.cowl.ui.activity.messagefragmentactivity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;

public class JiaShiActivity$$ViewBinder<T extends com.ixvafen.cowl.ui.activity.messagefragmentactivity.JiaShiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView and castView both take the field name, which they quote in their exception
    // when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.activity_jia_shi_lv_listview, "field 'lv_listview'");
    target.lv_listview = finder.castView(view, R.id.activity_jia_shi_lv_listview, "field 'lv_listview'");
    view = finder.findRequiredView(source, R.id.activity_jia_shi_xrv_XRefreshView, "field 'activityJiaShiXrvXRefreshView'");
    target.activityJiaShiXrvXRefreshView = finder.castView(view, R.id.activity_jia_shi_xrv_XRefreshView, "field 'activityJiaShiXrvXRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ixvafen.cowl.ui.activity.messagefragmentactivity.JiaShiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same two fields, in the order that bind filled them.
     */
    protected void unbind(T target) {
      target.lv_listview = null;
      target.activityJiaShiXrvXRefreshView = null;
    }
  }
}
