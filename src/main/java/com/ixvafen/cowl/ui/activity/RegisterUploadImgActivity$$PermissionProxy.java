/*
 * Dispatches permission results for RegisterUploadImgActivity by request code: a grant for code
 * 100 runs the activity's onClickResult, while denial, rationale checks and rationale callbacks do
 * nothing for any code.
 */
package com.ixvafen.cowl.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class RegisterUploadImgActivity$$PermissionProxy implements PermissionProxy<RegisterUploadImgActivity> {

  @Override
  public void grant(RegisterUploadImgActivity target, int requestCode) {
    switch (requestCode) {
      // Code 100 matches the @PermissionGrant(100) annotation on onClickResult.
      case 100:
        target.onClickResult();
        break;

      default:
        break;
    }
  }

  @Override
  public void denied(RegisterUploadImgActivity target, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 100:
        return false;
      default:
        return false;
    }
  }

  @Override
  public void rationale(RegisterUploadImgActivity target, int requestCode) {
    switch (requestCode) {
      case 100:
        break;

      default:
        break;
    }
  }
}
