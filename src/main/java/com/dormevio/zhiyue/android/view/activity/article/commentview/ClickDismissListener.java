package com.dormevio.zhiyue.android.view.activity.article.commentview;

import android.view.View;

/**
 * A tap outside the input bar closes the comment screen.
 */
class ClickDismissListener implements View.OnClickListener {
    final CommentInputActivity activity;

    ClickDismissListener(CommentInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
