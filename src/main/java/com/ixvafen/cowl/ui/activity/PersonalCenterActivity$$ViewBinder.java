/*
 * Connects PersonalCenterActivity's view fields to the views of its layout and puts click handling
 * on three of them, then returns an object that undoes this. bind looks up each required view by
 * id in source, casts it into the target's field, and for the head row, the name and the password
 * views also keeps the View in the unbinder and sets a debouncing click listener that forwards to
 * target.onViewClicked. InnerUnbinder holds the target until unbind clears the listeners and
 * fields; after that the target reference is null, so a second unbind throws.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.SuperTextView;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as it
    // is bound, which unbind later needs to detach the listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.activityPersonalCenter = finder.castView(finder.findRequiredView(source, R.id.activity_personal_center, "field 'activityPersonalCenter'"), R.id.activity_personal_center, "field 'activityPersonalCenter'");
    View view;
    view = finder.findRequiredView(source, R.id.activity_personal_center_lv_head, "field 'lv_head' and method 'onViewClicked'");
    target.lv_head = finder.castView(view, R.id.activity_personal_center_lv_head, "field 'lv_head'");
    unbinder.lvHeadView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
    // been dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerImageView = finder.castView(finder.findRequiredView(source, R.id.activity_personal_center_iv_header, "field 'headerImageView'"), R.id.activity_personal_center_iv_header, "field 'headerImageView'");
    view = finder.findRequiredView(source, R.id.activity_personal_center_name, "field 'stv_NameSTV' and method 'onViewClicked'");
    target.stv_NameSTV = finder.castView(view, R.id.activity_personal_center_name, "field 'stv_NameSTV'");
    unbinder.nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userPhoneSTV = finder.castView(finder.findRequiredView(source, R.id.activity_personal_center_user_phone, "field 'userPhoneSTV'"), R.id.activity_personal_center_user_phone, "field 'userPhoneSTV'");
    view = finder.findRequiredView(source, R.id.activity_personal_center_password, "field 'changePasswordSTV' and method 'onViewClicked'");
    target.changePasswordSTV = finder.castView(view, R.id.activity_personal_center_password, "field 'changePasswordSTV'");
    unbinder.passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appVersionSTV = finder.castView(finder.findRequiredView(source, R.id.activity_personal_center_app_version, "field 'appVersionSTV'"), R.id.activity_personal_center_app_version, "field 'appVersionSTV'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply an InnerUnbinder subclass that clears
   * further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalCenterActivity> implements Unbinder {
    private T target;

    View lvHeadView;

    View nameView;

    View passwordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the bound flag: it is nulled after the first unbind, so a repeat call
      // fails here before touching any fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The stored Views are used to detach listeners because the target's matching fields are
     * nulled alongside them.
     */
    protected void unbind(T target) {
      target.activityPersonalCenter = null;

      lvHeadView.setOnClickListener(null);
      target.lv_head = null;
      target.headerImageView = null;

      nameView.setOnClickListener(null);
      target.stv_NameSTV = null;
      target.userPhoneSTV = null;

      passwordView.setOnClickListener(null);
      target.changePasswordSTV = null;
      target.appVersionSTV = null;
    }
  }
}
