/*
 * isInvalidTemplate accepts only templates 6, 16 and 96 and reports any other value as invalid.
 */
package com.wellatro.adsdk.admodule.ui.splash.helper;

import com.wellatro.adsdk.data.SplashScreenConfig;

public class SplashScreenHelper {

    public static boolean isInvalidTemplate(SplashScreenConfig config) {
        return (config.getTemplate() != 6 &&
                config.getTemplate() != 16 &&
                config.getTemplate() != 96);
    }

}
