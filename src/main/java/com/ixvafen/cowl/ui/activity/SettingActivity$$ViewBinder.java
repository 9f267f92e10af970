/*
 * Wires SettingActivity's layout to its fields. bind finds each required view by id in source and
 * casts it into the matching target field. It gives the two SuperTextViews debounced click
 * listeners that forward to target.onViewClicked. The clickable views are also kept on the
 * returned InnerUnbinder, so the caller can later detach those listeners and null all three
 * fields. The unbinder can be used once; a second unbind throws.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.SuperTextView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, so a missing view fails with a
    // message saying which binding needed it.
    view = finder.findRequiredView(source, R.id.activity_setting_stv_oil, "field 'stv_oil' and method 'onViewClicked'");
    target.stv_oil = finder.castView(view, R.id.activity_setting_stv_oil, "field 'stv_oil'");
    unbinder.stvOilView = view;
    // Debouncing drops clicks that arrive while an earlier one is still being handled. Both
    // listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activitySetting = finder.castView(finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'"), R.id.activity_setting, "field 'activitySetting'");
    view = finder.findRequiredView(source, R.id.activity_setting_loginout, "field 'stv_loginout' and method 'onViewClicked'");
    target.stv_loginout = finder.castView(view, R.id.activity_setting_loginout, "field 'stv_loginout'");
    unbinder.loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View stvOilView;

    View loginoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check rejects any second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      stvOilView.setOnClickListener(null);
      target.stv_oil = null;
      target.activitySetting = null;
      loginoutView.setOnClickListener(null);
      target.stv_loginout = null;
    }
  }
}
