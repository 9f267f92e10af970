/*
 * Binds the list view, pull-to-refresh container and root layout of a NoficationActivity to its
 * fields, and clears them on unbind. bind looks up each id in the source, fails if one is missing,
 * and casts the view into its field. No click listeners are attached, so the unbinder holds only
 * the target. unbind succeeds once.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;

public class NoficationActivity$$ViewBinder<T extends NoficationActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw, with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.activity_nofication_lv_listview, "field 'lv_listview'");
    target.lv_listview = finder.castView(view, R.id.activity_nofication_lv_listview, "field 'lv_listview'");
    view = finder.findRequiredView(source, R.id.activity_nofication_xrv_XRefreshView, "field 'activityNoficationXrvXRefreshView'");
    target.activityNoficationXrvXRefreshView = finder.castView(view, R.id.activity_nofication_xrv_XRefreshView, "field 'activityNoficationXrvXRefreshView'");
    view = finder.findRequiredView(source, R.id.activity_nofication, "field 'activityNofication'");
    target.activityNofication = finder.castView(view, R.id.activity_nofication, "field 'activityNofication'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NoficationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the fields were already cleared, so a repeat call throws instead of
      // nulling them again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_listview = null;
      target.activityNoficationXrvXRefreshView = null;
      target.activityNofication = null;
    }
  }
}
