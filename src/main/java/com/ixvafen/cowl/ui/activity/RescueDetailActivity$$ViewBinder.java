/*
 * Wires the order-detail screen's views into a RescueDetailActivity. bind looks up each required
 * view in the source by its layout id and casts it into the matching field of the target. For the
 * service name and service content rows it also attaches debounced click listeners that forward to
 * onViewClicked. The returned InnerUnbinder keeps the target and those two clicked views, so
 * unbind can later detach both listeners and null every bound field. bind must run before the
 * activity touches those fields, and unbind may run only once for each bind.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.SuperTextView;

public class RescueDetailActivity$$ViewBinder<T extends RescueDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Going through createUnbinder lets a subclass supply its own InnerUnbinder subtype while bind
    // stays unchanged.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_rescue_stv_service_name, "field 'serviceNameSTV' and method 'onViewClicked'");
    target.serviceNameSTV = finder.castView(view, R.id.activity_rescue_stv_service_name, "field 'serviceNameSTV'");
    // Only views that get a listener are remembered on the unbinder; plain fields are cleared
    // later through the target alone.
    unbinder.nameView = view;
    // DebouncingOnClickListener drops rapid repeat taps. Both listeners route to the same
    // onViewClicked, which tells the two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_rescue_stv_service_project, "field 'serviceProjectSTV'");
    target.serviceProjectSTV = finder.castView(view, R.id.activity_rescue_stv_service_project, "field 'serviceProjectSTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_stv_service_content, "field 'serviceContentSTV' and method 'onViewClicked'");
    target.serviceContentSTV = finder.castView(view, R.id.activity_rescue_stv_service_content, "field 'serviceContentSTV'");
    unbinder.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_rescue_service_time_ll, "field 'service_time_ll'");
    target.service_time_ll = finder.castView(view, R.id.activity_rescue_service_time_ll, "field 'service_time_ll'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_time, "field 'serviceTimeTV'");
    target.serviceTimeTV = finder.castView(view, R.id.activity_rescue_service_time, "field 'serviceTimeTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_budget, "field 'serviceBudgetTV'");
    target.serviceBudgetTV = finder.castView(view, R.id.activity_rescue_service_budget, "field 'serviceBudgetTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_carnumber, "field 'serviceCarnumberTV'");
    target.serviceCarnumberTV = finder.castView(view, R.id.activity_rescue_service_carnumber, "field 'serviceCarnumberTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_cartype, "field 'carTypeTV'");
    target.carTypeTV = finder.castView(view, R.id.activity_rescue_service_cartype, "field 'carTypeTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_order_number, "field 'orderNumberTV'");
    target.orderNumberTV = finder.castView(view, R.id.activity_rescue_service_order_number, "field 'orderNumberTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_commit_time, "field 'commitTimeTV'");
    target.commitTimeTV = finder.castView(view, R.id.activity_rescue_service_commit_time, "field 'commitTimeTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_assignment_time, "field 'assignmentTimeTV'");
    target.assignmentTimeTV = finder.castView(view, R.id.activity_rescue_service_assignment_time, "field 'assignmentTimeTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_complet_time, "field 'completeTimeTV'");
    target.completeTimeTV = finder.castView(view, R.id.activity_rescue_service_complet_time, "field 'completeTimeTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_takecar_place, "field 'takecar_placeTV'");
    target.takecar_placeTV = finder.castView(view, R.id.activity_rescue_service_takecar_place, "field 'takecar_placeTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_takecar_time, "field 'takecar_timeTV'");
    target.takecar_timeTV = finder.castView(view, R.id.activity_rescue_service_takecar_time, "field 'takecar_timeTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_istakecar, "field 'istakecarTV'");
    target.istakecarTV = finder.castView(view, R.id.activity_rescue_service_istakecar, "field 'istakecarTV'");
    view = finder.findRequiredView(source, R.id.activity_rescue_service_take_in_time, "field 'takeInTimeTV'");
    target.takeInTimeTV = finder.castView(view, R.id.activity_rescue_service_take_in_time, "field 'takeInTimeTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind. The target field also serves as the flag that bindings
   * have already been cleared.
   */
  protected static class InnerUnbinder<T extends RescueDetailActivity> implements Unbinder {
    private T target;

    View nameView;

    View contentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the per-field hook means a second unbind call throws
     * IllegalStateException instead of nulling the fields again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed alongside the fields, so the remembered views stop forwarding clicks
      // to the target once its fields are null.
      nameView.setOnClickListener(null);
      target.serviceNameSTV = null;
      target.serviceProjectSTV = null;
      contentView.setOnClickListener(null);
      target.serviceContentSTV = null;
      target.service_time_ll = null;
      target.serviceTimeTV = null;
      target.serviceBudgetTV = null;
      target.serviceCarnumberTV = null;
      target.carTypeTV = null;
      target.orderNumberTV = null;
      target.commitTimeTV = null;
      target.assignmentTimeTV = null;
      target.completeTimeTV = null;
      target.takecar_placeTV = null;
      target.takecar_timeTV = null;
      target.istakecarTV = null;
      target.takeInTimeTV = null;
    }
  }
}
