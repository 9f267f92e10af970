/*
 * Connects InsuranceActivity's seven annotated views to the inflated layout and routes every one
 * of their clicks to the activity's single onViewClicked handler. bind looks up each view by id,
 * stores it in the matching activity field, records it in an InnerUnbinder and attaches a
 * debouncing click listener. The returned InnerUnbinder keeps those view references so that unbind
 * can later detach the listeners and null the activity's fields. bind must run once the views
 * exist, and unbind may run only once per bind.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.SuperTextView;

public class InsuranceActivity$$ViewBinder<T extends com.ixvafen.cowl.ui.activity.InsuranceActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    
    // findRequiredView fails with an exception quoting the description if the id is absent from
    // source, so a layout missing any of these seven ids stops binding at that view; castView
    // likewise fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.activity_policy_stv_policy_expire_time, "field 'stv_policy_expire_time' and method 'onViewClicked'");
    target.stv_policy_expire_time = finder.castView(view, R.id.activity_policy_stv_policy_expire_time, "field 'stv_policy_expire_time'");
    unbinder.stvPolicyExpireTimeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the one just
    // accepted has been handled, so a double tap does not open two screens or send two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_policy_stv_policy_company, "field 'stv_policy_company' and method 'onViewClicked'");
    target.stv_policy_company = finder.castView(view, R.id.activity_policy_stv_policy_company, "field 'stv_policy_company'");
    unbinder.stvPolicyCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_policy_stv_policy_insured_city, "field 'stv_policy_insured_city' and method 'onViewClicked'");
    target.stv_policy_insured_city = finder.castView(view, R.id.activity_policy_stv_policy_insured_city, "field 'stv_policy_insured_city'");
    unbinder.stvPolicyInsuredCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_policy_stv_recently_buy_insurance_time, "field 'stv_recently_buy_insurance_time' and method 'onViewClicked'");
    target.stv_recently_buy_insurance_time = finder.castView(view, R.id.activity_policy_stv_recently_buy_insurance_time, "field 'stv_recently_buy_insurance_time'");
    unbinder.stvRecentlyBuyInsuranceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_assistance_btn_buy_policy, "field 'btn_buy_policy' and method 'onViewClicked'");
    target.btn_buy_policy = finder.castView(view, R.id.activity_assistance_btn_buy_policy, "field 'btn_buy_policy'");
    unbinder.btnBuyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_assistance_btn_buy_policy2, "field 'btn_buy_policy2' and method 'onViewClicked'");
    target.btn_buy_policy2 = finder.castView(view, R.id.activity_assistance_btn_buy_policy2, "field 'btn_buy_policy2'");
    unbinder.btnBuyPolicy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_assistance_btn_bind, "field 'btn_bind' and method 'onViewClicked'");
    target.btn_bind = finder.castView(view, R.id.activity_assistance_btn_bind, "field 'btn_bind'");
    unbinder.btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unbinder now holds every bound view; the caller keeps it to release them later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass of this binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and each bound view so unbind can reverse bind; the view fields are
   * package-private so bind can set them directly.
   */
  protected static class InnerUnbinder<T extends com.ixvafen.cowl.ui.activity.InsuranceActivity> implements Unbinder {
    private T target;

    View stvPolicyExpireTimeView;

    View stvPolicyCompanyView;

    View stvPolicyInsuredCityView;

    View stvRecentlyBuyInsuranceTimeView;

    View btnBuyPolicyView;

    View btnBuyPolicy2View;

    View btnBindView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already released, so a second unbind throws instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener, which captured the target, and clears the matching activity field,
     * in the order bind set them; every view field must have been set by bind, or the first
     * setOnClickListener call here throws NullPointerException.
     */
    protected void unbind(T target) {
      stvPolicyExpireTimeView.setOnClickListener(null);
      target.stv_policy_expire_time = null;
      stvPolicyCompanyView.setOnClickListener(null);
      target.stv_policy_company = null;
      stvPolicyInsuredCityView.setOnClickListener(null);
      target.stv_policy_insured_city = null;
      stvRecentlyBuyInsuranceTimeView.setOnClickListener(null);
      target.stv_recently_buy_insurance_time = null;
      btnBuyPolicyView.setOnClickListener(null);
      target.btn_buy_policy = null;
      btnBuyPolicy2View.setOnClickListener(null);
      target.btn_buy_policy2 = null;
      btnBindView.setOnClickListener(null);
      target.btn_bind = null;
    }
  }
}
