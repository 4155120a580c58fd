/*
 * Fires the delayed tips query after clearing the activity's handler and runnable, which lets
 * scheduleTipsQuery post a new one.
 */
package com.dormevio.zhiyue.android.view.activity.search;

class DelayedTipsRunnable implements Runnable {

    final NewSearchActivity activity;

    DelayedTipsRunnable(NewSearchActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        activity.handler = null;
        activity.runnable = null;
        activity.queryTips();
    }
}
