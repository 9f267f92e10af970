/*
 * Routes runtime-permission results to InsuranceServiceActivity by request code. A grant for code
 * 100 calls onClickResult; other codes, denials and rationale callbacks do nothing, and a
 * rationale is never requested.
 */
package com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity;

import com.zhy.m.permission.PermissionProxy;

public class InsuranceServiceActivity$$PermissionProxy implements PermissionProxy<InsuranceServiceActivity> {
  @Override
  public void grant(InsuranceServiceActivity target, int requestCode) {
    switch (requestCode) {
      case 100:
        // Code 100 matches the @PermissionGrant annotation on onClickResult.
        target.onClickResult();
        return;
      default:
        break;
    }
  }

  @Override
  public void denied(InsuranceServiceActivity target, int requestCode) {
    switch (requestCode) {
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      default:
        break;
    }
    return false;
  }

  @Override
  public void rationale(InsuranceServiceActivity target, int requestCode) {
    switch (requestCode) {
      default:
        break;
    }
  }
}
