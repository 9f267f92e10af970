/*
 * Binds the three @BindView fields of ServiceOrderActivity: bind looks up each id in the source
 * with findRequiredView, casts the view to the field's type and stores it on the target. The
 * returned InnerUnbinder later sets those same fields back to null. The quoted field names only
 * appear in Butter Knife's error messages when a view is missing or has the wrong type.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;

public class ServiceOrderActivity$$ViewBinder<T extends ServiceOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.activity_service_order_lv_listview, "field 'lv_listview'");
        target.lv_listview = finder.castView(view, R.id.activity_service_order_lv_listview, "field 'lv_listview'");
        view = finder.findRequiredView(source, R.id.activity_service_order_xrv_XRefreshView, "field 'activityServiceOrderXrvXRefreshView'");
        target.activityServiceOrderXrvXRefreshView = finder.castView(view, R.id.activity_service_order_xrv_XRefreshView, "field 'activityServiceOrderXrvXRefreshView'");
        view = finder.findRequiredView(source, R.id.activity_service_order, "field 'activityServiceOrder'");
        target.activityServiceOrder = finder.castView(view, R.id.activity_service_order, "field 'activityServiceOrder'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ServiceOrderActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding is one-shot: the target reference is dropped after the first call, so a
            // second call throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.lv_listview = null;
            target.activityServiceOrderXrvXRefreshView = null;
            target.activityServiceOrder = null;
        }
    }
}
