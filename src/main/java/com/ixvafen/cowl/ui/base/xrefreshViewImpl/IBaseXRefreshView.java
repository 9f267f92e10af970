/*
 * Callbacks a pull-to-refresh container forwards for refresh and load-more.
 */
package com.ixvafen.cowl.ui.base.xrefreshViewImpl;

public interface IBaseXRefreshView {
     void onXRefreshViewRefresh();
    void onXRefreshViewLoadMore(boolean isSilence);
}
