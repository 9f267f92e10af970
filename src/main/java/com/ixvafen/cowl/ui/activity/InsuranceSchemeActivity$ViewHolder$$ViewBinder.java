/*
 * Binds the seven view fields of the activity's row holder to views looked up by id in one source
 * view, and returns an Unbinder that sets those seven fields back to null. Six are TextViews using
 * the list item layout's ids. The seventh is a ListView using the activity layout's list id,
 * looked up in that same source. bind must come first, and the Unbinder clears the fields once,
 * then throws on any further call.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class InsuranceSchemeActivity$ViewHolder$$ViewBinder<T extends InsuranceSchemeActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so that the returned object refers to the same target whose
    // fields are assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView needs every one of these ids to exist under source, so the view handed to
    // bind must contain all seven.
    target.activityInsuranceMessageListLvListview = finder.castView(finder.findRequiredView(source, R.id.activity_insurance_message_list_lv_listview, "field 'activityInsuranceMessageListLvListview'"), R.id.activity_insurance_message_list_lv_listview, "field 'activityInsuranceMessageListLvListview'");
    target.sendTimeTV = finder.castView(finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_time, "field 'sendTimeTV'"), R.id.activity_baoyang_lv_item_tv_time, "field 'sendTimeTV'");
    target.serviceTypeTV = finder.castView(finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_type, "field 'serviceTypeTV'"), R.id.activity_baoyang_lv_item_tv_type, "field 'serviceTypeTV'");
    target.serviceAddressTV = finder.castView(finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_address, "field 'serviceAddressTV'"), R.id.activity_baoyang_lv_item_tv_address, "field 'serviceAddressTV'");
    target.serviceStorTV = finder.castView(finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_service_store, "field 'serviceStorTV'"), R.id.activity_baoyang_lv_item_tv_service_store, "field 'serviceStorTV'");
    target.serviceContentTV = finder.castView(finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_service_content, "field 'serviceContentTV'"), R.id.activity_baoyang_lv_item_tv_service_content, "field 'serviceContentTV'");
    // serviceStatusTV is filled from the service_time id, which is the id the activity's adapter
    // writes the order status into.
    target.serviceStatusTV = finder.castView(finder.findRequiredView(source, R.id.activity_baoyang_lv_item_tv_service_time, "field 'serviceStatusTV'"), R.id.activity_baoyang_lv_item_tv_service_time, "field 'serviceStatusTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InsuranceSchemeActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the unbound flag: it becomes null after the first successful unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.activityInsuranceMessageListLvListview = null;
      target.sendTimeTV = null;
      target.serviceTypeTV = null;
      target.serviceAddressTV = null;
      target.serviceStorTV = null;
      target.serviceContentTV = null;
      target.serviceStatusTV = null;
    }
  }
}
