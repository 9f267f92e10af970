/*
 * Binds the three text views of one CarCheckActivity row holder to its fields and clears them
 * again. bind finds each required view by id under source, which is the row layout passed to
 * ButterKnife.bind in ViewHolder. It casts each view, stores it on target and returns an
 * InnerUnbinder. The unbinder's unbind nulls the three fields and drops target, so calling it
 * twice throws IllegalStateException.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class CarCheckActivity$ViewHolder$$ViewBinder<T extends CarCheckActivity.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A row layout missing any of these ids makes this lookup throw while the holder is being
        // built.
        view = finder.findRequiredView(source, R.id.activity_car_check_item_layout_tv_projectName, "field 'tv_projectName'");
        target.tv_projectName = finder.castView(view, R.id.activity_car_check_item_layout_tv_projectName, "field 'tv_projectName'");
        view = finder.findRequiredView(source, R.id.activity_car_check_item_layout_tv_result, "field 'tv_result'");
        target.tv_result = finder.castView(view, R.id.activity_car_check_item_layout_tv_result, "field 'tv_result'");
        view = finder.findRequiredView(source, R.id.activity_car_check_item_layout_tv_reValue, "field 'tv_reValue'");
        target.tv_reValue = finder.castView(view, R.id.activity_car_check_item_layout_tv_reValue, "field 'tv_reValue'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CarCheckActivity.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tv_projectName = null;
            target.tv_result = null;
            target.tv_reValue = null;
        }
    }
}
