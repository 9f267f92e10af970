/*
 * Declares one callback that hands the insurance-update result to the view.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.UpdateInsuranceInfo;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

public interface InsuranceActivityView extends IMvpView {
    void require_updateInsuranceInfo(UpdateInsuranceInfo updateInsuranceInfo);
}
