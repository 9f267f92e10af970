/*
 * Connects MineFragment's layout to its view fields and its single click handler, and later undoes
 * that connection. bind looks up each view by id in the source, casts it into the matching
 * fragment field and, for clickable views, installs a listener that forwards to onViewClicked.
 * Each clickable view is also recorded in an InnerUnbinder, which bind returns. Calling unbind on
 * that object once removes the listeners and nulls the fragment fields, so bind must run before
 * the fields are used and unbind only after.
 */
package com.ixvafen.cowl.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.SuperTextView;

/**
 * The type bound to MineFragment lets the code below assign the fragment's fields and call
 * onViewClicked directly on target. Those members therefore cannot be private.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded as soon as it is found. The protected
    // factory lets a subclass supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description appears only in ButterKnife's failure message when the id is absent
    // from source. A missing view therefore stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.activity_setting_stv_oil, "field 'stv_oil' and method 'onViewClicked'");
    target.stv_oil = finder.castView(view, R.id.activity_setting_stv_oil, "field 'stv_oil'");
    // The view is kept apart from the fragment field because unbind needs it to clear the
    // listener. For click-only views there is no field at all.
    unbinder.stvOilView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread re-enables them. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked tells the fourteen click sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_mine_wallet, "field 'fragmentMineStvWallet' and method 'onViewClicked'");
    target.fragmentMineStvWallet = finder.castView(view, R.id.fragment_mine_wallet, "field 'fragmentMineStvWallet'");
    unbinder.walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_mine_stv_obd_device, "field 'fragmentMineStvObdDevice' and method 'onViewClicked'");
    target.fragmentMineStvObdDevice = finder.castView(view, R.id.fragment_mine_stv_obd_device, "field 'fragmentMineStvObdDevice'");
    unbinder.obdDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a field-only binding with no listener, so the view is not stored in the unbinder.
    // unbind only nulls the field, and the same holds for the five text and image fields that
    // follow.
    target.mine_fire_ll = finder.castView((View) finder.findRequiredView(source, R.id.fragment_mine_fire_ll, "field 'mine_fire_ll'"), R.id.fragment_mine_fire_ll, "field 'mine_fire_ll'");
    view = finder.findRequiredView(source, R.id.fragment_mine_tv_car_manager, "field 'fragmentMineTvCarManager' and method 'onViewClicked'");
    target.fragmentMineTvCarManager = finder.castView(view, R.id.fragment_mine_tv_car_manager, "field 'fragmentMineTvCarManager'");
    unbinder.carManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_car_number = finder.castView((View) finder.findRequiredView(source, R.id.fragment_mine_tv_car_number, "field 'tv_car_number'"), R.id.fragment_mine_tv_car_number, "field 'tv_car_number'");
    target.tv_car_brand_and_model = finder.castView((View) finder.findRequiredView(source, R.id.fragment_mine_tv_car_brand_and_model, "field 'tv_car_brand_and_model'"), R.id.fragment_mine_tv_car_brand_and_model, "field 'tv_car_brand_and_model'");
    target.carIconImgV = finder.castView((View) finder.findRequiredView(source, R.id.fragment_mine_ll_car_icon, "field 'carIconImgV'"), R.id.fragment_mine_ll_car_icon, "field 'carIconImgV'");
    target.headImageV = finder.castView((View) finder.findRequiredView(source, R.id.fragment_mine_image_head, "field 'headImageV'"), R.id.fragment_mine_image_head, "field 'headImageV'");
    target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.fragment_mine_tv_name, "field 'tv_name'"), R.id.fragment_mine_tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.activity_setting_mileage, "field 'stv_mileage' and method 'onViewClicked'");
    target.stv_mileage = finder.castView(view, R.id.activity_setting_mileage, "field 'stv_mileage'");
    unbinder.mileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_mine_stv_baoyang, "field 'stv_baoyangMil' and method 'onViewClicked'");
    target.stv_baoyangMil = finder.castView(view, R.id.fragment_mine_stv_baoyang, "field 'stv_baoyangMil'");
    unbinder.baoyangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_mine_image_fireup, "field 'fireUpImage' and method 'onViewClicked'");
    target.fireUpImage = finder.castView(view, R.id.fragment_mine_image_fireup, "field 'fireUpImage'");
    unbinder.fireUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_mine_image_over_speed, "field 'overSpeedImage' and method 'onViewClicked'");
    target.overSpeedImage = finder.castView(view, R.id.fragment_mine_image_over_speed, "field 'overSpeedImage'");
    unbinder.overSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_mine_image_travel_push, "field 'travelPushImage' and method 'onViewClicked'");
    target.travelPushImage = finder.castView(view, R.id.fragment_mine_image_travel_push, "field 'travelPushImage'");
    unbinder.travelPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a click-only binding. The fragment has no field for this view, so only the listener
    // is tracked, and this applies to the next four views as well.
    view = finder.findRequiredView(source, R.id.fragment_mine_ll_personal_center, "method 'onViewClicked'");
    unbinder.personalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_mine_ll_default_vehicle, "method 'onViewClicked'");
    unbinder.defaultVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_mine_stv_service_phone, "method 'onViewClicked'");
    unbinder.servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_setting_loginout, "method 'onViewClicked'");
    unbinder.loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_setting_renew, "method 'onViewClicked'");
    unbinder.renewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // By this point all fifteen fields and all fourteen listeners are set. If any id was missing,
    // an exception was raised earlier and no unbinder is returned.
    return unbinder;
  }

  /**
   * This is called once per bind. A subclass may override it to return an InnerUnbinder subclass
   * that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment and the fourteen clickable views so the bindings can be reversed exactly
   * once.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    private T target;

    View stvOilView;

    View walletView;

    View obdDeviceView;

    View carManagerView;

    View mileageView;

    View baoyangView;

    View fireUpView;

    View overSpeedView;

    View travelPushView;

    View personalCenterView;

    View defaultVehicleView;

    View servicePhoneView;

    View loginoutView;

    View renewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing. The check runs before any listener
      // or field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Bindings are cleared first and the reference is dropped afterwards, so the unbinder no
      // longer keeps the fragment reachable.
      unbind(target);
      target = null;
    }

    /**
     * Removing each stored view's listener breaks that listener's capture of target, and each
     * bound field is set to null. Fields with no stored view are only nulled. This needs every
     * view reference to have been filled by bind, or it fails with a NullPointerException.
     */
    protected void unbind(T target) {
      stvOilView.setOnClickListener(null);
      target.stv_oil = null;
      walletView.setOnClickListener(null);
      target.fragmentMineStvWallet = null;
      obdDeviceView.setOnClickListener(null);
      target.fragmentMineStvObdDevice = null;
      target.mine_fire_ll = null;
      carManagerView.setOnClickListener(null);
      target.fragmentMineTvCarManager = null;
      target.tv_car_number = null;
      target.tv_car_brand_and_model = null;
      target.carIconImgV = null;
      target.headImageV = null;
      target.tv_name = null;
      mileageView.setOnClickListener(null);
      target.stv_mileage = null;
      baoyangView.setOnClickListener(null);
      target.stv_baoyangMil = null;
      fireUpView.setOnClickListener(null);
      target.fireUpImage = null;
      overSpeedView.setOnClickListener(null);
      target.overSpeedImage = null;
      travelPushView.setOnClickListener(null);
      target.travelPushImage = null;
      personalCenterView.setOnClickListener(null);
      defaultVehicleView.setOnClickListener(null);
      servicePhoneView.setOnClickListener(null);
      loginoutView.setOnClickListener(null);
      renewView.setOnClickListener(null);
    }
  }
}
