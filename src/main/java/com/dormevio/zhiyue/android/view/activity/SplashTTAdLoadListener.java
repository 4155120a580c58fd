/*
 * Handles the result of a splash ad request for SplashTTAdActivity, and every outcome sets the
 * activity's adShown flag. Errors, timeouts and a null ad send the user on to the main activity. A
 * loaded ad has its view placed in the splash container, or leads to the main activity if it has
 * no view. Interaction and download listeners receive this object so they can reach the activity
 * through its field.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dormevio.zhiyue.android.utils.Logger;

class SplashTTAdLoadListener implements TTAdNative.SplashAdListener {

    final SplashTTAdActivity activity;

    SplashTTAdLoadListener(SplashTTAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        Logger.debug("SplashTTAdActivity", s);
        // Marks the ad flow as finished before leaving, whatever the error code.
        activity.adShown = true;
        activity.showToast(s);
        activity.goToMainActivity();
    }

    @Override
    public void onTimeout() {
        activity.adShown = true;
        activity.showToast("开屏广告加载超时");
        activity.goToMainActivity();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        activity.showToast("开屏广告请求成功");
        activity.adShown = true;
        // Drops all pending callbacks and messages on the activity's handler, so delayed work
        // queued there does not run once an ad has arrived.
        activity.handler.removeCallbacksAndMessages(null);
        if (ad == null) {
            activity.showToast("onSplashAdLoad ad == null");
            activity.goToMainActivity();
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        if (view != null) {
            // Existing children are removed first so only the ad view is shown in the container.
            activity.splashContainer.removeAllViews();
            activity.splashContainer.addView(view);
        } else {
            activity.showToast("onSplashAdLoad view == null");
            activity.goToMainActivity();
        }

        ad.setSplashInteractionListener(new SplashTTInteractionListener(this));
        // A download listener is attached only for download-type ads; other interaction types get
        // just the interaction listener.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(new SplashTTDownloadListener(this));
        }
    }
}
