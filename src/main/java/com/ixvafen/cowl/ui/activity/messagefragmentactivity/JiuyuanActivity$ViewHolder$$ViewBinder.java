/*
 * Binds the six view fields of JiuyuanActivity.ViewHolder, five text views and one list view, to
 * views found by id under the source passed to bind, and returns an unbinder that nulls them
 * again. Each lookup goes through findRequiredView and castView with the field's name as its
 * description. The list view id is looked up in the same source as the item text views, so binding
 * succeeds only on a source that holds all six ids.
 */
package com.ixvafen.cowl.ui.activity.messagefragmentactivity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class JiuyuanActivity$ViewHolder$$ViewBinder<T extends JiuyuanActivity.ViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        JiuyuanActivity$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.activityJiuyuanLvListview = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.activity_jiuyuan_lv_listview, "field 'activityJiuyuanLvListview'"), R.id.activity_jiuyuan_lv_listview, "field 'activityJiuyuanLvListview'");
        target.timeTV = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_jiuyuan_lv_item_tv_time, "field 'timeTV'"), R.id.activity_jiuyuan_lv_item_tv_time, "field 'timeTV'");
        target.aid_store_tv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_jiuyuan_lv_item_ll_aid_store, "field 'aid_store_tv'"), R.id.activity_jiuyuan_lv_item_ll_aid_store, "field 'aid_store_tv'");
        target.aidTypeTV = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_jiuyuan_lv_item_aid_type, "field 'aidTypeTV'"), R.id.activity_jiuyuan_lv_item_aid_type, "field 'aidTypeTV'");
        target.aidStoreAddressTV = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_jiuyuan_lv_item_tv_address, "field 'aidStoreAddressTV'"), R.id.activity_jiuyuan_lv_item_tv_address, "field 'aidStoreAddressTV'");
        target.aidStorePhoneTV = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_jiuyuan_lv_item_tv_phone, "field 'aidStorePhoneTV'"), R.id.activity_jiuyuan_lv_item_tv_phone, "field 'aidStorePhoneTV'");
        return unbinder;
    }

    protected JiuyuanActivity$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new JiuyuanActivity$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the holder it bound; unbind() clears the six fields through unbind(T) and then forgets
     * the holder, so the bindings can be cleared only once and a second call throws.
     */
    protected static class InnerUnbinder<T extends JiuyuanActivity.ViewHolder> implements Unbinder {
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
         * Overridable step that nulls every field set in bind, in the same order; the final
         * unbind() guards it against running twice.
         */
        protected void unbind(T target) {
            target.activityJiuyuanLvListview = null;
            target.timeTV = null;
            target.aid_store_tv = null;
            target.aidTypeTV = null;
            target.aidStoreAddressTV = null;
            target.aidStorePhoneTV = null;
        }
    }
}
