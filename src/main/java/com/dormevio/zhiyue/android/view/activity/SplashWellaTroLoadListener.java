/*
 * Receives the load result of a splash ad for SplashWellaTroAdActivity. On error it logs, toasts
 * the message and goes to the main activity. On success it queues the delayed message, attaches
 * SplashWellaTroAdListener and shows the ad.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.widget.Toast;

import com.dormevio.zhiyue.android.utils.Logger;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDSplashAd;

class SplashWellaTroLoadListener implements YDAd.SplashAdLoadListener {

    final SplashWellaTroAdActivity activity;

    SplashWellaTroLoadListener(SplashWellaTroAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Logger.info("SplashWellaTroAdActivity", "onError " + errorCode + " " + errorMsg);
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        activity.goToMainActivity();
    }

    @Override
    public void onSplashAdLoad(YDSplashAd wellatroAd) {
        Logger.info("SplashWellaTroAdActivity", "onSplashAdLoad");

        // Clears the handler, then queues message 1 for 3000 ms later.
        // SplashWellaTroAdListener.onAdShow clears it again once the ad appears.
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.sendEmptyMessageDelayed(1, 3000);
        // The listener is set before showAd so events raised while the ad is shown reach
        // SplashWellaTroAdListener. Because the delayed message is queued earlier, its
        // cancellation in onAdShow always finds it.
        wellatroAd.setListener(new SplashWellaTroAdListener(this));
		wellatroAd.showAd();
    }
}
