/*
 * Binds LoginActivity's views and click handlers. bind looks up seven views by id in the source
 * through the Finder and stores them in the activity's fields. It gives five of them a debouncing
 * click listener that forwards to the activity's single onViewClicked. Those five views are also
 * kept in the returned InnerUnbinder. Its unbind can then remove the listeners and null the
 * fields, and it may be called only once.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error; castView then casts to the field's declared type.
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.activity_login_et_phone, "field 'et_phone'"), R.id.activity_login_et_phone, "field 'et_phone'");
    target.et_verification_code = finder.castView(finder.findRequiredView(source, R.id.activity_login_et_verification_code, "field 'et_verification_code'"), R.id.activity_login_et_verification_code, "field 'et_verification_code'");
    View view;
    // One local view is reused for each clickable view: it is assigned to the field, stored in the
    // unbinder and given its listener before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.activity_login_tv_verification_code, "field 'tv_verification_code' and method 'onViewClicked'");
    target.tv_verification_code = finder.castView(view, R.id.activity_login_tv_verification_code, "field 'tv_verification_code'");
    unbinder.verificationCodeView = view;
    // All five listeners call the same onViewClicked, which tells the views apart by id;
    // debouncing drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_btn_login, "field 'activityLoginBtnLogin' and method 'onViewClicked'");
    target.activityLoginBtnLogin = finder.castView(view, R.id.activity_login_btn_login, "field 'activityLoginBtnLogin'");
    unbinder.loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_ll_register, "field 'registerTV' and method 'onViewClicked'");
    target.registerTV = finder.castView(view, R.id.activity_login_ll_register, "field 'registerTV'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_btn_password, "field 'btn_password' and method 'onViewClicked'");
    target.btn_password = finder.castView(view, R.id.activity_login_btn_password, "field 'btn_password'");
    unbinder.passwordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_tv_register_announce, "field 'announceTV' and method 'onViewClicked'");
    target.announceTV = finder.castView(view, R.id.activity_login_tv_register_announce, "field 'announceTV'");
    unbinder.announceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus the five views that got listeners; target becomes null once
   * unbinding is done.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View verificationCodeView;

    View loginButtonView;

    View registerView;

    View passwordButtonView;

    View announceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views, not through target's fields, so it works even
     * though each field is nulled right after.
     */
    protected void unbind(final T target) {
      target.et_phone = null;
      target.et_verification_code = null;
      verificationCodeView.setOnClickListener(null);
      target.tv_verification_code = null;
      loginButtonView.setOnClickListener(null);
      target.activityLoginBtnLogin = null;
      registerView.setOnClickListener(null);
      target.registerTV = null;
      passwordButtonView.setOnClickListener(null);
      target.btn_password = null;
      announceView.setOnClickListener(null);
      target.announceTV = null;
    }
  }
}
