/*
 * Hides the activity's failure layout, reaching it through ShowErrorRunnable and its callback;
 * ShowErrorRunnable posts this three seconds after showing it.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class HideErrorRunnable implements Runnable {
    final ShowErrorRunnable showError;

    HideErrorRunnable(ShowErrorRunnable showError) {
        this.showError = showError;
    }

    public void run() {
        showError.callback.activity.failLayout.setVisibility(View.GONE);
    }

}
