/*
 * Connects the views of a CarCheckActivity to its fields and later disconnects them. bind looks up
 * each of twelve required views by id in source, casts it to the field's type and stores it on
 * target. It then returns an InnerUnbinder that holds target. The quoted description strings name
 * the field in any lookup or cast failure message. Calling unbind nulls the same twelve fields and
 * drops the target, so a second call throws IllegalStateException. createUnbinder and unbind(T)
 * are protected, so a subclass binder can extend either step.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class CarCheckActivity$$ViewBinder<T extends CarCheckActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws instead of returning null when the id is absent, so after bind
        // returns every field holds a view.
        view = finder.findRequiredView(source, R.id.activity_car_check, "field 'activityCarCheck'");
        // castView converts to the field's declared type; a view of another class makes it fail,
        // and the message quotes the field description.
        target.activityCarCheck = finder.castView(view, R.id.activity_car_check, "field 'activityCarCheck'");
        view = finder.findRequiredView(source, R.id.activity_car_check_ll, "field 'll'");
        target.ll = finder.castView(view, R.id.activity_car_check_ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.activity_car_check_tv_time, "field 'checkTimeTV'");
        target.checkTimeTV = finder.castView(view, R.id.activity_car_check_tv_time, "field 'checkTimeTV'");
        view = finder.findRequiredView(source, R.id.activity_car_check_tv_car_state, "field 'carStateTV'");
        target.carStateTV = finder.castView(view, R.id.activity_car_check_tv_car_state, "field 'carStateTV'");
        view = finder.findRequiredView(source, R.id.activity_car_check_top_bg_view, "field 'CarCheckTopBGView'");
        target.CarCheckTopBGView = finder.castView(view, R.id.activity_car_check_top_bg_view, "field 'CarCheckTopBGView'");
        view = finder.findRequiredView(source, R.id.activity_car_check_tv_exception, "field 'tv_exception'");
        target.tv_exception = finder.castView(view, R.id.activity_car_check_tv_exception, "field 'tv_exception'");
        view = finder.findRequiredView(source, R.id.activity_car_check_item_car_bug_tv, "field 'carBugTV'");
        target.carBugTV = finder.castView(view, R.id.activity_car_check_item_car_bug_tv, "field 'carBugTV'");
        view = finder.findRequiredView(source, R.id.activity_car_check_image_view, "field 'rotateImage'");
        target.rotateImage = finder.castView(view, R.id.activity_car_check_image_view, "field 'rotateImage'");
        view = finder.findRequiredView(source, R.id.activity_car_check_image_bg_view, "field 'rotateBGImage'");
        target.rotateBGImage = finder.castView(view, R.id.activity_car_check_image_bg_view, "field 'rotateBGImage'");
        view = finder.findRequiredView(source, R.id.activity_car_check_image_view_status, "field 'statusImageView'");
        target.statusImageView = finder.castView(view, R.id.activity_car_check_image_view_status, "field 'statusImageView'");
        view = finder.findRequiredView(source, R.id.activity_driving_jianceing, "field 'jianceIngTV'");
        target.jianceIngTV = finder.castView(view, R.id.activity_driving_jianceing, "field 'jianceIngTV'");
        view = finder.findRequiredView(source, R.id.activity_car_check_lv, "field 'statusLV'");
        target.statusLV = finder.castView(view, R.id.activity_car_check_lv, "field 'statusLV'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CarCheckActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a double unbind: the first call clears target, so any later call
            // reaches this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference means this unbinder no longer keeps the activity reachable.
            target = null;
        }

        /**
         * Must clear exactly the fields that bind sets, so a view added to bind needs a matching
         * line here.
         */
        protected void unbind(T target) {
            target.activityCarCheck = null;
            target.ll = null;
            target.checkTimeTV = null;
            target.carStateTV = null;
            target.CarCheckTopBGView = null;
            target.tv_exception = null;
            target.carBugTV = null;
            target.rotateImage = null;
            target.rotateBGImage = null;
            target.statusImageView = null;
            target.jianceIngTV = null;
            target.statusLV = null;
        }
    }
}
