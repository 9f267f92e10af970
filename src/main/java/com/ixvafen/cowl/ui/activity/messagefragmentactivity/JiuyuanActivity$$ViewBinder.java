/*
 * Binds JiuyuanActivity's list view, refresh view and root layout fields to the views with
 * matching ids under a given source, and hands back an unbinder that sets them to null again. bind
 * creates the unbinder first, then for each field looks the view up with findRequiredView and
 * casts it with castView, passing the field name so a missing or mistyped view can be reported by
 * name. The unbinder keeps the target only until its first unbind call.
 */
package com.ixvafen.cowl.ui.activity.messagefragmentactivity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;

public class JiuyuanActivity$$ViewBinder<T extends JiuyuanActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        JiuyuanActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.lv_listview = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.activity_jiuyuan_lv_listview, "field 'lv_listview'"), R.id.activity_jiuyuan_lv_listview, "field 'lv_listview'");
        target.activityJiuyuanXrvXRefreshView = (XRefreshView)finder.castView((View)finder.findRequiredView(source, R.id.activity_jiuyuan_xrv_XRefreshView, "field 'activityJiuyuanXrvXRefreshView'"), R.id.activity_jiuyuan_xrv_XRefreshView, "field 'activityJiuyuanXrvXRefreshView'");
        target.activityJiuyuan = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.activity_jiuyuan, "field 'activityJiuyuan'"), R.id.activity_jiuyuan, "field 'activityJiuyuan'");
        return unbinder;
    }

    protected JiuyuanActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new JiuyuanActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends JiuyuanActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works once: it clears the fields and then drops the target, so a second call finds null
         * and throws IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the three fields that bind set, in the same order.
         */
        protected void unbind(T target) {
            target.lv_listview = null;
            target.activityJiuyuanXrvXRefreshView = null;
            target.activityJiuyuan = null;
        }
    }
}
