package com.dormevio.zhiyue.android.view.activity.video;

/**
 * What a video page asks of the screen that holds it: the share menu, the comment list and the
 * comment input. Each request hands over the page's counters, which the screen updates after a
 * share or a new comment.
 */
interface CommentPanel {

    /**
     * The counters shown on a video page.
     */
    interface CommentRefresher {
        void onShareCountChanged();

        void onCommentCountChanged();
    }

    void onShareRequested(CommentRefresher refresher);

    void onCommentListOpened(CommentRefresher refresher);

    void onCommentInputOpened(CommentRefresher refresher);
}
