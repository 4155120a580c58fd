/*
 * Turns scroll callbacks from either an AbsListView or a RecyclerView into four hooks.
 * beforeScroll fires when scrolling leaves the idle state, and afterScroll fires when it returns
 * to idle. onScrollUp or onScrollDown fires for each movement. The list path compares the first
 * visible position and its top edge with the values from the previous call, while the RecyclerView
 * path uses the sign of dy. Both state callbacks read and write the same mScrollState, so scroll
 * events from two lists on one instance would be mixed into one state.
 */
package com.wellatro.adsdk.video;

import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a ListView or a RecyclerView that tells when a scroll starts and ends and
 * which way it moves.
 */
public abstract class ListViewScrollDetector extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener {
    private int mLastFirstVisibleItem;
    private int mLastTop;
    /**
     * Starts idle so the first non-idle state fires beforeScroll. Idle is 0 in both list APIs,
     * which lets the two state callbacks share this field.
     */
    private int mScrollState = SCROLL_STATE_IDLE;

    public abstract void beforeScroll();

    public abstract void afterScroll();

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollState == SCROLL_STATE_IDLE && scrollState != SCROLL_STATE_IDLE) {
            beforeScroll();
        } else if (scrollState == SCROLL_STATE_IDLE && mScrollState != SCROLL_STATE_IDLE) {
            afterScroll();
        }
        mScrollState = scrollState;
    }

    /**
     * Content moving up (the user swipes up) is onScrollUp.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no children the top counts as 0, so an empty list is judged by positions alone.
        View first = view.getChildCount() > 0 ? view.getChildAt(0) : null;
        int top = first == null ? 0 : first.getTop();
        // Example: if the first visible item stays 3 and its top moves from -10 to -40, the
        // content went up, so onScrollUp fires. Equal position and top fire neither hook.
        if (firstVisibleItem > mLastFirstVisibleItem || (firstVisibleItem == mLastFirstVisibleItem && top < mLastTop)) {
            onScrollUp();
        } else if (firstVisibleItem < mLastFirstVisibleItem || (firstVisibleItem == mLastFirstVisibleItem && top > mLastTop)) {
            onScrollDown();
        }
        mLastFirstVisibleItem = firstVisibleItem;
        mLastTop = top;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (mScrollState == RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_IDLE) {
            beforeScroll();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrollState != RecyclerView.SCROLL_STATE_IDLE) {
            afterScroll();
        }
        mScrollState = newState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A positive dy means the content moved up, matching onScrollUp on the list path. A zero
        // dy, as on a layout pass, fires neither hook.
        if (dy > 0) {
            onScrollUp();
        } else if (dy < 0) {
            onScrollDown();
        }
    }
}
