/*
 * Delayed task that hides the fragment's success message layout; HomeLoadCallback posts it 3000 ms
 * after a home load.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

class HideTopRunnable implements Runnable{
    final HomeLoadCallback outer;

    HideTopRunnable(final HomeLoadCallback homeLoadCallback) {
        this.outer = homeLoadCallback;
    }

    @Override
    public void run() {
        this.outer.outer.successMsgLayout.setVisibility(View.GONE);
    }
}
