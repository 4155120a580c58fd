/*
 * Fetches, caches and launches startup splash ads. fetchAd starts a boot request whose callback
 * passes the returned AppResource to downloadSplash, which loads the scaled image and leaves
 * saving settings and notifying the listener to SplashImageListener. Separate helpers decide
 * whether a third-party splash is configured by reading a semicolon-separated key, taking its
 * second segment as the code id, and start the matching activity.
 */
package com.dormevio.zhiyue.android.view.helper.splash;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ad.wellatro.AdConfig;
import com.dormevio.zhiyue.android.api.model.meta.AppResource;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageSizeCalculator;
import com.dormevio.zhiyue.android.view.activity.SplashAdActivity;
import com.dormevio.zhiyue.android.view.activity.SplashTTAdActivity;
import com.dormevio.zhiyue.android.view.activity.SplashWellaTroAdActivity;

public class SplashAdUtils {

    /**
     * Package-level entry point so the response callback in this package can reach the private
     * downloadSplash.
     */
    static void downloadSplashFromResponse(AppResource appResource, SplashAdListener listener) {
        downloadSplash(appResource, listener);
    }

    /**
     * 获取启动页广告
     */
    public static void fetchAd(Activity activity, SplashAdListener listener) {
        Logger.debug("SplashAdUtils", "GetSplashAd  start ");
        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        // Without a model no request is made and the listener is not called.
        if (model == null) {
            return;
        }
        model.appBoot(activity, new SplashAdResponseCallback(listener));
    }

    /**
     * 下载启动页
     */
    private static void downloadSplash(final AppResource resource, final SplashAdListener listener) {
        Logger.debug("SplashAdUtils", "downloadSplash start");
        // A null resource does nothing and notifies no one.
        if (resource != null) {
            final ZhiyueApplication application = ZhiyueApplication.getInstance();
            String fileName = resource.getSplash();
            // A blank splash name resets the saved splash to an empty name with 640 by 1136 and
            // time 4, and clears the link; the listener is not called on this path.
            if (StringUtils.isBlank(fileName)) {
                application.getUserSettings().saveSplashConfig("", 640, 1136, 4);
                application.getUserSettings().setSplashLink("");
                return;
            }

            // The request URL uses dimensions scaled against the display width in pixels, while
            // the loader gets the resource's own width and height.
            ImageSizeCalculator.ImageSize size = ImageSizeCalculator.scaleByWidth(resource.getSplashWidth(), resource.getSplashHeight(), application.getDisplayMetrics().widthPixels);
            String imgurl = ApiUrls.imageUrl(fileName, size.imageWidth, size.imageHeight);
            ImageLoader.getInstance().loadBitmapSized(application, imgurl, resource.getSplashWidth(), resource.getSplashHeight(), new SplashImageListener(listener, application, resource));
        }
    }

    public static synchronized void showSplashAd(Activity activity, String splashUrl) {
        Logger.debug("SplashAdUtils", "showAd  splash ： " + splashUrl);

        // No activity is started from one that is finishing or destroyed; an empty splashUrl
        // likewise starts nothing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (StringUtils.hasContent(splashUrl)) {
            Logger.debug("SplashAdUtils", "showAd  start SplashAdActivity ");
            SplashAdActivity.start(activity, splashUrl, null, "", "", 2, activity.getIntent().getData());
        }
    }

    public static synchronized boolean showTTAd(final Activity activity) {
        Logger.debug("SplashAdUtils", "showTTAd start");

        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }

        String TTAdStartUpKey = ZhiyueApplication.getInstance().getAdConfigSource().getTtAdStartConfig();
        Logger.debug("SplashAdUtils", "showTTAd TTAdStartUpKey ： " + TTAdStartUpKey);
        if (StringUtils.isBlank(TTAdStartUpKey)) {
            return false;
        }
        // The key must contain ";" and have a non-blank second segment, which becomes the code id.
        // For example, "x;123" yields "123", while "x;" returns false because String.split drops
        // trailing empty strings and leaves one element.
        if (TTAdStartUpKey.contains(";")) {
            String[] arrays = TTAdStartUpKey.split(";");
            if (arrays.length < 2) {
                return false;
            }
            if (StringUtils.isBlank(arrays[1])) {
                return false;
            }

            String codeId = arrays[1];
            if(StringUtils.isBlank(codeId)){
                return false;
            }


            Logger.debug("SplashAdUtils", "showTTAd start SplashTTAdActivity  codeId ： " + codeId);
            SplashTTAdActivity.startForResult(activity, codeId, 2);
            // true tells the caller the splash activity was launched; every other path returns
            // false without launching.
            return true;
        }
        return false;
    }

    /**
     * Applies the same parsing as showTTAd but only reports whether a usable code id exists,
     * without starting anything.
     */
    public static boolean isToutiaoSplash() {
        String TTAdStartUpKey = ZhiyueApplication.getInstance().getAdConfigSource().getTtAdStartConfig();
        Logger.debug("SplashAdUtils", "splashAdisToutiao TTAdStartUpKey ： " + TTAdStartUpKey);
        if (StringUtils.isBlank(TTAdStartUpKey)) {
            return false;
        }
        if (TTAdStartUpKey.contains(";")) {
            String[] arrays = TTAdStartUpKey.split(";");
            if (arrays.length < 2) {
                return false;
            }
            if (StringUtils.isBlank(arrays[1])) {
                return false;
            }
            if (StringUtils.isBlank(arrays[1])) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static void showWellaTroAd(Activity activity, String codeId) {
        Logger.debug("SplashAdUtils", "showYDianAd start SplashYDianAdActivity  codeId ： " + codeId);
        SplashWellaTroAdActivity.startForResult(activity, codeId, 2);
    }


    public static String getWellaTroCodeId(){
        // An unconfigured AdConfig returns an empty string, whereas a blank or malformed key below
        // returns null, so callers must handle both.
        if (!AdConfig.isConfigured()) {
            return "";
        }
        String yDianAdStartUpKey = "";
        // Test mode uses a fixed key instead of the configured one.
        if (AdConfig.testMode) {
            yDianAdStartUpKey = "210304001;210304001";
        } else {
            yDianAdStartUpKey = ZhiyueApplication.getInstance().getAdConfigSource().getWellaTroAd();
        }
        Logger.debug("SplashAdUtils", "splashAdIsWellaTro yDianAdStartUpKey ： " + yDianAdStartUpKey);
        if (StringUtils.isBlank(yDianAdStartUpKey)) {
            return null;
        }
        // Unlike the other parsers, no ";" check is made: a key without one splits into a single
        // element and returns null.
        String[] arrays = yDianAdStartUpKey.split(";");
        if (arrays.length < 2) {
            return null;
        }
        if (StringUtils.isBlank(arrays[1])) {
            return null;
        }


        return arrays[1];
    }

    /**
     * onFailed gets an empty message from the response callback and the load exception's message
     * from SplashImageListener; onSplashReady receives the splash file name after the settings
     * were saved.
     */
    public interface SplashAdListener {
        /**
         * 启动页获取或下载失败
         */
        void onFailed(String msg);

        /**
         * 启动页下载成功，并已保存启动页信息
         */
        void onSplashReady(String splashUrl);
    }

}
