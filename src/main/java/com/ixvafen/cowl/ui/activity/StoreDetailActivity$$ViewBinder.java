/*
 * Binds StoreDetailActivity's scroll view and map container fields by id. Clicks on the add-new
 * button go to target.onViewClicked through a debounced listener. The returned InnerUnbinder
 * undoes this once: it nulls both fields and removes the button's listener.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.MyMapContainer;

public class StoreDetailActivity$$ViewBinder<T extends StoreDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.activity_store_detail_sv, "field 'scrollView'"), R.id.activity_store_detail_sv, "field 'scrollView'");
    target.mapContainer = finder.castView(finder.findRequiredView(source, R.id.activity_store_detail_mapContainer, "field 'mapContainer'"), R.id.activity_store_detail_mapContainer, "field 'mapContainer'");
    View view;
    // The button has no field on the target, so addNewView on the unbinder is the only reference
    // through which unbind can later clear its listener.
    view = finder.findRequiredView(source, R.id.activity_store_detailbtn_add_new, "method 'onViewClicked'");
    unbinder.addNewView = view;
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

  protected static class InnerUnbinder<T extends StoreDetailActivity> implements Unbinder {
    private T target;

    View addNewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as already undone, so a second unbind throws instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.scrollView = null;
      target.mapContainer = null;
      addNewView.setOnClickListener(null);
    }
  }
}
