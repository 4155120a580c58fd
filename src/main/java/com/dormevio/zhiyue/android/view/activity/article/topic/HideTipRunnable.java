/*
 * Hides the activity's success layout, reaching it through ShowTipRunnable and its callback;
 * ShowTipRunnable posts this three seconds after showing it.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class HideTipRunnable implements Runnable {
    final ShowTipRunnable showTip;

    HideTipRunnable(ShowTipRunnable showTip) {
        this.showTip = showTip;
    }

    public void run() {
        showTip.callback.activity.successLayout.setVisibility(View.GONE);
    }

}
