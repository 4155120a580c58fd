package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

/**
 * Back events from the comment editor of the conversation screen change nothing here, as on the
 * other tabloid screens; the screen sets itself as the back listener right after.
 */
class CommentSendListener implements EmoticonTextEdit.BackListener {
    final TabloidCommentTalkActivity activity;

    CommentSendListener(TabloidCommentTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
    }
}
