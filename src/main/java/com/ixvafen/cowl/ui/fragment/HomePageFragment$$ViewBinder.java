/*
 * Binds views from the home page layout into fields of a HomePageFragment and sends clicks on
 * fourteen of them to its single onViewClicked method. bind looks up each view by resource id in
 * source through the Butter Knife Finder and casts it into the matching target field. For
 * clickable views it also records the view in an InnerUnbinder and attaches a debouncing click
 * listener. The returned InnerUnbinder holds those recorded views; calling its unbind clears every
 * listener and nulls every field bind wrote. bind must therefore run before unbind, and unbind may
 * succeed only once per bind.
 */
package com.ixvafen.cowl.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.ixvafen.cowl.R;

/**
 * Typed to HomePageFragment and its subclasses, so one binder fills the fields of any fragment
 * extending it. It assigns those fields directly, so they cannot be private.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be stored in it as soon as it is
        // found. Going through createUnbinder lets a subclass of this binder supply its own
        // unbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One variable is reused for every lookup. Each result is stored in the target or the
        // unbinder before the next lookup overwrites it.
        View view;
        // The description string is used only in the error raised when the id is missing, and it
        // names both the field and the method that needed the view.
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_car_check, "field 'fragmentHomePageLlCarCheck' and method 'onViewClicked'");
        // castView converts the found view to the field's declared type. A layout whose view has
        // an incompatible class fails here with an error that names the field.
        target.fragmentHomePageLlCarCheck = finder.castView(view, R.id.fragment_home_page_ll_car_check, "field 'fragmentHomePageLlCarCheck'");
        // Kept so unbind can detach the listener through this reference, because unbind nulls the
        // fragment's own field in the same pass.
        unbinder.carCheckView = view;
        // Butter Knife's debouncing listener ignores a click that arrives before it re-enables
        // after the previous one, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All fourteen clickable views share this one handler. It receives the clicked
                // view so it can tell them apart.
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_onekey_navigation, "field 'onekey_navigation' and method 'onViewClicked'");
        target.onekey_navigation = finder.castView(view, R.id.fragment_home_page_ll_onekey_navigation, "field 'onekey_navigation'");
        unbinder.onekeyNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a field only. There is no click handler, so the unbinder keeps no reference to
        // this view.
        view = finder.findRequiredView(source, R.id.fragment_home_page_carstate_lv, "field 'carStatell'");
        target.carStatell = finder.castView(view, R.id.fragment_home_page_carstate_lv, "field 'carStatell'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_car_knowledge, "field 'll_car_knowledge' and method 'onViewClicked'");
        target.ll_car_knowledge = finder.castView(view, R.id.fragment_home_page_ll_car_knowledge, "field 'll_car_knowledge'");
        unbinder.carKnowledgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_driving_test, "field 'fragmentHomePageLlDrivingTest' and method 'onViewClicked'");
        target.fragmentHomePageLlDrivingTest = finder.castView(view, R.id.fragment_home_page_ll_driving_test, "field 'fragmentHomePageLlDrivingTest'");
        unbinder.drivingTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_assistance, "field 'fragmentHomePageLlAssistance' and method 'onViewClicked'");
        target.fragmentHomePageLlAssistance = finder.castView(view, R.id.fragment_home_page_ll_assistance, "field 'fragmentHomePageLlAssistance'");
        unbinder.assistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_guard_against_theft, "field 'fragmentHomePageLlGuardAgainstTheft' and method 'onViewClicked'");
        target.fragmentHomePageLlGuardAgainstTheft = finder.castView(view, R.id.fragment_home_page_ll_guard_against_theft, "field 'fragmentHomePageLlGuardAgainstTheft'");
        unbinder.guardAgainstTheftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_policy, "field 'fragmentHomePageLlPolicy' and method 'onViewClicked'");
        target.fragmentHomePageLlPolicy = finder.castView(view, R.id.fragment_home_page_ll_policy, "field 'fragmentHomePageLlPolicy'");
        unbinder.policyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll, "field 'fragmentHomePageLl'");
        target.fragmentHomePageLl = finder.castView(view, R.id.fragment_home_page_ll, "field 'fragmentHomePageLl'");
        // The refresh container is only stored in the field here; no listener is attached, so
        // unbinding just nulls the field.
        view = finder.findRequiredView(source, R.id.fragment_home_page_xrv_XRefreshView, "field 'fragmentHomePageXrvXRefreshView'");
        target.fragmentHomePageXrvXRefreshView = finder.castView(view, R.id.fragment_home_page_xrv_XRefreshView, "field 'fragmentHomePageXrvXRefreshView'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_carstatus, "field 'tv_carstatus'");
        target.tv_carstatus = finder.castView(view, R.id.fragment_home_page_tv_carstatus, "field 'tv_carstatus'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_bg_top_image, "field 'topImageRelativeLayout'");
        target.topImageRelativeLayout = finder.castView(view, R.id.fragment_home_page_bg_top_image, "field 'topImageRelativeLayout'");
        // A text view is wired the same way as the clickable layouts. Its clicks reach the same
        // onViewClicked as the layouts.
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_address, "field 'tv_address' and method 'onViewClicked'");
        target.tv_address = finder.castView(view, R.id.fragment_home_page_tv_address, "field 'tv_address'");
        unbinder.addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // logType1 and logType0 each get their own listener and unbinder slot, even though both
        // call the same handler.
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_logType1, "field 'tv_logType1' and method 'onViewClicked'");
        target.tv_logType1 = finder.castView(view, R.id.fragment_home_page_tv_logType1, "field 'tv_logType1'");
        unbinder.logType1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_logType0, "field 'tv_logType0' and method 'onViewClicked'");
        target.tv_logType0 = finder.castView(view, R.id.fragment_home_page_tv_logType0, "field 'tv_logType0'");
        unbinder.logType0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here to the end of the field bindings, every view is display-only. These are set on
        // the target without listeners and never stored in the unbinder.
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_totalMil, "field 'tv_totalMil'");
        target.tv_totalMil = finder.castView(view, R.id.fragment_home_page_tv_totalMil, "field 'tv_totalMil'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_driveTime, "field 'tv_driveTime'");
        target.tv_driveTime = finder.castView(view, R.id.fragment_home_page_tv_driveTime, "field 'tv_driveTime'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_totalOil, "field 'tv_totalOil'");
        target.tv_totalOil = finder.castView(view, R.id.fragment_home_page_tv_totalOil, "field 'tv_totalOil'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_spend, "field 'tv_spend'");
        target.tv_spend = finder.castView(view, R.id.fragment_home_page_tv_spend, "field 'tv_spend'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_speed, "field 'tv_speed'");
        target.tv_speed = finder.castView(view, R.id.fragment_home_page_tv_speed, "field 'tv_speed'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_totalMileage, "field 'tv_totalMileage'");
        target.tv_totalMileage = finder.castView(view, R.id.fragment_home_page_tv_totalMileage, "field 'tv_totalMileage'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_voltage, "field 'tv_voltage'");
        target.tv_voltage = finder.castView(view, R.id.fragment_home_page_tv_voltage, "field 'tv_voltage'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_engineSpeed, "field 'tv_engineSpeed'");
        target.tv_engineSpeed = finder.castView(view, R.id.fragment_home_page_tv_engineSpeed, "field 'tv_engineSpeed'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_waterTankTemp, "field 'tv_waterTankTemp'");
        target.tv_waterTankTemp = finder.castView(view, R.id.fragment_home_page_tv_waterTankTemp, "field 'tv_waterTankTemp'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_car_status, "field 'tv_car_status'");
        target.tv_car_status = finder.castView(view, R.id.fragment_home_page_tv_car_status, "field 'tv_car_status'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_vehicleStatus, "field 'tv_vehicleStatus'");
        target.tv_vehicleStatus = finder.castView(view, R.id.fragment_home_page_tv_vehicleStatus, "field 'tv_vehicleStatus'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_image_view, "field 'rotateImage'");
        target.rotateImage = finder.castView(view, R.id.fragment_home_page_image_view, "field 'rotateImage'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_image_bg_view, "field 'rotateBGImage'");
        target.rotateBGImage = finder.castView(view, R.id.fragment_home_page_image_bg_view, "field 'rotateBGImage'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_img_baoyang, "field 'll_img_baoyang'");
        target.ll_img_baoyang = finder.castView(view, R.id.fragment_home_page_ll_img_baoyang, "field 'll_img_baoyang'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_baoyang, "field 'tv_baoyang'");
        target.tv_baoyang = finder.castView(view, R.id.fragment_home_page_tv_baoyang, "field 'tv_baoyang'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_assitance, "field 'tv_assitance'");
        target.tv_assitance = finder.castView(view, R.id.fragment_home_page_tv_assitance, "field 'tv_assitance'");
        // This id has no fragment_home_page prefix, unlike most here. Binding succeeds only if a
        // view with the bare id textView exists in the same tree.
        view = finder.findRequiredView(source, R.id.textView, "field 'textView_accident'");
        target.textView_accident = finder.castView(view, R.id.textView, "field 'textView_accident'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_image_navigation, "field 'image_navigation'");
        target.image_navigation = finder.castView(view, R.id.fragment_home_page_image_navigation, "field 'image_navigation'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_navigation, "field 'textView_navigation'");
        target.textView_navigation = finder.castView(view, R.id.fragment_home_page_tv_navigation, "field 'textView_navigation'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_evaluation, "field 'textView_Evalution'");
        target.textView_Evalution = finder.castView(view, R.id.fragment_home_page_tv_evaluation, "field 'textView_Evalution'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_oil, "field 'oilTextView'");
        target.oilTextView = finder.castView(view, R.id.fragment_home_page_oil, "field 'oilTextView'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_spend_money, "field 'spendMoneyTV'");
        target.spendMoneyTV = finder.castView(view, R.id.fragment_home_page_spend_money, "field 'spendMoneyTV'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_shutdown_time, "field 'shutDownTimeTV'");
        target.shutDownTimeTV = finder.castView(view, R.id.fragment_home_page_tv_shutdown_time, "field 'shutDownTimeTV'");
        // Also outside the fragment_home_page prefix. A rename of this id in the layout must be
        // matched here, or bind throws.
        view = finder.findRequiredView(source, R.id.home_page_car_check, "field 'car_checkTV'");
        target.car_checkTV = finder.castView(view, R.id.home_page_car_check, "field 'car_checkTV'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tijian_imgv, "field 'tijian_IMGV'");
        target.tijian_IMGV = finder.castView(view, R.id.fragment_home_page_tijian_imgv, "field 'tijian_IMGV'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_image_cepin, "field 'cepingIMGV'");
        target.cepingIMGV = finder.castView(view, R.id.fragment_home_page_image_cepin, "field 'cepingIMGV'");
        view = finder.findRequiredView(source, R.id.fragment_home_page_tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.fragment_home_page_tv_time, "field 'tv_time'");
        // Click only: the target has no field for this view, so the description names just the
        // method. The unbinder's reference is the only one this class keeps.
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_driving_data, "method 'onViewClicked'");
        unbinder.drivingDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_car_state, "method 'onViewClicked'");
        unbinder.carStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_refueling_discount, "method 'onViewClicked'");
        unbinder.refuelingDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_home_page_ll_weizhang_query, "method 'onViewClicked'");
        unbinder.weizhangQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The caller must keep this and call unbind when the fragment's views are torn down. If it
        // is dropped, listeners stay attached and the fields keep pointing at the old views.
        return unbinder;
    }

    /**
     * Called once at the start of each bind. A binder subclass can override it to return an
     * InnerUnbinder subclass whose unbind(T) clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the clickable views from one bind call. It is a static nested class, so
     * it keeps no hidden reference to a binder instance.
     */
    protected static class InnerUnbinder<T extends HomePageFragment> implements Unbinder {
        /**
         * Non-null from construction until a successful unbind. The null that follows marks this
         * unbinder as used.
         */
        private T target;

        /**
         * Each of these view fields is package-visible so bind can fill it directly. Each is null
         * until bind assigns it, and unbind calls setOnClickListener on each without a null check.
         */
        View carCheckView;

        View onekeyNavigationView;

        View carKnowledgeView;

        View drivingTestView;

        View assistanceView;

        View guardAgainstTheftView;

        View policyView;

        View addressView;

        View logType1View;

        View logType0View;

        View drivingDataView;

        View carStateView;

        View refuelingDiscountView;

        View weizhangQueryView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws instead of running unbind(T) again with a null target, which
            // would fail on the first field write.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The target is nulled only after unbind(T) returns. If clearing throws part way, this
            // unbinder still holds the target, and the fields cleared so far stay null.
            unbind(target);
            target = null;
        }

        /**
         * Undoes bind: every listener bind attached is removed and every field bind wrote is
         * nulled. This lets the fragment outlive its view hierarchy without keeping those views
         * reachable. A subclass overriding this should call the super version so this clearing
         * still happens.
         */
        protected void unbind(T target) {
            // Listeners are removed through the views stored in this unbinder, never through the
            // target's fields. That way, the order of clearing fields and listeners does not
            // matter.
            carCheckView.setOnClickListener(null);
            target.fragmentHomePageLlCarCheck = null;
            onekeyNavigationView.setOnClickListener(null);
            target.onekey_navigation = null;
            // Fields bound without a click handler only need to be nulled here.
            target.carStatell = null;
            carKnowledgeView.setOnClickListener(null);
            target.ll_car_knowledge = null;
            drivingTestView.setOnClickListener(null);
            target.fragmentHomePageLlDrivingTest = null;
            assistanceView.setOnClickListener(null);
            target.fragmentHomePageLlAssistance = null;
            guardAgainstTheftView.setOnClickListener(null);
            target.fragmentHomePageLlGuardAgainstTheft = null;
            policyView.setOnClickListener(null);
            target.fragmentHomePageLlPolicy = null;
            // From here down to tv_time, each line nulls a display-only field. No view reference
            // is kept for these in the unbinder.
            target.fragmentHomePageLl = null;
            target.fragmentHomePageXrvXRefreshView = null;
            target.tv_carstatus = null;
            target.topImageRelativeLayout = null;
            addressView.setOnClickListener(null);
            target.tv_address = null;
            logType1View.setOnClickListener(null);
            target.tv_logType1 = null;
            logType0View.setOnClickListener(null);
            target.tv_logType0 = null;
            target.tv_totalMil = null;
            target.tv_driveTime = null;
            target.tv_totalOil = null;
            target.tv_spend = null;
            target.tv_speed = null;
            target.tv_totalMileage = null;
            target.tv_voltage = null;
            target.tv_engineSpeed = null;
            target.tv_waterTankTemp = null;
            target.tv_car_status = null;
            target.tv_vehicleStatus = null;
            target.rotateImage = null;
            target.rotateBGImage = null;
            target.ll_img_baoyang = null;
            target.tv_baoyang = null;
            target.tv_assitance = null;
            target.textView_accident = null;
            target.image_navigation = null;
            target.textView_navigation = null;
            target.textView_Evalution = null;
            target.oilTextView = null;
            target.spendMoneyTV = null;
            target.shutDownTimeTV = null;
            target.car_checkTV = null;
            target.tijian_IMGV = null;
            target.cepingIMGV = null;
            target.tv_time = null;
            // These four views were never stored in the target, so only their listeners are
            // removed. The unbinder's own references to them are not cleared.
            drivingDataView.setOnClickListener(null);
            carStateView.setOnClickListener(null);
            refuelingDiscountView.setOnClickListener(null);
            weizhangQueryView.setOnClickListener(null);
        }
    }
}
