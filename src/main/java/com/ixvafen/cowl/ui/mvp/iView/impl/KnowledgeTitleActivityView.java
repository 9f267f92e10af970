/*
 * Declares one callback that delivers a list of GetBaseCondition records to the view.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetBaseCondition;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface KnowledgeTitleActivityView extends IMvpView {
    void require_etBaseByConditionSuccss(List<GetBaseCondition> getBaseConditionList);
}
