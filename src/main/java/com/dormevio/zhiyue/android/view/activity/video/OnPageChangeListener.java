package com.dormevio.zhiyue.android.view.activity.video;

/**
 * Pages of a ViewPagerLayoutManager: the first page is laid out, a page leaves the screen (isNext:
 * it was scrolled away far enough), a page is settled on (isBottom: it is the last one).
 */
public interface OnPageChangeListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
