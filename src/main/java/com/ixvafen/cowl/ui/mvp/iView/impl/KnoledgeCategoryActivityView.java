/*
 * Declares one callback that delivers the full knowledge-category list to the view.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetKnowledgeCategoryAll;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface KnoledgeCategoryActivityView extends IMvpView {
    void require_getCategoryAllSuccss(List<GetKnowledgeCategoryAll> getAidMesListBean);
}
