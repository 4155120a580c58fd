/*
 * Refreshes the share and comment counters from the article's stats whenever the comment panel
 * reports a change.
 */
package com.dormevio.zhiyue.android.view.activity.video;

/**
 * 分享、评论数量修改回调
 */
class StatCountCallback implements CommentPanel.CommentRefresher {
    final VideoDetailView detailView;

    StatCountCallback(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onShareCountChanged() {
        int shareCount = detailView.articleBvo.getStat().getShares();
        // A count of zero or less shows the label text instead of a number; for example, 0 shows
        // the share label while 12 shows "12".
        detailView.shareNum.setText(shareCount > 0 ? String.valueOf(shareCount) : "分享");
    }

    @Override
    public void onCommentCountChanged() {
        int commentCount = detailView.articleBvo.getStat().getComments();
        detailView.commentNum.setText(commentCount > 0 ? String.valueOf(commentCount) : "评论");
    }
}
