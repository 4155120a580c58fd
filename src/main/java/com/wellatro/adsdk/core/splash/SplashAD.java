package com.wellatro.adsdk.core.splash;

import android.app.Activity;

import com.wellatro.adsdk.admodule.ui.splash.LaunchScreenDelegate;
import com.wellatro.adsdk.admodule.ui.splash.LaunchScreenStateHandler;

/**
 * A splash ad of one position, shown in a container of the activity. Loading runs the launch
 * screen state machine: the bid request, the stored splash configs and the image download; the
 * listener hears onAdLoaded when an ad can be shown, or onADFail.
 */
public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final int adContainerRes;
    private final SplashADListener listener;
    private LaunchScreenStateHandler stateHandler;

    private SplashAD(Builder builder) {
        activity = builder.activity;
        posId = builder.posId;
        adContainerRes = builder.adContainerRes;
        listener = builder.listener;
    }

    private void load() {
        stateHandler = new LaunchScreenStateHandler(activity, adContainerRes);
        stateHandler.setSplashADListener(listener);
        stateHandler.setLaunchScreenFinishListener(new LaunchScreenDelegate.LaunchScreenFinishListener() {
            @Override
            public void onSplashFinished() {
            }

            @Override
            public void onSplashLoaded() {
                listener.onAdLoaded(SplashAD.this);
            }
        });
        // The position goes to the bid request as its scene.
        stateHandler.checkLaunchScreen(posId);
    }

    /**
     * Shows the loaded ad in the container.
     */
    public void show() {
        stateHandler.showAd();
    }

    public static class Builder {
        private Activity activity;
        private String posId;
        private int adContainerRes;
        private SplashADListener listener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public Builder setAdContainerRes(int adContainerRes) {
            this.adContainerRes = adContainerRes;
            return this;
        }

        public Builder setSplashADListener(SplashADListener listener) {
            this.listener = listener;
            return this;
        }

        public SplashAD loadAd() {
            SplashAD splashAD = new SplashAD(this);
            splashAD.load();
            return splashAD;
        }
    }
}
