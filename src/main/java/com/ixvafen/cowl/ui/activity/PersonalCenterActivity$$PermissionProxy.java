/*
 * Routes permission results for PersonalCenterActivity: a grant with request code 100 calls its
 * onClickResult, while denial and rationale callbacks do nothing and a rationale is never asked
 * for.
 */
package com.ixvafen.cowl.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class PersonalCenterActivity$$PermissionProxy implements PermissionProxy<PersonalCenterActivity> {
    @Override
    public void grant(PersonalCenterActivity source, int requestCode) {
        if (requestCode == 100) {
            source.onClickResult();
        }
    }

    @Override
    public void denied(PersonalCenterActivity source, int requestCode) {
    }

    @Override
    public void rationale(PersonalCenterActivity source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
