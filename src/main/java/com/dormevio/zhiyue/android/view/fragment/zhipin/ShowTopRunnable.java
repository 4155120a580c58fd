/*
 * Delayed task that raises the success message layout to the front and shows it; HomeLoadCallback
 * posts it 600 ms after a home load.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

class ShowTopRunnable implements Runnable {
    final HomeLoadCallback outer;

    ShowTopRunnable(final HomeLoadCallback homeLoadCallback) {
        this.outer = homeLoadCallback;
    }

    @Override
    public void run() {
        this.outer.outer.successMsgLayout.bringToFront();
        this.outer.outer.successMsgLayout.setVisibility(View.VISIBLE);
    }
}
