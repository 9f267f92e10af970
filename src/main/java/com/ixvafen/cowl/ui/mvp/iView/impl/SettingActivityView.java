/*
 * Declares callbacks for other settings and logout results, with the inherited success(String) and
 * an ApiException error path.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.bean.loginOutBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;

public interface SettingActivityView extends loadSuccess<String> {
    void require_getOtherSet(GetOtherSet getOtherSet);
    void require_loginout_succesee(loginOutBean loginOutBean);

    void error(ApiException e);


}
