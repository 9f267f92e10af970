/*
 * Declares one callback that receives a GetOtherSet result.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

public interface TestActivityView extends IMvpView{
    void require_aaa(GetOtherSet test2bean);
}
