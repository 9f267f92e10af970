/*
 * Declares callbacks that deliver the service record list, or an ApiException through error. It
 * inherits no generic success method.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.FindServiceRecordListBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface ServiceOrderActivityView extends IMvpView {

    void require_FindServiceRecordListSuccess(List<FindServiceRecordListBean> findServiceRecordListBeanList);

    void error(ApiException e);

}
