/*
 * Wires a pull-to-refresh XRefreshView from the subclass layout into the presenter activity.
 * TopBarBaseActivity.onCreate calls initSubClassData after inflating the subclass layout and
 * before init, so the refresh view is found and configured before the subclass's own setup runs.
 * Its refresh and load-more callbacks are forwarded to the two abstract hooks. The setters let
 * subclasses switch auto refresh, auto load-more and pull-to-load after setup.
 */
package com.ixvafen.cowl.ui.base;

import android.content.Intent;
import android.widget.AbsListView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;

public abstract class BaseXRefreshViewActivity<V extends IMvpView, P extends BaseIPresenter<V>> extends BasePresenterActivity<V, P> {
    final public static String EXIST = "exist";

    protected XRefreshView mXRefreshView;
    /**
     * Static, so one value is shared by every instance of every subclass; each screen setup passes
     * it to restoreLastRefreshTime.
     */
    public static long lastRefreshTime;

    public XRefreshView getmXRefreshView() {
        return mXRefreshView;
    }

    @Override
    public void initSubClassData() {
        initXRefreshView();
    }

    /**
     * These setters dereference mXRefreshView, so they only work once initSubClassData has run in
     * onCreate.
     */
    protected void setmAutoRefresh(boolean mAutoRefresh) {
        mXRefreshView.setAutoRefresh(mAutoRefresh);
    }

    protected void setmAutoLoadMore(boolean mAutoLoadMore) {
        mXRefreshView.setAutoLoadMore(mAutoLoadMore);
    }

    protected void setPullLoadEnable(boolean enable) {
        mXRefreshView.setPullLoadEnable(enable);
    }

    /**
     * xRfreshView初始化
     */
    private void initXRefreshView() {
        // A layout without this id returns null here, and the next call throws
        // NullPointerException.
        mXRefreshView = findViewById(getXRefreshViewId());
        // 设置是否可以下拉刷新
        mXRefreshView.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        mXRefreshView.setPullLoadEnable(false);
        // 设置上次刷新的时间
        mXRefreshView.restoreLastRefreshTime(lastRefreshTime);
        // Auto refresh is switched on here; subclasses can change it later through
        // setmAutoRefresh.
        mXRefreshView.setAutoRefresh(true);
        // 设置是否自动加载更多(在RecyclerView的Item数量超过一屏,会出现一个加载更多)
        mXRefreshView.setAutoLoadMore(false);
        // 设置松开手指后才加载更多
        mXRefreshView.enableReleaseToLoadMore(true);
        // 设置RecyclerView是否可以上拉
        mXRefreshView.enableRecyclerViewPullUp(true);
        // 设置加载完成后是否还可以上拉
        mXRefreshView.enablePullUpWhenLoadCompleted(true);

        // Extending SimpleXRefreshListener means only refresh, load-more and release are
        // overridden; onRelease just defers to the library.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                onXRefreshViewRefresh();
            }
            @Override
            public void onLoadMore(boolean isSlience) {
                onXRefreshViewLoadMore(isSlience);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
        // The list scroll listener only logs each event.
        mXRefreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("onScrollStateChanged");
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.i("onScroll");
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // BaseActivity.onNewIntent applies the same "exist" check first; this class redeclares the
        // constant with the same value.
        super.onNewIntent(intent);
        if (intent != null) {
            boolean exist = intent.getBooleanExtra(EXIST, false);
            if (exist) {
                finish();
            }
        }
    }

    protected abstract int getXRefreshViewId();

    protected abstract void onXRefreshViewRefresh();

    protected abstract void onXRefreshViewLoadMore(boolean isSlience);

}
