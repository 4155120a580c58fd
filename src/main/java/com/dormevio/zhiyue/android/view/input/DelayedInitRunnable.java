/*
 * Deferred step posted by the activity: it opens the comment input on the activity's panel with a
 * newly created target and registers the submit callback, skipping both when the panel is null.
 */
package com.dormevio.zhiyue.android.view.input;

class DelayedInitRunnable implements Runnable {

    final CommentNativeInputActivity activity;

    DelayedInitRunnable(CommentNativeInputActivity activity) {
        this.activity = activity;
    }

    public void run() {
        NativeInputViewController.CommentTarget target = NativeInputViewController.CommentTarget.create("", "", "", "", false);
        if (activity.inputPanel != null) {
            activity.inputPanel.openCommentInput(target);
            activity.inputPanel.setSubmitListener(new SendResultCallback(this));
        }
    }
}
