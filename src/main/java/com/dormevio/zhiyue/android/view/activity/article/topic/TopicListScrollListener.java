/*
 * Scroll listener for the topic list. It pauses Glide image requests while the list moves, and
 * once scrolling stops it resumes them and asks the activity to play the visible video. Each
 * scroll callback copies the visible range into activity fields and releases offscreen videos.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class TopicListScrollListener implements LoadMoreListView.OnScrollListener {
    final TopicListActivity activity;

    TopicListScrollListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {/**滑动状态改变时被调用*/

        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 当不滚动时
                Glide.with(activity).resumeRequests();//重新开始加载图片
                // Playback is requested only at idle, never while the list is touch-scrolling or
                // flinging.
                activity.playVisibleVideo(view);//滑动到手指离开屏幕，开始播放当前显示的视频
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://滚动时
                // 正在滚动时
                Glide.with(activity).pauseRequests();//停止加载图片
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                // 正在滚动时 手指没有离开屏幕，但是屏幕还在滚动的状态

                Glide.with(activity).pauseRequests();//停止加载图片
                break;
        }
    }

    /**
     * 滚动时调用
     *
     * @param firstVisibleItem 第一个可见item的位置
     * @param visibleItemCount 可见item的个数
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        /**滚动时一直调用,直到停止滚动才停止调用*/
        activity.itemCount = firstVisibleItem;
        activity.visibleItemCount = visibleItemCount;
        activity.totalCount = totalItemCount;

        // 释放屏幕外的前一个播放器视频
        this.activity.releaseOffscreenVideos(view);
    }
}
