/*
 * Reacts to list scrolling in three ways: it forwards every scroll to a ScrollHelper, switches the
 * sliding menu's touch mode and the headline by position, and pauses Glide image requests while
 * the list is dragged or flung. With the first visible item at index 0 or 1, the scroll touch mode
 * applies and the headline resumes. Further down, the headline is paused and the normal mode is
 * restored, but only after the mode had changed.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.app.Activity;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.view.activity.main.MainActivityHost;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.ScrollHelper;

class MainScrollListener implements LoadMoreListView.OnScrollListener {

    final MainListViewController owner;
    final ScrollHelper scrollHelper;
    final int scrollTouchMode;
    /**
     * Copied at construction, so a later setNormalTouchMode on the controller does not reach this
     * listener.
     */
    final int normalTouchMode;
    final MainActivityHost activity;


    public MainScrollListener(MainListViewController owner, ScrollHelper scrollHelper, int scrollTouchMode, int normalTouchMode, MainActivityHost activity) {
        super();
        this.owner = owner;
        this.scrollHelper = scrollHelper;
        this.scrollTouchMode = scrollTouchMode;
        this.normalTouchMode = normalTouchMode;
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        scrollHelper.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        if (firstVisibleItem <= 1) {
            owner.setTouchMode(scrollTouchMode);
        } else {
            // Checking touchModeChanged first means the normal mode is applied once after a
            // change, not on every scroll event.
            if (owner.touchModeChanged)
                owner.setTouchMode(normalTouchMode);
        }


        // Uses the same index-1 boundary as the touch-mode switch above, so the headline and the
        // scroll mode turn on and off together.
        if (firstVisibleItem > 1) {
            owner.adapter.pauseHeadline();
        } else {
            owner.adapter.resumeHeadline();
        }

    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The host context is cast to Activity in every case, so this listener needs an
        // Activity-backed host. Requests resume only when scrolling goes idle.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                /*
                 恢复Pause状态
                 */
                Glide.with((Activity) activity.getContext()).resumeRequests();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                /*
                 但用户手指触屏按住滚动时执行Pause操作
                 */
                Glide.with((Activity) activity.getContext()).pauseRequests();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                /*
                 由于用户执行类似抛的动作后AbsListView依旧滚动时执行Pause操作
                 */
                Glide.with((Activity) activity.getContext()).pauseRequests();
                break;
            default:
                break;
        }
    }
}
