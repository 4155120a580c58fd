/*
 * Finishes the splash ad activity, reached through the click listener and its link callback, when
 * the page opened from the ad closes.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.commen.LinkRouter;

class SplashAdCloseCallback implements LinkRouter.CloseCallback {

    final SplashAdClickListener parent;

    SplashAdCloseCallback(SplashAdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClose() {
        parent.parent.activity.finish();
    }
}
