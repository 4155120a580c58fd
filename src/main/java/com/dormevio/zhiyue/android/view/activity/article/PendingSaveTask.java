package com.dormevio.zhiyue.android.view.activity.article;

import android.os.AsyncTask;

/**
 * Sends the star (collect) state the user left on the question (pendingFlag) once the screen is gone;
 * a failure is dropped.
 */
class PendingSaveTask extends AsyncTask<Void, Void, Void> {
    final ArticleQuestionAnswersActivity activity;

    PendingSaveTask(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            activity.zhiyueModel.starArtcle(activity.article, activity.pendingFlag, false);
        } catch (Exception e) {
            // ignore
        }
        return null;
    }
}
