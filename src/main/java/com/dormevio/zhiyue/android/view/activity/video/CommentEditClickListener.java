package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

/**
 * A tap on the collapsed comment field opens the footer input.
 */
class CommentEditClickListener implements View.OnClickListener {
    final VideoCommentActivity activity;

    CommentEditClickListener(VideoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCommentInput();
    }
}
