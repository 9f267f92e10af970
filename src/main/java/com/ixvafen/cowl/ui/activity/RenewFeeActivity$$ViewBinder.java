/*
 * Connects RenewFeeActivity's view fields to the views in its layout and routes clicks on the
 * three package rows and the pay button to onViewClicked. bind looks up each view by id, requires
 * it to exist, casts it to the field's type and stores it on the target. The four clickable views
 * are also kept in an InnerUnbinder. unbind later detaches those listeners and nulls the target's
 * fields, and may run only once per bind.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

/**
 * Generic over T so that a subclass of RenewFeeActivity can bind through the same code.
 */
public class RenewFeeActivity$$ViewBinder<T extends com.ixvafen.cowl.ui.activity.RenewFeeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the clickable views can be recorded on it as they are found; the caller
    // must keep the returned unbinder in order to release the bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.activity_renew_activate_date, "field 'activateDateSTV'");
    target.activateDateSTV = finder.castView(view, R.id.activity_renew_activate_date, "field 'activateDateSTV'");
    view = finder.findRequiredView(source, R.id.activity_renew_expire_date, "field 'expireDateSTV'");
    target.expireDateSTV = finder.castView(view, R.id.activity_renew_expire_date, "field 'expireDateSTV'");
    view = finder.findRequiredView(source, R.id.activity_renew_remain_date, "field 'remainDateTV'");
    target.remainDateTV = finder.castView(view, R.id.activity_renew_remain_date, "field 'remainDateTV'");
    view = finder.findRequiredView(source, R.id.activity_renew_package_first, "field 'packageFirstSTV' and method 'onViewClicked'");
    target.packageFirstSTV = finder.castView(view, R.id.activity_renew_package_first, "field 'packageFirstSTV'");
    // Kept on the unbinder so unbind can remove this listener even though it also nulls the
    // target's field.
    unbinder.packageFirstView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap on a package or pay
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_renew_package_second, "field 'package_secondSTV' and method 'onViewClicked'");
    target.package_secondSTV = finder.castView(view, R.id.activity_renew_package_second, "field 'package_secondSTV'");
    unbinder.packageSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_renew_package_third, "field 'package_thirdSTV' and method 'onViewClicked'");
    target.package_thirdSTV = finder.castView(view, R.id.activity_renew_package_third, "field 'package_thirdSTV'");
    unbinder.packageThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_renew_price, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.activity_renew_price, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.activity_renew_pay, "field 'payTV' and method 'onViewClicked'");
    target.payTV = finder.castView(view, R.id.activity_renew_pay, "field 'payTV'");
    unbinder.payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_renew_pay_lv, "field 'renew_pay_lv'");
    target.renew_pay_lv = finder.castView(view, R.id.activity_renew_pay_lv, "field 'renew_pay_lv'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ixvafen.cowl.ui.activity.RenewFeeActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private T target;

    View packageFirstView;

    View packageSecondView;

    View packageThirdView;

    View payView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails loudly instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled so the views stop calling back into the
     * activity; after this no bound field on the target may be used.
     */
    protected void unbind(T target) {
      target.activateDateSTV = null;
      target.expireDateSTV = null;
      target.remainDateTV = null;
      packageFirstView.setOnClickListener(null);
      target.packageFirstSTV = null;
      packageSecondView.setOnClickListener(null);
      target.package_secondSTV = null;
      packageThirdView.setOnClickListener(null);
      target.package_thirdSTV = null;
      target.priceTV = null;
      payView.setOnClickListener(null);
      target.payTV = null;
      target.renew_pay_lv = null;
    }
  }
}
