/*
 * Binds the three annotated views of TraceReplayFragment by resource id and routes clicks on the
 * location-type label to onViewClicked through a debouncing listener. bind() fills the target's
 * fields and returns an InnerUnbinder that keeps the clicked view, so that unbind() can later
 * clear the listener and null the same fields.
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

public class TraceReplayFragment$$ViewBinder<T extends TraceReplayFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the click view can be recorded on it before bind
        // returns. Subclasses may override createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_start_time = finder.castView(
        (View) finder.findRequiredView(source, R.id.fragment_trace_replay_ll_start_time, "field 'll_start_time'"), R.id
        .fragment_trace_replay_ll_start_time, "field 'll_start_time'");
    // One lookup serves both the field and the click listener. If the id is missing,
    // findRequiredView names both the field and the method in its message.
    View view = finder.findRequiredView(source, R.id.fragment_trace_replay_tv_changeLocationType,
        "field 'tv_changeLocationType' and method 'onViewClicked'");
    target.tv_changeLocationType =
        finder.castView(view, R.id.fragment_trace_replay_tv_changeLocationType, "field 'tv_changeLocationType'");
    unbinder.changeLocationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
        }
    });
    target.ll_end_time = finder.castView(
        (View) finder.findRequiredView(source, R.id.fragment_trace_replay_ll_end_time, "field 'll_end_time'"), R.id
        .fragment_trace_replay_ll_end_time, "field 'll_end_time'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TraceReplayFragment> implements Unbinder {
    private T target;

    /**
     * Kept so that unbind can remove the listener even after the target field has been nulled.
     */
    View changeLocationTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind can run only once, because target becomes null after the first call. A second call
      // throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_start_time = null;

      // The listener is cleared through the stored view rather than the target field, because that
      // field is nulled on the next line.
      changeLocationTypeView.setOnClickListener(null);
      target.tv_changeLocationType = null;

      target.ll_end_time = null;
    }
  }
}
