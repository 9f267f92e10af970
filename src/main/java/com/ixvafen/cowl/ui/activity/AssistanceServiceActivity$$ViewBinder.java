/*
 * Connects the order-detail screen's fields to the views in its layout and wires two clickable
 * rows to the activity's click handler. bind looks up each view by id, casts it to the field's
 * type and stores it on the target. The two views that get click listeners are also kept on an
 * InnerUnbinder, so the listeners can be removed later. The returned unbinder holds the target
 * until unbind is called once, which detaches the listeners and then nulls every bound field.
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

public class AssistanceServiceActivity$$ViewBinder<T extends AssistanceServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be stored on it as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names the description string if the id is not in
    // the layout, so a renamed view id breaks binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.activity_assistant_stv_service_name, "field 'serviceNameSTV' and method 'onViewClicked'");
    target.serviceNameSTV = finder.castView(view, R.id.activity_assistant_stv_service_name, "field 'serviceNameSTV'");
    unbinder.serviceNameView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops quick repeat clicks. They
    // then reach the activity's single onViewClicked, which tells the two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression and are not kept on the
    // unbinder, since there is no listener to remove.
    target.serviceProjectSTV = finder.castView(finder.findRequiredView(source, R.id.activity_assistant_stv_service_project, "field 'serviceProjectSTV'"), R.id.activity_assistant_stv_service_project, "field 'serviceProjectSTV'");
    view = finder.findRequiredView(source, R.id.activity_assistant_service_content_stv, "field 'serviceContentSTV' and method 'onViewClicked'");
    target.serviceContentSTV = finder.castView(view, R.id.activity_assistant_service_content_stv, "field 'serviceContentSTV'");
    unbinder.serviceContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceTimeTV = finder.castView(finder.findRequiredView(source, R.id.activity_assistance_service_time, "field 'serviceTimeTV'"), R.id.activity_assistance_service_time, "field 'serviceTimeTV'");
    target.serviceBudgetTV = finder.castView(finder.findRequiredView(source, R.id.activity_assistance_service_budget, "field 'serviceBudgetTV'"), R.id.activity_assistance_service_budget, "field 'serviceBudgetTV'");
    target.serviceCarnumberTV = finder.castView(finder.findRequiredView(source, R.id.activity_assistance_service_carnumber, "field 'serviceCarnumberTV'"), R.id.activity_assistance_service_carnumber, "field 'serviceCarnumberTV'");
    target.carTypeTV = finder.castView(finder.findRequiredView(source, R.id.activity_assistance_service_cartype, "field 'carTypeTV'"), R.id.activity_assistance_service_cartype, "field 'carTypeTV'");
    target.orderNumberTV = finder.castView(finder.findRequiredView(source, R.id.activity_assistance_service_order_number, "field 'orderNumberTV'"), R.id.activity_assistance_service_order_number, "field 'orderNumberTV'");
    target.commitTimeTV = finder.castView(finder.findRequiredView(source, R.id.activity_assistance_service_commit_time, "field 'commitTimeTV'"), R.id.activity_assistance_service_commit_time, "field 'commitTimeTV'");
    target.assignmentTimeTV = finder.castView(finder.findRequiredView(source, R.id.activity_assistance_service_assignment_time, "field 'assignmentTimeTV'"), R.id.activity_assistance_service_assignment_time, "field 'assignmentTimeTV'");
    target.completeTimeTV = finder.castView(finder.findRequiredView(source, R.id.activity_assistance_service_complet_time, "field 'completeTimeTV'"), R.id.activity_assistance_service_complet_time, "field 'completeTimeTV'");
    target.takeInTimeTV = finder.castView(finder.findRequiredView(source, R.id.activity_assistance_service_take_in_time, "field 'takeInTimeTV'"), R.id.activity_assistance_service_take_in_time, "field 'takeInTimeTV'");
    target.serviceTimeBudgetLV = finder.castView(finder.findRequiredView(source, R.id.activity_assistance_service_budget_service_lv, "field 'serviceTimeBudgetLV'"), R.id.activity_assistance_service_budget_service_lv, "field 'serviceTimeBudgetLV'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AssistanceServiceActivity> implements Unbinder {
    /**
     * Nulled after the first unbind; the null marks the bindings as cleared.
     */
    private T target;

    /**
     * Holds the view that got the service-name click listener, so unbind can detach it.
     */
    View serviceNameView;

    View serviceContentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of clearing an already-cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed before the fields are nulled, using the views held on this unbinder
      // rather than the target's fields.
      serviceNameView.setOnClickListener(null);
      target.serviceNameSTV = null;
      target.serviceProjectSTV = null;
      serviceContentView.setOnClickListener(null);
      target.serviceContentSTV = null;
      target.serviceTimeTV = null;
      target.serviceBudgetTV = null;
      target.serviceCarnumberTV = null;
      target.carTypeTV = null;
      target.orderNumberTV = null;
      target.commitTimeTV = null;
      target.assignmentTimeTV = null;
      target.completeTimeTV = null;
      target.takeInTimeTV = null;
      target.serviceTimeBudgetLV = null;
    }
  }
}
