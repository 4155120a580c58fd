package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.view.activity.article.commentview.VoiceCommentRecorder;

/**
 * The voice recorder of the video comment footer: the keyboard goes away while recording and
 * the input closes when the recording is done.
 */
class VoiceCommentListener implements VoiceCommentRecorder.VoiceRecordListener {
    final VideoCommentActivity activity;

    VoiceCommentListener(VideoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordStart() {
        activity.hideKeyboard();
    }

    @Override
    public void onVoiceRecorded(String filePath, int seconds, String replyToId) {
        activity.collapseCommentInput();
    }

    @Override
    public void onRecordCancelled() {
    }
}
