/*
 * Wires the five views of a MaintenanceActivity layout to its fields and sends each view's clicks
 * to its onViewClicked handler. bind finds each view by id in the source and casts it into the
 * matching target field. It also records the raw view in an InnerUnbinder and attaches a
 * debouncing click listener. The returned InnerUnbinder later reverses both steps. bind must run
 * before unbind, and unbind succeeds only once.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.SuperTextView;

public class MaintenanceActivity$$ViewBinder<T extends MaintenanceActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view found below can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the source; the quoted description names the
    // field and handler for that error message.
    view = finder.findRequiredView(source, R.id.aactivity_main_tenance_main_stv_totalMil, "field 'stv_totalMil' and method 'onViewClicked'");
    target.stv_totalMil = finder.castView(view, R.id.aactivity_main_tenance_main_stv_totalMil, "field 'stv_totalMil'");
    unbinder.totalMilView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so rapid taps reach onViewClicked once. All five views share that handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aactivity_main_tenance_main_stv_latelyMaintainMil, "field 'stv_latelyMaintainMil' and method 'onViewClicked'");
    target.stv_latelyMaintainMil = finder.castView(view, R.id.aactivity_main_tenance_main_stv_latelyMaintainMil, "field 'stv_latelyMaintainMil'");
    unbinder.latelyMaintainMilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aactivity_main_tenance_main_stv_maintainInterval, "field 'stv_maintainInterval' and method 'onViewClicked'");
    target.stv_maintainInterval = finder.castView(view, R.id.aactivity_main_tenance_main_stv_maintainInterval, "field 'stv_maintainInterval'");
    unbinder.maintainIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aactivity_main_tenance_main_stv_latelyMaintainTime, "field 'stv_latelyMaintainTime' and method 'onViewClicked'");
    target.stv_latelyMaintainTime = finder.castView(view, R.id.aactivity_main_tenance_main_stv_latelyMaintainTime, "field 'stv_latelyMaintainTime'");
    unbinder.latelyMaintainTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is bound like the four rows, but castView casts it into a Button field
    // instead of a SuperTextView.
    view = finder.findRequiredView(source, R.id.activity_main_tenance_main_btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = finder.castView(view, R.id.activity_main_tenance_main_btn_commit, "field 'btn_commit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and the raw views, so unbind can remove listeners from the views themselves
   * as well as null the target's fields.
   */
  protected static class InnerUnbinder<T extends MaintenanceActivity> implements Unbinder {
    private T target;

    /**
     * Each of these five view fields is set once in bind and read only in unbind(T).
     */
    View totalMilView;

    View latelyMaintainMilView;

    View maintainIntervalView;

    View latelyMaintainTimeView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already released, so a second unbind call fails here
      // without touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity from this object and arms the null check
      // above.
      target = null;
    }

    protected void unbind(T target) {
      // Each view's listener is removed before its field is cleared, which detaches the anonymous
      // listener that captured the target.
      totalMilView.setOnClickListener(null);
      target.stv_totalMil = null;
      latelyMaintainMilView.setOnClickListener(null);
      target.stv_latelyMaintainMil = null;
      maintainIntervalView.setOnClickListener(null);
      target.stv_maintainInterval = null;
      latelyMaintainTimeView.setOnClickListener(null);
      target.stv_latelyMaintainTime = null;
      commitView.setOnClickListener(null);
      target.btn_commit = null;
    }
  }
}
