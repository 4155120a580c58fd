/*
 * When run, asks SplashAdUtils to show the TT splash ad on the splash activity's Activity and does
 * nothing else.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.helper.splash.SplashAdUtils;

class PermissionRequestRunnable implements Runnable {

    final SplashActivityBase activity;

    PermissionRequestRunnable(SplashActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashAdUtils.showTTAd(activity.getActivity());
    }
}
