/*
 * Connects the seven view fields of BaoyangActivity.ViewHolder to views found by id under the
 * given source, and hands back an unbinder that nulls them again. Each field is looked up with
 * findRequiredView and cast to its declared type, in the order of the fields. Every one of the
 * seven ids must be present under the source, including the list view id, or bind throws partway
 * through. The unbinder clears the fields once, and a second call throws.
 */
package com.ixvafen.cowl.ui.activity.messagefragmentactivity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class BaoyangActivity$ViewHolder$$ViewBinder<T extends com.ixvafen.cowl.ui.activity.messagefragmentactivity.BaoyangActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The holder's list field uses the same id as BaoyangActivity.lv_listview, so the source
    // passed here must contain that list id as well as the row ids.
    view = finder.findRequiredView(source, R.id.activity_baoyang_lv_listview, "field 'activityBaoyangLvListview'");
    target.activityBaoyangLvListview = finder.castView(view, R.id.activity_baoyang_lv_listview, "field 'activityBaoyangLvListview'");
    view = finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_time, "field 'sendTimeTV'");
    target.sendTimeTV = finder.castView(view, R.id.activity_baoyang_lv_item_tv_time, "field 'sendTimeTV'");
    view = finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_type, "field 'serviceTypeTV'");
    target.serviceTypeTV = finder.castView(view, R.id.activity_baoyang_lv_item_tv_type, "field 'serviceTypeTV'");
    view = finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_address, "field 'serviceAddressTV'");
    target.serviceAddressTV = finder.castView(view, R.id.activity_baoyang_lv_item_tv_address, "field 'serviceAddressTV'");
    view = finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_service_store, "field 'serviceStorTV'");
    target.serviceStorTV = finder.castView(view, R.id.activity_baoyang_lv_item_tv_service_store, "field 'serviceStorTV'");
    view = finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_service_content, "field 'serviceContentTV'");
    target.serviceContentTV = finder.castView(view, R.id.activity_baoyang_lv_item_tv_service_content, "field 'serviceContentTV'");
    // serviceStatusTV is bound to the row's service_time id, the same view the activity's adapter
    // fills with the order status text.
    view = finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_service_time, "field 'serviceStatusTV'");
    target.serviceStatusTV = finder.castView(view, R.id.activity_baoyang_lv_item_tv_service_time, "field 'serviceStatusTV'");
    return unbinder;
  }

  /**
   * Kept separate from bind so a subclass can supply an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ixvafen.cowl.ui.activity.messagefragmentactivity.BaoyangActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "already unbound" flag: it is nulled after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets the seven fields to null in the order that bind filled them.
     */
    protected void unbind(T target) {
      target.activityBaoyangLvListview = null;
      target.sendTimeTV = null;
      target.serviceTypeTV = null;
      target.serviceAddressTV = null;
      target.serviceStorTV = null;
      target.serviceContentTV = null;
      target.serviceStatusTV = null;
    }
  }
}
