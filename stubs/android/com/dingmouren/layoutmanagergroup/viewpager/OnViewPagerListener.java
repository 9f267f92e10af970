// Stand-in for com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener (LayoutManagerGroup,
// not served by any registry): page events of a ViewPagerLayoutManager.
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {
    /** The first page has been laid out. */
    void onInitComplete();

    /** A page left the screen; isNext: the pager moved forwards. */
    void onPageRelease(boolean isNext, int position);

    /** A page came to rest; isBottom: it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
