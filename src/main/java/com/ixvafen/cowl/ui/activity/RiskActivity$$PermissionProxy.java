/*
 * Routes permission results for RiskActivity: a grant on request code 100 calls onClickResult,
 * while denials, rationale requests and other codes do nothing.
 */
package com.ixvafen.cowl.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class RiskActivity$$PermissionProxy implements PermissionProxy<RiskActivity>{


    @Override
    public void grant(RiskActivity source, int requestCode) {
        switch(requestCode){
            // Matches the @PermissionGrant(100) annotation on RiskActivity.onClickResult.
            case 100:
                source.onClickResult();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(RiskActivity source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(RiskActivity source, int requestCode) {
    }
}
