/*
 * Connects the nine view fields of AssistanceActivity to views in its layout and later clears
 * them. bind looks up each required view by id in source, casts it to the field's declared type
 * and stores it on the target. It then returns an InnerUnbinder that holds the same target;
 * calling unbind on that object sets those nine fields back to null. bind must run before the
 * activity uses the fields, and each unbinder can be unbound only once.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class AssistanceActivity$$ViewBinder<T extends AssistanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first through the overridable factory, so a subclass can supply one
    // that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the given field description, when the id is absent from
    // source, so every one of these nine ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.activity_assistance_pay_service, "field 'pay_serviceTV'");
    target.pay_serviceTV = finder.castView(view, R.id.activity_assistance_pay_service, "field 'pay_serviceTV'");
    view = finder.findRequiredView(source, R.id.activity_assistance_accident_assistance_service, "field 'accidentServicell'");
    target.accidentServicell = finder.castView(view, R.id.activity_assistance_accident_assistance_service, "field 'accidentServicell'");
    view = finder.findRequiredView(source, R.id.activity_assistance_road_assistance_service, "field 'roadServicell'");
    target.roadServicell = finder.castView(view, R.id.activity_assistance_road_assistance_service, "field 'roadServicell'");
    view = finder.findRequiredView(source, R.id.activity_assistance_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.activity_assistance_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.activity_assistance_intro_imageview, "field 'inrtoImageView'");
    target.inrtoImageView = finder.castView(view, R.id.activity_assistance_intro_imageview, "field 'inrtoImageView'");
    view = finder.findRequiredView(source, R.id.activity_assistance_introduce_image, "field 'introduceImageView'");
    target.introduceImageView = finder.castView(view, R.id.activity_assistance_introduce_image, "field 'introduceImageView'");
    view = finder.findRequiredView(source, R.id.activity_assistance_roadassistance_name, "field 'roadassistanceText'");
    target.roadassistanceText = finder.castView(view, R.id.activity_assistance_roadassistance_name, "field 'roadassistanceText'");
    view = finder.findRequiredView(source, R.id.activity_assistance_assistancce_name, "field 'assistancceText'");
    target.assistancceText = finder.castView(view, R.id.activity_assistance_assistancce_name, "field 'assistancceText'");
    view = finder.findRequiredView(source, R.id.activity_assistance_pay_price, "field 'roadAssiPrice'");
    target.roadAssiPrice = finder.castView(view, R.id.activity_assistance_pay_price, "field 'roadAssiPrice'");
    return unbinder;
  }

  /**
   * Protected factory so subclasses of this binder can return their own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AssistanceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first call, so a second unbind on the same unbinder throws
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the activity stops holding references to the
     * destroyed views.
     */
    protected void unbind(T target) {
      target.pay_serviceTV = null;
      target.accidentServicell = null;
      target.roadServicell = null;
      target.webView = null;
      target.inrtoImageView = null;
      target.introduceImageView = null;
      target.roadassistanceText = null;
      target.assistancceText = null;
      target.roadAssiPrice = null;
    }
  }
}
