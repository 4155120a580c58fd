/*
 * Listens to the comment list's scrolling. onScroll toggles header views in the hosting activity
 * according to the first visible row. onScrollStateChanged pauses Glide image requests while the
 * list moves and resumes them when it settles. When the list settles it also stores the resting
 * scroll offsets in the controller for reloadAndRestoreScroll.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class CommentScrollListener implements LoadMoreListView.OnScrollListener {

    final CommentListView controller;
    final Activity activity;
    final LoadMoreListView listView;
    /**
     * Index of the first visible row at the previous onScroll call, not a pixel offset.
     */
    int lastScrollY;

    CommentScrollListener(CommentListView commentListView, Activity activity, LoadMoreListView loadMoreListView) {
        this.controller = commentListView;
        this.activity = activity;
        this.listView = loadMoreListView;
        this.lastScrollY = 0;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // line_user_info and user_info appear once the first row has scrolled off, and hide again
        // at row 0. user_info becomes INVISIBLE rather than GONE, so it keeps its space. Both
        // direction branches set it the same way, so lastScrollY does not change the result.
        if (this.activity.findViewById(R.id.line_user_info) != null) {
            if (firstVisibleItem > 0) {
                this.activity.findViewById(R.id.line_user_info).setVisibility(View.VISIBLE);
            } else {
                this.activity.findViewById(R.id.line_user_info).setVisibility(View.GONE);
            }
            if (firstVisibleItem > this.lastScrollY) {
                if (firstVisibleItem > 0) {
                    this.activity.findViewById(R.id.user_info).setVisibility(View.VISIBLE);
                } else {
                    this.activity.findViewById(R.id.user_info).setVisibility(View.INVISIBLE);
                }
            } else if (firstVisibleItem <= this.lastScrollY) {
                if (firstVisibleItem > 0) {
                    this.activity.findViewById(R.id.user_info).setVisibility(View.VISIBLE);
                } else {
                    this.activity.findViewById(R.id.user_info).setVisibility(View.INVISIBLE);
                }
            }
            this.lastScrollY = firstVisibleItem;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0, 1 and 2 are AbsListView's idle, touch-scroll and fling states. Glide is only called
        // while the activity is not finishing.
        switch (scrollState) {
            case 0:
                this.controller.scrollX = this.listView.getScrollX();
                this.controller.scrollY = this.listView.getScrollY();
                if (this.activity != null && !this.activity.isFinishing()) {
                    Glide.with(this.activity).resumeRequests();
                    return;
                }
                return;
            case 1:
                if (this.activity != null && !this.activity.isFinishing()) {
                    Glide.with(this.activity).pauseRequests();
                    return;
                }
                return;
            case 2:
                if (this.activity != null && !this.activity.isFinishing()) {
                    Glide.with(this.activity).pauseRequests();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
