/*
 * Binds RiskActivity's views by resource id, wires their clicks and returns an unbinder that
 * clears them later. bind looks up each required view through the Finder and casts it into the
 * matching target field. It also attaches a debounced listener that forwards to onViewClicked, and
 * the five photo views and the upload button all share that one handler. The views that carry
 * listeners are also kept on InnerUnbinder so unbind can detach them, after which the unbinder
 * refuses a second call.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class RiskActivity$$ViewBinder<T extends RiskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> inner = createUnbinder(target);
    // tv_alarm is only cast into its field; it has no click listener, so it is not stored on the
    // unbinder.
    target.tv_alarm = finder.castView(finder.findRequiredView(source, R.id.activity_risk_tv_alarm, "field 'tv_alarm'"), R.id.activity_risk_tv_alarm, "field 'tv_alarm'");
    // findRequiredView fails with the quoted description when the layout lacks this id, so the
    // layout must contain every id bound here.
    inner.takephoto1View = finder.findRequiredView(source, R.id.activity_risk_iv_takephoto_1, "field 'iv_takephoto_1' and method 'onViewClicked'");
    target.iv_takephoto_1 = finder.castView(inner.takephoto1View, R.id.activity_risk_iv_takephoto_1, "field 'iv_takephoto_1'");
    // DebouncingOnClickListener suppresses clicks arriving in quick succession, then passes the
    // view to onViewClicked, which switches on its id.
    inner.takephoto1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    inner.takephoto2View = finder.findRequiredView(source, R.id.activity_risk_iv_takephoto_2, "field 'iv_takephoto_2' and method 'onViewClicked'");
    target.iv_takephoto_2 = finder.castView(inner.takephoto2View, R.id.activity_risk_iv_takephoto_2, "field 'iv_takephoto_2'");
    inner.takephoto2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    inner.takephoto3View = finder.findRequiredView(source, R.id.activity_risk_iv_takephoto_3, "field 'iv_takephoto_3' and method 'onViewClicked'");
    target.iv_takephoto_3 = finder.castView(inner.takephoto3View, R.id.activity_risk_iv_takephoto_3, "field 'iv_takephoto_3'");
    inner.takephoto3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    inner.takephoto4View = finder.findRequiredView(source, R.id.activity_risk_iv_takephoto_4, "field 'iv_takephoto_4' and method 'onViewClicked'");
    target.iv_takephoto_4 = finder.castView(inner.takephoto4View, R.id.activity_risk_iv_takephoto_4, "field 'iv_takephoto_4'");
    inner.takephoto4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    inner.takephoto5View = finder.findRequiredView(source, R.id.activity_risk_iv_takephoto_5, "field 'iv_takephoto_5' and method 'onViewClicked'");
    target.iv_takephoto_5 = finder.castView(inner.takephoto5View, R.id.activity_risk_iv_takephoto_5, "field 'iv_takephoto_5'");
    inner.takephoto5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload button has no target field, so only its view is kept, for removing the listener
    // on unbind.
    inner.uploadRiskView = finder.findRequiredView(source, R.id.activity_risk_btn_upload_risk, "method 'onViewClicked'");
    inner.uploadRiskView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return inner;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RiskActivity> implements Unbinder {
    private T target;

    View takephoto1View;

    View takephoto2View;

    View takephoto3View;

    View takephoto4View;

    View takephoto5View;

    View uploadRiskView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
       // target doubles as the bound flag: it is cleared after release, so a second call throws
       // instead of touching stale references.
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each stored listener and nulls each bound field; the stored views are non-null
     * because every lookup in bind is required.
     */
    protected void unbind(T target) {
      target.tv_alarm = null;
      takephoto1View.setOnClickListener(null);
      target.iv_takephoto_1 = null;
      takephoto2View.setOnClickListener(null);
      target.iv_takephoto_2 = null;
      takephoto3View.setOnClickListener(null);
      target.iv_takephoto_3 = null;
      takephoto4View.setOnClickListener(null);
      target.iv_takephoto_4 = null;
      takephoto5View.setOnClickListener(null);
      target.iv_takephoto_5 = null;
      uploadRiskView.setOnClickListener(null);
    }
  }
}
