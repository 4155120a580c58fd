/*
 * Passes keyboard changes from the emoticon input helper on to VideoCommentActivity unchanged.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;

/**
 * Hands the footer's keyboard changes to the video comment screen.
 */
class CommentEmoticonListener implements EmoticonInputHelper.EmoticonInputCallback {
    final VideoCommentActivity activity;

    CommentEmoticonListener(VideoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean open, int keyboardHeight, int windowBottom) {
        // All three values go through as given; the activity's own method does all the handling.
        activity.onKeyboardVisibilityChanged(open, keyboardHeight, windowBottom);
    }
}
