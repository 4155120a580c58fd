package com.dormevio.zhiyue.android.view.activity.video;

/**
 * The keyboard under the comment input: when it goes, the input folds as VideoCommentActivity
 * does for a closed keyboard.
 */
class ShareEventListener implements ShareEventBinder.ShareEventCallback {
    final VideoDetailActivity activity;

    ShareEventListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareStart(int keyboardHeight) {
    }

    @Override
    public void onShareEnd(int keyboardHeight) {
        if (activity.keyboardView != null) {
            activity.onKeyboardClosed();
        }
    }
}
