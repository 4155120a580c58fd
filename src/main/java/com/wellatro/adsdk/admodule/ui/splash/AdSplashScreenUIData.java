/*
 * Holds resource ids and a flag describing how the splash screen is drawn: logo, skip-button
 * border color and bottom dismissal. It is Serializable so it can be placed in a Bundle.
 */
package com.wellatro.adsdk.admodule.ui.splash;

import com.wellatro.adsdk.R;

import java.io.Serializable;

public class AdSplashScreenUIData implements Serializable {
    private int mSplashLogo;
    private int mSkipBtnBorderColor;
    private boolean mBottomDismiss;

    /**
     * The border color defaults to R.color.ad_splash_skip_bg; the logo stays 0 until setSplashLogo
     * is called.
     */
    public AdSplashScreenUIData() {
        setSkipBtnBorderColor(R.color.ad_splash_skip_bg);
    }

    public int getSplashLogo() {
        return mSplashLogo;
    }

    public int getSkipBtnBorderColor() {
        return mSkipBtnBorderColor;
    }

    /**
     * Returns this so calls can be chained; setBottomDismiss does not.
     */
    public AdSplashScreenUIData setSplashLogo(int resId) {
        mSplashLogo = resId;
        return this;
    }

    public AdSplashScreenUIData setSkipBtnBorderColor(int resId) {
        mSkipBtnBorderColor = resId;
        return this;
    }

    public void setBottomDismiss(boolean bottomDismiss) {
        this.mBottomDismiss = bottomDismiss;
    }

    public boolean getBottomDismiss() {
        return mBottomDismiss;
    }
}
