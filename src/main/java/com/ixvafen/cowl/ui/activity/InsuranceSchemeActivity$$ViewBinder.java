/*
 * Connects the activity's three view fields to views looked up by id in the given source, and
 * returns an Unbinder that later clears them. bind must run before the fields are read. The
 * returned Unbinder's unbind sets the same three fields back to null and can succeed only once.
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

public class InsuranceSchemeActivity$$ViewBinder<T extends InsuranceSchemeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup carries a field description for the failure message, because findRequiredView
    // demands that the id be present in source.
    target.lv_listview = finder.castView(finder.findRequiredView(source, R.id.activity_insurance_message_list_lv_listview, "field 'lv_listview'"), R.id.activity_insurance_message_list_lv_listview, "field 'lv_listview'");
    target.activityJiuyuanXrvXRefreshView = finder.castView(finder.findRequiredView(source, R.id.activity_insurance_message_list_xrv_XRefreshView, "field 'activityJiuyuanXrvXRefreshView'"), R.id.activity_insurance_message_list_xrv_XRefreshView, "field 'activityJiuyuanXrvXRefreshView'");
    target.insuranceMessage = finder.castView(finder.findRequiredView(source, R.id.activity_insurance_message_list, "field 'insuranceMessage'"), R.id.activity_insurance_message_list, "field 'insuranceMessage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InsuranceSchemeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each Unbinder clears its fields
      // at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept apart from unbind() so a subclass can change which fields are cleared while the final
     * once-only check stays in place.
     */
    protected void unbind(T target) {
      target.lv_listview = null;
      target.activityJiuyuanXrvXRefreshView = null;
      target.insuranceMessage = null;
    }
  }
}
