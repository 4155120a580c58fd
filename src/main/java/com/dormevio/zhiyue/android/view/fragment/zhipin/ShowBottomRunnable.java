/*
 * Delayed task that raises the failure message layout above its siblings and shows it;
 * HomeLoadCallback posts it 600 ms after a failed reload.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

class ShowBottomRunnable implements Runnable {
    final HomeLoadCallback outer;

    ShowBottomRunnable(final HomeLoadCallback homeLoadCallback) {
        this.outer = homeLoadCallback;
    }

    @Override
    public void run() {
        // The layout is brought to the front before it becomes visible, so other views cannot
        // cover it.
        this.outer.outer.failedMsgLayout.bringToFront();
        this.outer.outer.failedMsgLayout.setVisibility(View.VISIBLE);
    }
}
