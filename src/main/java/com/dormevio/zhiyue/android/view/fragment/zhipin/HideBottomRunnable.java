/*
 * Delayed task that hides the fragment's failure message layout; HomeLoadCallback posts it 3000 ms
 * after a failed reload.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

class HideBottomRunnable implements Runnable {
    final HomeLoadCallback outer;

    HideBottomRunnable(final HomeLoadCallback homeLoadCallback) {
        this.outer = homeLoadCallback;
    }

    @Override
    public void run() {
        this.outer.outer.failedMsgLayout.setVisibility(View.GONE);
    }
}
