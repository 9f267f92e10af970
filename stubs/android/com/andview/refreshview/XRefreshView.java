// Stand-in for com.andview.refreshview.XRefreshView (XRefreshView pull-to-refresh library, not served
// by any registry). A FrameLayout around one content child (ListView, RecyclerView, ScrollView...):
// pulling down at the top starts a refresh, pulling up at the bottom (or reaching the bottom with
// auto load-more) loads more; both are reported to the XRefreshViewListener. No header/footer is drawn.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);

        /** direction > 0: released after a pull down, < 0: after a pull up. */
        void onRelease(float direction);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }
    }

    private XRefreshViewListener mListener;
    private AbsListView.OnScrollListener mAbsListViewScrollListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mAutoRefresh;
    private boolean mAutoLoadMore;
    private boolean mRecyclerViewPullUp = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mLoadComplete;
    private boolean mLaidOut;
    private View mContent;
    private final int mTouchSlop;
    private final float mPullDistance;
    private float mDownY;
    private boolean mDragging;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            setContent(getChildAt(0));
        }
    }

    private void setContent(View content) {
        mContent = content;
        if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (mAbsListViewScrollListener != null) {
                        mAbsListViewScrollListener.onScrollStateChanged(view, scrollState);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (mAbsListViewScrollListener != null) {
                        mAbsListViewScrollListener.onScroll(view, first, visible, total);
                    }
                    if (total > 0 && first + visible >= total && mAutoLoadMore
                            && view.canScrollVertically(-1)) {
                        loadMore(false);
                    }
                }
            });
        } else if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mAutoLoadMore && mRecyclerViewPullUp
                            && !recyclerView.canScrollVertically(1)) {
                        loadMore(false);
                    }
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mLaidOut) {
            mLaidOut = true;
            if (mAutoRefresh) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        startRefresh();
                    }
                });
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mPullRefreshEnable && !canContentScroll(-1)
                        || dy < -mTouchSlop && mPullLoadEnable && !canContentScroll(1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mContent != null) {
                    mContent.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mContent != null) {
                    mContent.setTranslationY(0);
                }
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    return true;
                }
                if (mListener != null && Math.abs(dy) > mTouchSlop) {
                    mListener.onRelease(dy);
                }
                if (dy > mPullDistance && mPullRefreshEnable && !canContentScroll(-1)) {
                    startRefresh();
                } else if (-dy > mPullDistance && mPullLoadEnable && !canContentScroll(1)) {
                    loadMore(false);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private void loadMore(boolean isSilence) {
        if (!mPullLoadEnable || mLoading || mRefreshing || mLoadComplete) {
            return;
        }
        mLoading = true;
        if (mListener != null) {
            mListener.onLoadMore(isSilence);
        }
    }

    /** Starts a refresh as a pull down would: the listener's onRefresh is called at once. */
    public void startRefresh() {
        if (!mPullRefreshEnable || mRefreshing) {
            return;
        }
        mRefreshing = true;
        mLoadComplete = false;
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /** Starts a load-more as reaching the bottom would (not called by the app; lets a test pull up). */
    public void notifyLoadMore() {
        loadMore(false);
    }

    public void stopRefresh() {
        mRefreshing = false;
    }

    public void stopLoadMore() {
        mLoading = false;
    }

    /** true: no more data; load-more is not offered again until the next refresh. */
    public void setLoadComplete(boolean hasComplete) {
        mLoadComplete = hasComplete;
        mLoading = false;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void setOnAbsListViewScrollListener(AbsListView.OnScrollListener listener) {
        mAbsListViewScrollListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /** Refreshes once when the view is first laid out. */
    public void setAutoRefresh(boolean autoRefresh) {
        mAutoRefresh = autoRefresh;
    }

    /** Loads more when the content reaches its bottom; turning it on enables load-more. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
        if (autoLoadMore) {
            setPullLoadEnable(true);
        }
    }

    /** A pull up loads on release here anyway. */
    public void enableReleaseToLoadMore(boolean enable) {
    }

    public void enableRecyclerViewPullUp(boolean enable) {
        mRecyclerViewPullUp = enable;
    }

    /** Only lets the footer be pulled after the last page; no footer is drawn here. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    /** The time would be shown in the header; no header is drawn here. */
    public void restoreLastRefreshTime(long lastRefreshTime) {
    }

    /** How long the header stays after a refresh; no header is drawn here. */
    public void setPinnedTime(int pinnedTime) {
    }
}
