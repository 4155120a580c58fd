/*
 * Re-enables the stored view when run; ViewUtils.disableTemporarily posts it three seconds after
 * disabling the view.
 */
package com.dormevio.zhiyue.android.utils;

import android.view.View;

final class ReenableViewRunnable implements Runnable {
    final View view;

    ReenableViewRunnable(View view) {
        this.view = view;
    }

    public void run() {
        view.setEnabled(true);
    }
}
