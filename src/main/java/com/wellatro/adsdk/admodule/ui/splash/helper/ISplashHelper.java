/*
 * Callback that the splash feed ad view calls when its container is clicked.
 */
package com.wellatro.adsdk.admodule.ui.splash.helper;

public interface ISplashHelper {
	void clickLaunchActivity();
}
