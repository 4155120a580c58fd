/*
 * Keeps splash-screen ad configurations in a database and an in-memory cache, picks one to show by
 * weighted random draw, and downloads their image and video files. Database writes are posted to a
 * single background HandlerThread, which init or getDBOpHanlder creates lazily and destroy tears
 * down, so the writes run one at a time in posting order. The first getValid call loads configs
 * from the database into three static lists, and later calls filter those lists by date until
 * clearCurrentConfigs resets them. The startup getters then drop configs whose local files are
 * gone and draw one by probability. SplashImageDownloader fetches the files and records their
 * local paths.
 */
package com.wellatro.adsdk.admodule.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.admodule.AdvertisementModule;
import com.wellatro.adsdk.admodule.db.SplashDbORMUtil;
import com.wellatro.adsdk.admodule.ui.widget.AdResourceDownloadManager;
import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.NetUtil;
import com.wellatro.adsdk.utils.StorageUtil;
import com.wellatro.adsdk.utils.ThreadUtils;
import com.wellatro.adsdk.utils.TimeUtil;
import com.wellatro.adsdk.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class SplashScreenDbUtil {

    public static String TAG = "SplashScreen";
    /**
     * The worker thread and its handler run posted DB tasks one at a time in posting order, except
     * that postAtFrontOfQueue jumps ahead of tasks already waiting.
     */
    private static HandlerThread sDBOpThread;
    private static Handler sDBOpHanlder;
    /**
     * currentConfigs holds every cached config. The non-slide and slide lists hold subsets by
     * screen type, and a type-0 config appears in both.
     */
    private static List<SplashScreenConfig> currentConfigs = new ArrayList<SplashScreenConfig>();
    private static List<SplashScreenConfig> currentNonSlideConfigs = new ArrayList<SplashScreenConfig>();
    private static List<SplashScreenConfig> currentSlideConfigs = new ArrayList<SplashScreenConfig>();
    /**
     * Set once the cache has been filled, even with nothing, so the getValid methods read the
     * lists instead of the database.
     */
    private static boolean sbReadMemCache = false;
    private static boolean sbInited = false;
    public static final int UPDATE_SPLASH_SCREEN_IMAGE = 30;
    /**
     * Delay in milliseconds, 15 seconds, before the deferred check in scheduleSplashImageDownload
     * runs.
     */
    private static final int SPLASH_IMAGE_DOWNLOAD_DELAY = 15000;

    public static void init() {
        // Calling init a second time is a no-op while the worker is set up.
        if (sbInited && sDBOpHanlder != null) {
            return;
        }

        sbInited = true;

        // A thread left alive is reused; a missing or dead one is replaced, since a quit
        // HandlerThread cannot be restarted.
        if (sDBOpThread == null || !sDBOpThread.isAlive()) {
            sDBOpThread = new HandlerThread("splash_db_op");
            sDBOpThread.start();
        }

        // The handler is recreated each time the guard is passed and is bound to the current
        // thread's looper.
        sDBOpHanlder = new Handler(sDBOpThread.getLooper());

        // Each real init discards the memory cache, so the next getValid call reloads from the
        // database.
        clearCurrentConfigs();
    }

    public static void destroy() {
        if (sDBOpHanlder != null) {
            // Tasks posted through this handler but not yet run are removed before the thread
            // quits, so those writes are lost.
            sDBOpHanlder.removeCallbacksAndMessages(null);
            sDBOpHanlder = null;
        }
        if (sDBOpThread != null && sDBOpThread.isAlive()) {
            // quitSafely exists only from API 18, the level above JELLY_BEAN_MR1; older devices
            // fall back to quit.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                sDBOpThread.quitSafely();
            } else {
                sDBOpThread.quit();
            }
            sDBOpThread = null;
        }

        sbInited = false;
    }

    public static Handler getDBOpHanlder() {
        // Lazily restarts the worker after destroy, so callers never get a null handler.
        if (sDBOpHanlder == null) {
            init();
        }
        return sDBOpHanlder;
    }

    /**
     * Utility method to clear the Cached configuration.
     */
    public static void clearCurrentConfigs() {
        currentNonSlideConfigs.clear();
        currentSlideConfigs.clear();
        currentConfigs.clear();
        // Resetting the flag makes the next getValid call reload from the database.
        sbReadMemCache = false;
    }

    /**
     * Utility method to store the Cached configuration.
     */
    public static void addToCurrentConfigs(SplashScreenConfig[] configs) {
        // The flag is set even for null or empty input, so an empty result is cached too and later
        // reads return null until clearCurrentConfigs runs.
        sbReadMemCache = true;
        if (configs != null && configs.length > 0) {
            // Elements must be non-null, since getScreenType is called on each. Entries are
            // appended, not replaced, so two calls without clearing store duplicates. A screen
            // type other than 0, 1 or 2 lands only in currentConfigs.
            for (SplashScreenConfig config : configs) {
                // 0: both kinds, 1: non-slide only, 2: slide only
                if (config.getScreenType() == 0) {
                    currentNonSlideConfigs.add(config);
                    currentSlideConfigs.add(config);
                } else if (config.getScreenType() == 1) {
                    currentNonSlideConfigs.add(config);
                } else if (config.getScreenType() == 2) {
                    currentSlideConfigs.add(config);
                }
                currentConfigs.add(config);
            }
        }
    }

    /**
     * Replaces the stored configs with the given array while reusing files already downloaded. The
     * URL-to-path map is read and the tables dropped on the caller's thread, and only the inserts
     * go to the worker, so the drop happens before any of them. A null or empty array leaves the
     * tables empty.
     */
    public static void updateSplashScreenDB(final SplashScreenConfig[] configs) {

        boolean bValidConfigs = configs != null && configs.length > 0;

        final HashMap<String, String> imgUrlLocalPathMapping = new HashMap<String, String>();
        // The map is captured before the drop, because the drop erases the URL-to-local-path
        // records needed to reuse cached files.
        SplashDbORMUtil.getAllSplashImagesMap(imgUrlLocalPathMapping);

        SplashDbORMUtil.dropAllSplashData();

        if (bValidConfigs) {
            for (final SplashScreenConfig config : configs) {
                // Null entries are skipped, as are type-3 configs on devices below KitKat (API
                // 19).
                if (config == null || (config.getType() == 3
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
                    continue;
                }
                // A config needs an image URL unless it is template 36 with a video URL. An empty
                // image URL with template 36 and a video URL is kept; with any other template it
                // is dropped.
                if (TextUtils.isEmpty(config.getImageUrl()) && !(config.getTemplate() == 36 && !TextUtils.isEmpty(config.getVideoUrl()))) {
                    continue;
                }

                // 命中图片缓存，仅当本地文件存在时启用
                String imgUrl = config.getImageUrl();
                // A map entry whose file has been deleted leaves this config's local path unset.
                if (imgUrlLocalPathMapping.containsKey(imgUrl)) {
                    String localImgPath = imgUrlLocalPathMapping.get(imgUrl);
                    if (isFileExists(localImgPath)) {
                        config.setLocalImageFilePath(localImgPath);
                    }
                }

                // 命中视频缓存
                if (config.getTemplate() == 36 && !TextUtils.isEmpty(config.getVideoUrl())) {
                    String videoUrl = config.getVideoUrl();
                    if (imgUrlLocalPathMapping.containsKey(videoUrl)) {
                        String localVideoPath = imgUrlLocalPathMapping.get(videoUrl);
                        if (isFileExists(localVideoPath)) {
                            config.setVideoLocalPath(localVideoPath);
                        }
                    }
                }

                // Each insert is its own worker task, so the configs are written in array order
                // after this method returns.
                getDBOpHanlder().post(new Runnable() {
                    @Override
                    public void run() {
                        SplashDbORMUtil.insertSplashScreenConfigs(config);
                    }
                });
            }
        }
    }

    public static void loadImageCacheInfo() {
        // Placed at the front of the worker queue, so the cache info loads before any task already
        // waiting.
        getDBOpHanlder().postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                SplashDbORMUtil.loadSplashImageCacheInfo();
            }
        });
    }

    /**
     * Unlike the drop inside updateSplashScreenDB, this drop runs on the worker in queue order.
     */
    public static void dropAllSplashData() {
        getDBOpHanlder().post(new Runnable() {
            @Override
            public void run() {
                SplashDbORMUtil.dropAllSplashData();
            }
        });
    }

    /**
     * With two or more configs, any probability within 1e-6 of zero becomes an equal share; with
     * four configs, a zero entry becomes 0.25. A single config is left as it is.
     */
    private static void checkDisplayProbability(SplashScreenConfig[] configs) {
        if (configs.length <= 1) {
            return;
        }

        double equalProbability = 1.0 / configs.length;
        for (SplashScreenConfig config : configs) {
            if (config.getDisplayProbability() > -1e-6 && config.getDisplayProbability() < 1e-6) {
                // Display probability is 0, replace it with equal probability
                config.setDisplayProbability(equalProbability);
                logLevelSupport();
            }
        }
    }

    public static void downloadSplashImagesIfNecessary() {
        // Returns at once on a 2G network, before init or any cleanup runs.
        if ("2g".equals(NetUtil.getNetTypeString())) {
            // 在2G下不下载闪屏图片
            return;
        }

        // init returns early if the worker is already set up, so here it does not clear the memory
        // cache.
        init();

        // Clear outdated data.
        SplashDbORMUtil.dropOutdatedCacheData();

        // Each non-null config gets its own downloader with no listener, so the downloads only
        // update the stored paths.
        SplashScreenConfig[] configs = SplashDbORMUtil.retrieveSplashConfigNeedImageDownload();

        if (configs != null && configs.length > 0) {
            for (SplashScreenConfig config : configs) {
                if (config == null) {
                    continue;
                }
                SplashImageDownloader downloader = new SplashImageDownloader(config, null);
                downloader.downloadSplashImage();
            }
        }
    }

    /**
     * Any exception from building or checking the file is printed and counts as missing.
     */
    private static boolean isFileExists(String file) {
        try {
            File localFile = new File(file);
            if (localFile.exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Deletes the file at each non-empty value of the map. Exceptions are printed and the loop
     * moves on, and the map itself is not changed.
     */
    private static void clearLocalImages(Map<String, String> map) {

        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String filePath = entry.getValue();
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }

            try {
                File file = new File(filePath);
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps cached configs whose start and end strictly enclose now converted to server time, so a
     * config starting exactly now is not shown yet. Returns null instead of an empty array.
     */
    private static SplashScreenConfig[] filterCacheSplashCouldShow(boolean isSlide) {
        List<SplashScreenConfig> result = new ArrayList<>();
        long today = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        List<SplashScreenConfig> configs = isSlide ? currentSlideConfigs : currentNonSlideConfigs;
        for (SplashScreenConfig config : configs) {
            if (config.getStartTime() < today && config.getEndTime() > today) {
                result.add(config);
            }
        }
        if (result.size() == 0) {
            return null;
        }

        return result.toArray(new SplashScreenConfig[result.size()]);
    }

    /**
     * Picks cached configs that have not ended, where an end equal to now still counts. A config
     * is picked if its local image path, or for template 36 its video path, is not a key of
     * splashImageCache. The result is sorted by descending probability, or null if none is picked.
     */
    private static SplashScreenConfig[] filterCacheSplashNeedDownload() {
        List<SplashScreenConfig> configsNeedDownload = new ArrayList<SplashScreenConfig>();
        long today = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        for (SplashScreenConfig config : currentConfigs) {
            if (config.getEndTime() >= today) {
                // Check whether the cached image is known or not.
                if (!SplashDbORMUtil.splashImageCache.containsKey(config.getLocalImageFilePath())) {
                    configsNeedDownload.add(config);
                } else if (config.getTemplate() == 36 && !SplashDbORMUtil.splashImageCache.containsKey(config.getVideoLocalPath())) {
                    configsNeedDownload.add(config);
                }
            }
        }

        if (configsNeedDownload.size() > 0) {
            // The difference is truncated to int, so probabilities closer than 0.001 compare
            // equal. For 0.5004 and 0.5 the result is (int) 0.4 = 0, and their order is kept
            // because Collections.sort is stable.
            Collections.sort(configsNeedDownload, new Comparator<SplashScreenConfig>() {
                @Override
                public int compare(SplashScreenConfig config1, SplashScreenConfig config2) {
                    // Compare should be reversed order, so here config2 - 1 is used.
                    return (int) (config2.getDisplayProbability() * 1000 - config1.getDisplayProbability() * 1000);
                }
            });
            return configsNeedDownload.toArray(new SplashScreenConfig[configsNeedDownload.size()]);
        }

        return null;
    }

    public static SplashScreenConfig[] getValidNonSlideSplashScreens() {
        if (sbReadMemCache) {
            return filterCacheSplashCouldShow(false);
        } else {
            // Read from db
            SplashScreenConfig[] configs = SplashDbORMUtil.getSplashScreenConfigCouldShow();
            // On the first call the database result fills all three lists, and the non-slide list
            // is returned without the date filter used on later calls.
            addToCurrentConfigs(configs);
            return currentNonSlideConfigs.size() == 0 ? null : currentNonSlideConfigs.toArray(new SplashScreenConfig[currentNonSlideConfigs.size()]);
        }
    }

    public static SplashScreenConfig[] getValidSlideSplashScreens() {
        if (sbReadMemCache) {
            return filterCacheSplashCouldShow(true);
        } else {
            // Read from db
            SplashScreenConfig[] configs = SplashDbORMUtil.getSplashScreenConfigCouldShow();
            // Same loading path as the non-slide getter; whichever getter runs first fills the
            // cache for both.
            addToCurrentConfigs(configs);
            return currentSlideConfigs.size() == 0 ? null : currentSlideConfigs.toArray(new SplashScreenConfig[currentSlideConfigs.size()]);
        }
    }

    /**
     * Returns null when configs is null or no entry has a local file left. Otherwise it makes a
     * weighted draw over the remaining configs, which can still return null when their
     * probabilities sum below 1.0.
     */
    public static SplashScreenConfig getSplashScreenForStartUp(SplashScreenConfig[] configs) {
        SplashScreenConfig config = null;
        ArrayList<SplashScreenConfig> validList = getValidSplashScreenList(configs);
        if (validList != null && validList.size() > 0) {
            // choose one from the valid configuration.
            SplashScreenConfig[] validConfigs = (SplashScreenConfig[]) validList.toArray(new SplashScreenConfig[validList.size()]);
            config = shuffleRandomSplash(validConfigs, false);
        }
        return config;
    }

    /**
     * Same as getSplashScreenForStartUp, but the draw is bounded by the survivors' total, so one
     * is always chosen when that total is positive.
     */
    public static SplashScreenConfig getSlideSplashScreenForStartUp(SplashScreenConfig[] configs) {
        SplashScreenConfig config = null;
        ArrayList<SplashScreenConfig> validList = getValidSplashScreenList(configs);
        if (validList != null && validList.size() > 0) {
            // choose one from the valid configuration.
            SplashScreenConfig[] validConfigs = (SplashScreenConfig[]) validList.toArray(new SplashScreenConfig[validList.size()]);
            config = shuffleRandomSplash(validConfigs, true);
        }
        return config;
    }

    /**
     * Checks each config's files on disk. A missing file has its path cleared in memory at once,
     * and the matching DB update is posted to the worker. A config is kept if its image exists or,
     * for template 36, its video exists. Null input gives null and an empty array gives an empty
     * list.
     */
    private static ArrayList<SplashScreenConfig> getValidSplashScreenList(SplashScreenConfig[] configs) {
        if (configs != null) {
            final int configNumber = configs.length;
            ArrayList<SplashScreenConfig> validSplashScreenList = new ArrayList<SplashScreenConfig>(configs.length);
            if (configNumber > 0) {
                boolean isImageExists;
                boolean isVideoExists;
                for (final SplashScreenConfig config : configs) {
                    isImageExists = true;
                    // Video counts only for template 36; every other template relies on the image
                    // alone.
                    isVideoExists = config.getTemplate() == 36;
                    if (config.getTemplate() == 36 && !isVideoFileExists(config)) {
                        isVideoExists = false;
                        config.setVideoLocalPath(null);
                        getDBOpHanlder().post(new Runnable() {

                            @Override
                            public void run() {

                                SplashDbORMUtil.updateSplashScreenLocalImage(config, true);
                            }

                        });
                    }

                    if (!isImageFileExists(config)) {
                        isImageExists = false;
                        config.setLocalImageFilePath(null);
                        getDBOpHanlder().post(new Runnable() {

                            @Override
                            public void run() {

                                SplashDbORMUtil.updateSplashScreenLocalImage(config, false);
                            }

                        });
                    }

                    if (isImageExists || isVideoExists) {
                        validSplashScreenList.add(config);
                    }
                }

                if (logLevelSupport()) {
                    for (SplashScreenConfig config : validSplashScreenList) {
                    }
                }
            }

            return validSplashScreenList;
        }

        return null;
    }

    public static SplashScreenConfig shuffleRandomSplashFromDb(SplashScreenConfig[] configs) {
        return shuffleRandomSplash(configs, false);
    }

    /**
     * Each probability is scaled by 1000 and truncated to int as it is added, so 0.2 and 0.3 give
     * a total of 500.
     */
    private static SplashScreenConfig shuffleRandomSplash(SplashScreenConfig[] configs, boolean isSlideSplashOnly) {
        SplashScreenConfig config = null;

        final int configNumber = configs.length;
        if (configNumber < 1) {
            return config;
        }

        int totalRandomProbability = 0;
        for (SplashScreenConfig item : configs) {
            totalRandomProbability += item.getDisplayProbability() * 1000;
        }
        // All-zero probabilities return null before nextInt is reached, since a bound of zero
        // would make it throw.
        if (totalRandomProbability == 0) {
            return config;
        }

        // Use 1000 as the random bound, unless only slide splashes are shuffled or the total already reaches 1000.
        int randomBound = 1000;
        // Example with a total of 500: non-slide draws in 0..999, so 0-199 picks the first,
        // 200-499 the second and 500-999 picks none; slide-only draws in 0..499 and always picks
        // one. A total of 1000 or more is the bound in both cases.
        if (isSlideSplashOnly || totalRandomProbability >= 1000) {
            randomBound = totalRandomProbability;
        }

        StringBuilder probabilities = new StringBuilder();
        if (logLevelSupport()) {
            for (SplashScreenConfig item : configs) {
                probabilities.append("[aid=");
                probabilities.append(item.getAid());
                probabilities.append(", probability=");
                probabilities.append(item.getDisplayProbability());
                probabilities.append("]\t");
            }
        }

        int random = new Random().nextInt(randomBound);
        int temp = 0;
        // Walks the cumulative sums in array order and takes the first config whose running total
        // exceeds the random number.
        for (SplashScreenConfig item : configs) {
            temp += item.getDisplayProbability() * 1000;
            if (temp > random) {
                config = item;
                break;
            }
        }

        if (config != null) {
            LogUtils.d("AdvertisementLog", "Random number = " + random + ". Show splash aid = " + config.getAid());
        } else {
            LogUtils.d("AdvertisementLog", "Random number = " + random + ". No splash shown.");
        }

        return config;
    }

    /**
     * A null or empty path counts as missing without touching the disk.
     */
    private static boolean isImageFileExists(SplashScreenConfig config) {
        if (TextUtils.isEmpty(config.getLocalImageFilePath())) {
            return false;
        }
        File file = new File(config.getLocalImageFilePath());
        return file.exists();
    }

    private static boolean isVideoFileExists(SplashScreenConfig config) {
        if (TextUtils.isEmpty(config.getVideoLocalPath())) {
            return false;
        }
        File video = new File(config.getVideoLocalPath());
        return video.exists();
    }

    /**
     * Inclusive at both ends: true when start <= now <= end, with start and end passed through
     * convertToServerTimeMillis and now taken from the device clock.
     */
    public static boolean isSplashDateValid(SplashScreenConfig config) {
        long currentTime = System.currentTimeMillis();
        long start = TimeUtil.convertToServerTimeMillis(config.getStartTime());
        long end = TimeUtil.convertToServerTimeMillis(config.getEndTime());

        if (start <= currentTime && currentTime <= end) {
            return true;
        }

        return false;
    }

    /**
     * Only resets the module's update flag and, 15 seconds later on the UI thread, sets it if
     * nothing has set it in the meantime; no download starts here.
     */
    public static void scheduleSplashImageDownload() {
        Log.v("AdvertisementLog", "scheduleSplashImageDownload");
        AdvertisementModule.getInstance().resetHasUpdateSplashScreen();
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (AdvertisementModule.getInstance().hasNoUpdateSplashScreen()) {
                    AdvertisementModule.getInstance().setHasUpdateSplashScreen();
                }
            }
        }, SPLASH_IMAGE_DOWNLOAD_DELAY);
    }

    /**
     * Fetches one config's image and, for template 36, its video. Each finished download writes
     * its local path to the config and, through the worker, to the database. The optional listener
     * hears about each finished or failed resource.
     */
    public static class SplashImageDownloader {

        SplashScreenConfig mConfig = null;
        SplashImageDownloadListener mListener;

        public SplashImageDownloader(SplashScreenConfig config, SplashImageDownloadListener listener) {
            mConfig = config;
            mListener = listener;
        }

        public void downloadSplashImage() {

            // The image is queued first. An empty URL is skipped, so a template-36 config with
            // only a video URL queues just the video.
            putIntoDownloadQueue(mConfig.getImageUrl(), false);

            if (mConfig.getTemplate() == 36) {
                //将视频资源也放进去下载
                putIntoDownloadQueue(mConfig.getVideoUrl(), true);
            }
        }

        private void putIntoDownloadQueue(String resourceUrl, boolean isVideo) {
            if (TextUtils.isEmpty(resourceUrl)) {
                return;
            }
            // The target path depends only on the URL, so the same URL always maps to the same
            // cache file.
            String imgPath = getCacheImageFilePath(resourceUrl, isVideo);
            Log.v("AdvertisementLog", "downloadSplashImage : " + resourceUrl);
            AdResourceDownloadManager.AdResourceDownloadListener listener = new AdResourceDownloadManager.AdResourceDownloadListener() {
                @Override
                public void onDownloadFinished(String imageUri, String localPath) {
                    // For any template other than 36 every finish is treated as the image. For
                    // template 36 the finished URI decides whether the image path or the video
                    // path is recorded.
                    if (mConfig.getTemplate() != 36 || imageUri.equals(mConfig.getImageUrl())) {
                        // Update the database
                        mConfig.setLocalImageFilePath(localPath);
                        SplashScreenDbUtil.getDBOpHanlder().post(new Runnable() {
                            @Override
                            public void run() {
                                // The debug message is posted to the UI thread only when the DB
                                // update reports success and debug logging is on.
                                if (SplashDbORMUtil.updateSplashScreenLocalImage(mConfig, false)) {
                                    if (LogUtils.isDebug()) {
                                        try {
                                            ThreadUtils.post2UI(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.v("AdvertisementLog", AdvertisementModule.getInstance().getApplicationContext().getResources()
                                                            .getString(R.string.ad_debug_msg_download_splash_complete, "aid=" + mConfig.getAid() + ", from:" + mConfig.getAdsFrom()));
                                                }
                                            });
                                        } catch (Exception e) {
                                            Log.e("AdvertisementLog", "Cannot show toast.");
                                        }
                                    }
                                }
                            }
                        });
                    } else if (mConfig.getTemplate() == 36 && mConfig.getVideoUrl().equals(imageUri)) {
                        // Update the database
                        mConfig.setVideoLocalPath(localPath);
                        SplashScreenDbUtil.getDBOpHanlder().post(new Runnable() {
                            @Override
                            public void run() {
                                if (SplashDbORMUtil.updateSplashScreenLocalImage(mConfig, true)) {
                                    if (LogUtils.isDebug()) {
                                        try {
                                            ThreadUtils.post2UI(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.v("AdvertisementLog", AdvertisementModule.getInstance().getApplicationContext().getResources()
                                                            .getString(R.string.ad_debug_msg_download_splash_complete, "aid=" + mConfig.getAid() + ", from:" + mConfig.getAdsFrom()));
                                                }
                                            });
                                        } catch (Exception e) {
                                            Log.e("AdvertisementLog", "Cannot show toast.");
                                        }
                                    }
                                }

                            }
                        });
                    }

                    // Called once per finished resource, so a template-36 config with both URLs
                    // can notify the listener twice.
                    if (mListener != null) {
                        mListener.onDownloadFinished();
                    }
                }

                @Override
                public void onDownloadFailed(String imageUri) {
                    if (mListener != null) {
                        mListener.onDownloadFailed();
                    }

                    // When debug logging is on, a failure also shows a long toast on the UI
                    // thread.
                    if (LogUtils.isDebug()) {
                        ThreadUtils.post2UI(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong(AdvertisementModule.getInstance().getApplicationContext(), "闪屏下载出错");
                                Log.v("AdvertisementLog", "闪屏下载出错");
                            }
                        });
                    }
                }
            };

            // Images go through enqueueDownloadRequest and videos through
            // enqueueWifiDownloadRequest.
            if(!isVideo) {
                AdResourceDownloadManager.getInstance().enqueueDownloadRequest(resourceUrl, imgPath, listener);
            } else {
                AdResourceDownloadManager.getInstance().enqueueWifiDownloadRequest(resourceUrl, imgPath, listener);
            }
        }

        private String getCacheImageFilePath(String url, boolean isVideo) {
            // For an image URL whose digest name is D, the file is splash/D under the image cache
            // path; its video is splash/D.mp4.
            String fileNameHashValue = StorageUtil.getImageDigestName(url, 0, null);
            String cacheFilePath = StorageUtil.getImageCachePath() + "/splash";
            return cacheFilePath + "/" + fileNameHashValue + (isVideo ? ".mp4" : "");
        }
    }

    /**
     * Both callbacks take no arguments, so a listener cannot tell which resource finished or
     * failed.
     */
    public interface SplashImageDownloadListener {

        void onDownloadFailed();

        void onDownloadFinished();
    }

    private static void showDebugMessage(int resId, String message) {
    }

    private static boolean logLevelSupport() {
        return false;
    }

    public static void deleteSpecificMateriel(final String localPath) {
        // A null or empty path is ignored. Otherwise the delete runs on the worker after any tasks
        // already queued.
        if (!TextUtils.isEmpty(localPath)) {
            getDBOpHanlder().post(new Runnable() {

                @Override
                public void run() {

                    SplashDbORMUtil.deleteProblematicMateriel(localPath);
                }

            });
        }
    }

    /**
     * Session splash screens are not shown; always returns -1.
     */
    public static int showSessionSplashScreen(Context context) {
        return -1;
    }

}
