/*
 * Declares callbacks for default vehicle info through the inherited success, reading and updating
 * other settings, logout, and errors.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.bean.loginOutBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;

public interface MineFragmentView extends loadSuccess<GetDefaultVehicleInfo> {
    void require_getOtherSet(GetOtherSet getOtherSet);
    void require_updateOtherSet(String succeed);
    void require_loginout_succesee(loginOutBean loginOutBean);

    /**
     * Overloads the inherited success(GetDefaultVehicleInfo), so a call passing a bare null won't
     * compile.
     */
    void success(String s);

    void error(ApiException e);

}
