/*
 * Connects YearOfCarefulActivity to its layout and clears the connection again. bind looks up four
 * required views in the source. It stores the three date rows in the activity's SuperTextView
 * fields and gives all four views, including the commit button, a debouncing listener that calls
 * onViewClicked. The returned InnerUnbinder keeps references to the four views so unbind can
 * remove every listener and null the fields.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.SuperTextView;

public class YearOfCarefulActivity$$ViewBinder<T extends YearOfCarefulActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the view is missing, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.activity_year_of_careful_stv_register_time, "field 'stv_register_time' and method 'onViewClicked'");
    target.stv_register_time = finder.castView(view, R.id.activity_year_of_careful_stv_register_time, "field 'stv_register_time'");
    unbinder.registerTimeView = view;
    // Debouncing drops a click that follows another one too quickly, so a quick double tap does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_year_of_careful_stv_expiration_time, "field 'stv_expiration_time' and method 'onViewClicked'");
    target.stv_expiration_time = finder.castView(view, R.id.activity_year_of_careful_stv_expiration_time, "field 'stv_expiration_time'");
    unbinder.expirationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_year_of_careful_stv_annual_certification_time, "field 'stv_annual_certification_time' and method 'onViewClicked'");
    target.stv_annual_certification_time = finder.castView(view, R.id.activity_year_of_careful_stv_annual_certification_time, "field 'stv_annual_certification_time'");
    unbinder.annualCertificationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button only gets a click listener; no field on the target stores it.
    view = finder.findRequiredView(source, R.id.activity_year_of_careful_btn_commit, "method 'onViewClicked'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ixvafen.cowl.ui.activity.YearOfCarefulActivity> implements Unbinder {
    private T target;

    View registerTimeView;

    View expirationTimeView;

    View annualCertificationTimeView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed and each bound field is nulled, so the views no longer call back
     * into the activity.
     */
    protected void unbind(T target) {
      registerTimeView.setOnClickListener(null);
      target.stv_register_time = null;
      expirationTimeView.setOnClickListener(null);
      target.stv_expiration_time = null;
      annualCertificationTimeView.setOnClickListener(null);
      target.stv_annual_certification_time = null;
      commitView.setOnClickListener(null);
    }
  }
}
