/*
 * Reacts to the answer footer's voice recorder: when a recording starts, it closes the activity's
 * comment text input if the comment view exists. A finished or cancelled recording does nothing
 * here, so the recorded file is not used by this listener.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.view.activity.article.commentview.VoiceCommentRecorder;

/**
 * The voice recorder of the answer footer: the text input closes while recording.
 */
class VoiceRecorderCallback implements VoiceCommentRecorder.VoiceRecordListener {
    final ArticleQuestionAnswersActivity activity;

    VoiceRecorderCallback(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordStart() {
        if (activity.commentView != null) {
            activity.commentView.hideInputPanel();
        }
    }

    @Override
    public void onVoiceRecorded(String filePath, int seconds, String replyToId) {
    }

    @Override
    public void onRecordCancelled() {
    }
}
