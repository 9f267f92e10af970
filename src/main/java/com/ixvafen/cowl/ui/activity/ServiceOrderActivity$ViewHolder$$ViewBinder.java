/*
 * Same binding pattern for the nested ServiceOrderActivity.ViewHolder: bind resolves six ids
 * inside the source view, casts each to the holder field's declared type and assigns it. The
 * InnerUnbinder it returns nulls those six fields exactly once. The ViewHolder constructor reaches
 * this class through ButterKnife.bind(this, view), which locates a binder by this $$ViewBinder
 * naming.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class ServiceOrderActivity$ViewHolder$$ViewBinder<T extends ServiceOrderActivity.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every lookup is required, so the view passed to bind must contain all six ids. A missing
        // id stops binding with an exception that carries the quoted field name.
        view = finder.findRequiredView(source, R.id.activity_service_order_lv_listview, "field 'activityServiceOrderLvListview'");
        target.activityServiceOrderLvListview = finder.castView(view, R.id.activity_service_order_lv_listview, "field 'activityServiceOrderLvListview'");
        view = finder.findRequiredView(source, R.id.activity_service_order_lv_listview_timetext, "field 'timetext'");
        target.timetext = finder.castView(view, R.id.activity_service_order_lv_listview_timetext, "field 'timetext'");
        view = finder.findRequiredView(source, R.id.activity_service_order_lv_tv_service_ordernumber, "field 'service_ordernumberTV'");
        target.service_ordernumberTV = finder.castView(view, R.id.activity_service_order_lv_tv_service_ordernumber, "field 'service_ordernumberTV'");
        // tv_car_type receives the view with id activity_service_order_lv_tv_serice_store, as its
        // @BindView in the holder declares.
        view = finder.findRequiredView(source, R.id.activity_service_order_lv_tv_serice_store, "field 'tv_car_type'");
        target.tv_car_type = finder.castView(view, R.id.activity_service_order_lv_tv_serice_store, "field 'tv_car_type'");
        view = finder.findRequiredView(source, R.id.activity_service_order_lv_tv_service_type, "field 'tv_service_type'");
        target.tv_service_type = finder.castView(view, R.id.activity_service_order_lv_tv_service_type, "field 'tv_service_type'");
        view = finder.findRequiredView(source, R.id.activity_service_order_lv_tv_service_status, "field 'serviceStatusTV'");
        target.serviceStatusTV = finder.castView(view, R.id.activity_service_order_lv_tv_service_status, "field 'serviceStatusTV'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ServiceOrderActivity.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so a repeated unbind throws
            // IllegalStateException rather than touching a holder that is no longer bound.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.activityServiceOrderLvListview = null;
            target.timetext = null;
            target.service_ordernumberTV = null;
            target.tv_car_type = null;
            target.tv_service_type = null;
            target.serviceStatusTV = null;
        }
    }
}
