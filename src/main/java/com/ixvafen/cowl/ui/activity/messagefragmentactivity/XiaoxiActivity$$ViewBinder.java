/*
 * Binds XiaoxiActivity's list view and refresh view fields to the views with matching ids under
 * the source, using findRequiredView and castView with the field name for error messages, and
 * returns an unbinder. The unbinder keeps the activity until unbind is first called, then nulls
 * both fields and drops it; calling unbind again throws IllegalStateException.
 */
package com.ixvafen.cowl.ui.activity.messagefragmentactivity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;

public class XiaoxiActivity$$ViewBinder<T extends XiaoxiActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        XiaoxiActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.lv_listview = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.activity_xiaoxi_lv_listview, "field 'lv_listview'"), R.id.activity_xiaoxi_lv_listview, "field 'lv_listview'");
        target.activityXiaoxiXrvXRefreshView = (XRefreshView)finder.castView((View)finder.findRequiredView(source, R.id.activity_xiaoxi_xrv_XRefreshView, "field 'activityXiaoxiXrvXRefreshView'"), R.id.activity_xiaoxi_xrv_XRefreshView, "field 'activityXiaoxiXrvXRefreshView'");
        return unbinder;
    }

    protected XiaoxiActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new XiaoxiActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the activity it bound; the final unbind() runs unbind(T) once and then clears this
     * reference, which is what makes a repeat call fail.
     */
    protected static class InnerUnbinder<T extends XiaoxiActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the two fields that bind set.
         */
        protected void unbind(T target) {
            target.lv_listview = null;
            target.activityXiaoxiXrvXRefreshView = null;
        }
    }
}
