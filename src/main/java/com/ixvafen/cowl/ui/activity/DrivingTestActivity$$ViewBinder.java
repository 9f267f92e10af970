/*
 * Wires five view fields of DrivingTestActivity to views looked up by id in the bound source, and
 * returns an unbinder that later nulls those same fields. bind fills the fields and hands back an
 * InnerUnbinder that holds the target. The first unbind call clears the fields and drops the
 * target, and any later call throws.
 */
package com.ixvafen.cowl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixvafen.cowl.R;

public class DrivingTestActivity$$ViewBinder<T extends DrivingTestActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // Each lookup is required and carries a field description that the finder puts in its failure
    // message; castView then casts the found view to the field's declared widget type.
    target.activityDrivingTest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_driving_test, "field 'activityDrivingTest'"), R.id.activity_driving_test, "field 'activityDrivingTest'");
    target.rv = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_driving_test_rv, "field 'rv'"), R.id.activity_driving_test_rv, "field 'rv'");
    target.image_question = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.activity_driving_test_image_question, "field 'image_question'"), R.id.activity_driving_test_image_question, "field 'image_question'");
    target.startDateImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.activity_driving_test_st_date_tv, "field 'startDateImg'"), R.id.activity_driving_test_st_date_tv, "field 'startDateImg'");
    target.img_tubiao = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.activity_driving_test_img_tubiao, "field 'img_tubiao'"), R.id.activity_driving_test_img_tubiao, "field 'img_tubiao'");

    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype; bind calls it before
   * any field is assigned.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DrivingTestActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a repeated unbind fails instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.activityDrivingTest = null;
      target.rv = null;
      target.image_question = null;
      target.startDateImg = null;
      target.img_tubiao = null;

    }
  }
}
