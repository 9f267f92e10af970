/*
 * Binds the activity's two views by id into its contactList and letterView fields, and returns an
 * unbinder that clears them again. bind looks each view up in source through the Finder, which
 * fails with the quoted field description when a required id is absent or has the wrong type.
 * createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
 */
package com.ixvafen.cowl.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.pingyin.LetterView;

public class FindAllCarBrandActivity$$ViewBinder<T extends FindAllCarBrandActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.contactList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.contact_list, "field 'contactList'"), R.id.contact_list, "field 'contactList'");
    target.letterView = (LetterView) finder.castView((View) finder.findRequiredView(source, R.id.letter_view, "field 'letterView'"), R.id.letter_view, "field 'letterView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindAllCarBrandActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each unbinder can be used
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.contactList = null;
      target.letterView = null;
    }
  }
}
