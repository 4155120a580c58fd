/*
 * Scroll handler that the controller installs on its list. On forum and question-answer hosts that
 * contain the user-info bar, it either forwards each scroll to the controller's OnScrollListener
 * or shows the bar once the first row has scrolled out of view. On every host it records the
 * scroll offsets when motion stops. It also pauses Glide image requests during touch scrolls and
 * flings and resumes them when scrolling goes idle.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleQuestionAnswersActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * listview---------scroll
 */
class ForumScrollListener implements LoadMoreListView.OnScrollListener {

    final ArticleCommentController outer;
    final Activity activity;
    final LoadMoreListView listView;

    /**
     * First visible position from the previous qualifying scroll event. It is updated only on
     * hosts that pass the check at the top of onScroll, including when events are forwarded.
     */
    int lastFirstVisible;

    ForumScrollListener(ArticleCommentController outer, Activity activity, LoadMoreListView listView) {
        this.outer = outer;
        this.activity = activity;
        this.listView = listView;
        lastFirstVisible = 0;
    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if ((activity instanceof ArticleForumActivity || activity instanceof ArticleQuestionAnswersActivity)
                && activity.findViewById(R.id.line_user_info) != null
                ) {
            if (outer.scrollListener != null) {
                outer.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

            } else {
                // line_user_info follows the first visible position. For example, firstVisibleItem
                // 0 hides it and 3 shows it.
                if (firstVisibleItem > 0) {
                    activity.findViewById(R.id.line_user_info).setVisibility(View.VISIBLE);
                } else {
                    activity.findViewById(R.id.line_user_info).setVisibility(View.GONE);
                }
                // Both direction branches apply the same rule: user_info is visible whenever
                // firstVisibleItem is above 0, and invisible at 0 while still taking up its space.
                if (firstVisibleItem > lastFirstVisible) {
                    if (firstVisibleItem > 0) {
                        activity.findViewById(R.id.user_info).setVisibility(View.VISIBLE);
                    } else {
                        activity.findViewById(R.id.user_info).setVisibility(View.INVISIBLE);

                    }
                } else if (firstVisibleItem <= lastFirstVisible) {
                    if (firstVisibleItem > 0) {
                        activity.findViewById(R.id.user_info).setVisibility(View.VISIBLE);

                    } else {
                        activity.findViewById(R.id.user_info).setVisibility(View.INVISIBLE);

                    }

                }
            }
            lastFirstVisible = firstVisibleItem;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // At rest, the offsets are saved for the controller and image loading resumes.
            // Finishing activities are skipped so that Glide is not asked to serve them.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                outer.savedScrollX = listView.getScrollX();
                outer.savedScrollY = listView.getScrollY();

                if (activity != null) {
                    if (!activity.isFinishing()) {
                        Glide.with(activity).resumeRequests();
                    }
                }
                break;
            // Pausing requests during touch scrolls and flings keeps image loading from competing
            // with the rows while they move.
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (activity != null) {
                    if (!activity.isFinishing()) {
                        Glide.with(activity).pauseRequests();
                    }
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (activity != null) {
                    if (!activity.isFinishing()) {
                        Glide.with(activity).pauseRequests();
                    }
                }
                break;
        }
    }
}
