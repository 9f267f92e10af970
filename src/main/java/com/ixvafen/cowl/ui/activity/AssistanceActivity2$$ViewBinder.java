/*
 * Connects an AssistanceActivity2 instance to its layout. bind looks up each view by resource id
 * and casts it into the matching field of the activity. For ten of those views it also installs a
 * debounced click listener that forwards to the activity's single onViewClicked handler. Every
 * view that received a listener is stored in the returned InnerUnbinder, whose unbind later
 * removes those listeners and nulls all bound fields. So bind must run before the fields are used,
 * and unbind may run at most once afterwards.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.SuperTextView;

/**
 * Typed to AssistanceActivity2 or a subclass so the field assignments and onViewClicked calls
 * compile against the activity's package-private members.
 */
public class AssistanceActivity2$$ViewBinder<T extends AssistanceActivity2> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each view that gets a listener can be
        // recorded on it as soon as it is wired.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A required lookup. The description string names the field, so if the id is absent from
        // the layout the finder's error says which binding failed. castView checks the view
        // against TextView with the same description.
        target.stv_address = (TextView) finder.castView(finder.findRequiredView(source, R.id.activity_assistance2_stv_address, "field 'stv_address'"), R.id.activity_assistance2_stv_address, "field 'stv_address'");
        // Reused for every view that needs both a field and a click listener, because the listener
        // goes on the same View object that is cast into the field.
        View view;
        view = finder.findRequiredView(source, R.id.activity_assistance2_tv_tuoche, "field 'tv_tuoche' and method 'onViewClicked'");
        target.tv_tuoche = (TextView) finder.castView(view, R.id.activity_assistance2_tv_tuoche, "field 'tv_tuoche'");
        // Kept on the unbinder so unbind can clear this listener through its own reference,
        // independent of the activity's field.
        unbinder.view2131296360 = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap results
        // in a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same method, and the activity tells the sources
                // apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_assistance2_tv_dadian, "field 'tv_dadian' and method 'onViewClicked'");
        target.tv_dadian = (TextView) finder.castView(view, R.id.activity_assistance2_tv_dadian, "field 'tv_dadian'");
        unbinder.view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_assistance2_tv_huantai, "field 'tv_huantai' and method 'onViewClicked'");
        target.tv_huantai = (TextView) finder.castView(view, R.id.activity_assistance2_tv_huantai, "field 'tv_huantai'");
        unbinder.view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_assistance2_tv_chongqi, "field 'tv_chongqi' and method 'onViewClicked'");
        target.tv_chongqi = (TextView) finder.castView(view, R.id.activity_assistance2_tv_chongqi, "field 'tv_chongqi'");
        unbinder.view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_assistance2_tv_shigu, "field 'tv_shigu' and method 'onViewClicked'");
        target.tv_shigu = (TextView) finder.castView(view, R.id.activity_assistance2_tv_shigu, "field 'tv_shigu'");
        unbinder.view2131296359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title layout is bound without a listener, so nothing for it is stored on the
        // unbinder and unbind only nulls the field.
        target.llTitle = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
        view = finder.findRequiredView(source, R.id.activity_assistance2_stv_car_type, "field 'stv_car_type' and method 'onViewClicked'");
        target.stv_car_type = (SuperTextView) finder.castView(view, R.id.activity_assistance2_stv_car_type, "field 'stv_car_type'");
        unbinder.view2131296355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Input fields are wired like the tabs: an EditText field plus a listener stored on the
        // unbinder, so the activity receives taps on them through the same onViewClicked call.
        view = finder.findRequiredView(source, R.id.activity_assistance2_et_car_number, "field 'et_car_num' and method 'onViewClicked'");
        target.et_car_num = (EditText) finder.castView(view, R.id.activity_assistance2_et_car_number, "field 'et_car_num'");
        unbinder.view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_assistance2_et_user_phone, "field 'et_car_phone' and method 'onViewClicked'");
        target.et_car_phone = (EditText) finder.castView(view, R.id.activity_assistance2_et_user_phone, "field 'et_car_phone'");
        unbinder.view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_assistance2_et_assistance_username, "field 'et_car_user' and method 'onViewClicked'");
        target.et_car_user = (EditText) finder.castView(view, R.id.activity_assistance2_et_assistance_username, "field 'et_car_user'");
        unbinder.view2131296350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remark field is bound only as a field: the activity toggles its visibility by aid
        // type but receives no clicks from it.
        target.remark_edit = (EditText) finder.castView(finder.findRequiredView(source, R.id.activity_assistance2_remark_edit, "field 'remark_edit'"), R.id.activity_assistance2_remark_edit, "field 'remark_edit'");
        // The commit button's clicks drive validation and submission in the activity's
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.activity_assistance2_btn_commit, "field 'activityAssistance2BtnCommit' and method 'onViewClicked'");
        target.activityAssistance2BtnCommit = (Button) finder.castView(view, R.id.activity_assistance2_btn_commit, "field 'activityAssistance2BtnCommit'");
        unbinder.view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The caller keeps this unbinder, and calling its unbind removes the listeners attached
        // above.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass that
     * extends unbind(T) with extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity plus every view that received a click listener, so both sides can
     * be released together.
     */
    protected static class InnerUnbinder<T extends AssistanceActivity2> implements Unbinder {

        /**
         * Non-null while bindings are live, and set to null by unbind to mark them cleared.
         */
        private T target;

        /**
         * One of the views that got a click listener in bind; unbind uses it to remove that
         * listener.
         */
        View view2131296349;

        View view2131296350;

        View view2131296351;

        View view2131296352;

        View view2131296355;

        View view2131296356;

        View view2131296357;

        View view2131296358;

        View view2131296359;

        View view2131296360;

        protected InnerUnbinder(T target) {
            this.target = target;
        }
        /**
         * Clears bindings exactly once. A second call finds target null and throws
         * IllegalStateException instead of touching the views again.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulling target last lets unbind(T) run with a valid reference and makes any later
            // call fail fast.
            target = null;
        }

        /**
         * Reverses bind for the given activity. Each listener-bearing view has its listener set to
         * null, which drops the anonymous listener that captured the activity, and each of the
         * thirteen bound fields is set to null.
         */
        protected void unbind(T target) {
            target.stv_address = null;
            // Each listener is removed just before its field is nulled, following the same view
            // order in which bind created them.
            view2131296360.setOnClickListener(null);
            target.tv_tuoche = null;
            view2131296357.setOnClickListener(null);
            target.tv_dadian = null;
            view2131296358.setOnClickListener(null);
            target.tv_huantai = null;
            view2131296356.setOnClickListener(null);
            target.tv_chongqi = null;
            view2131296359.setOnClickListener(null);
            target.tv_shigu = null;
            target.llTitle = null;
            view2131296355.setOnClickListener(null);
            target.stv_car_type = null;
            view2131296351.setOnClickListener(null);
            target.et_car_num = null;
            view2131296352.setOnClickListener(null);
            target.et_car_phone = null;
            view2131296350.setOnClickListener(null);
            target.et_car_user = null;
            target.remark_edit = null;
            view2131296349.setOnClickListener(null);
            target.activityAssistance2BtnCommit = null;
        }
    }
}
