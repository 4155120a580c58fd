/*
 * Runs when the suggest delay ends. It nulls the activity's handler and runnable references, then
 * calls onSuggestDelayElapsed.
 */
package com.dormevio.zhiyue.android.view.activity;

class SquareSearchClearRunnable implements Runnable {

    final SquareSearchActivity activity;

    SquareSearchClearRunnable(SquareSearchActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        activity.handler = null;
        activity.runnable = null;
        activity.onSuggestDelayElapsed();
    }
}
