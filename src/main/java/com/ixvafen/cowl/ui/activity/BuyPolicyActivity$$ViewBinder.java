/*
 * Binds the insurance form's five text fields and its commit button to the activity, and routes
 * button clicks to onViewClicked. The unbinder returned by bind keeps the button, so unbind can
 * remove its listener before nulling every field. A second unbind call throws.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class BuyPolicyActivity$$ViewBinder<T extends BuyPolicyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is missing from the layout, the lookup fails here with the description string in
    // the message.
    view = finder.findRequiredView(source, R.id.activity_buy_policy_btn_commit, "field 'activityBuyPolicyBtnCommit' and method 'onViewClicked'");
    target.activityBuyPolicyBtnCommit = finder.castView(view, R.id.activity_buy_policy_btn_commit, "field 'activityBuyPolicyBtnCommit'");
    unbinder.commitView = view;
    // The debouncing listener drops quick repeat taps, which helps keep a fast double tap from
    // submitting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts have no listeners, so only the target fields are set and nothing is kept on
    // the unbinder.
    target.et_car_num = finder.castView(finder.findRequiredView(source, R.id.activity_buy_policy_et_car_number, "field 'et_car_num'"), R.id.activity_buy_policy_et_car_number, "field 'et_car_num'");
    target.et_car_idcard = finder.castView(finder.findRequiredView(source, R.id.activity_buy_policy_et_car_idcard, "field 'et_car_idcard'"), R.id.activity_buy_policy_et_car_idcard, "field 'et_car_idcard'");
    target.et_idCard = finder.castView(finder.findRequiredView(source, R.id.activity_buy_policy_et_user_idcard, "field 'et_idCard'"), R.id.activity_buy_policy_et_user_idcard, "field 'et_idCard'");
    target.et_username = finder.castView(finder.findRequiredView(source, R.id.activity_buy_policy_et_username, "field 'et_username'"), R.id.activity_buy_policy_et_username, "field 'et_username'");
    target.et_userPhone = finder.castView(finder.findRequiredView(source, R.id.activity_buy_policy_et_phone, "field 'et_userPhone'"), R.id.activity_buy_policy_et_phone, "field 'et_userPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BuyPolicyActivity> implements Unbinder {
    private T target;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first, using the view held here rather than the target's field.
      commitView.setOnClickListener(null);
      target.activityBuyPolicyBtnCommit = null;
      target.et_car_num = null;
      target.et_car_idcard = null;
      target.et_idCard = null;
      target.et_username = null;
      target.et_userPhone = null;
    }
  }
}
