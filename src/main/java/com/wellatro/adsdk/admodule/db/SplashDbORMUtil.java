package com.wellatro.adsdk.admodule.db;

import android.text.TextUtils;

import com.wellatro.adsdk.data.DaoMaster;
import com.wellatro.adsdk.data.DaoSession;
import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.data.SplashScreenConfigDao;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.adsdk.utils.TimeUtil;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stored splash configs (greenDAO table SPLASH_SCREEN_CONFIG) and the local files they
 * point at. Called on SplashScreenDbUtil's DB thread, and at startup on the main thread.
 */
public class SplashDbORMUtil {
    private static final String DB_NAME = "yd_splash.db";

    /**
     * Local paths of the splash images and videos found on disk by loadSplashImageCacheInfo.
     */
    public static final Map<String, Boolean> splashImageCache = new ConcurrentHashMap<>();

    private static DaoSession sDaoSession;

    private static synchronized SplashScreenConfigDao getDao() {
        if (sDaoSession == null) {
            sDaoSession = DaoMaster.newDevSession(ContextUtil.getApplicationContext(), DB_NAME);
        }
        return sDaoSession.getSplashScreenConfigDao();
    }

    private static List<SplashScreenConfig> loadAll() {
        return getDao().queryBuilder().list();
    }

    private static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Fills the map with image url -> local image path and video url -> local video path of the
     * stored configs that have one.
     */
    public static void getAllSplashImagesMap(Map<String, String> map) {
        for (SplashScreenConfig config : loadAll()) {
            if (!TextUtils.isEmpty(config.getImageUrl()) && !TextUtils.isEmpty(config.getLocalImageFilePath())) {
                map.put(config.getImageUrl(), config.getLocalImageFilePath());
            }
            if (!TextUtils.isEmpty(config.getVideoUrl()) && !TextUtils.isEmpty(config.getVideoLocalPath())) {
                map.put(config.getVideoUrl(), config.getVideoLocalPath());
            }
        }
    }

    public static void dropAllSplashData() {
        getDao().deleteAll();
    }

    public static void insertSplashScreenConfigs(SplashScreenConfig config) {
        getDao().insert(config);
    }

    /**
     * Marks the stored configs whose files exist as cached.
     */
    public static void loadSplashImageCacheInfo() {
        splashImageCache.clear();
        for (SplashScreenConfig config : loadAll()) {
            if (fileExists(config.getLocalImageFilePath())) {
                splashImageCache.put(config.getLocalImageFilePath(), true);
            }
            if (fileExists(config.getVideoLocalPath())) {
                splashImageCache.put(config.getVideoLocalPath(), true);
            }
        }
    }

    /**
     * Deletes the configs that ended before now (server time).
     */
    public static void dropOutdatedCacheData() {
        long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        getDao().queryBuilder().where(SplashScreenConfigDao.Properties.EndTime.lt(now))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Configs not yet ended whose image, or template 36 video, has no local file; null when none.
     */
    public static SplashScreenConfig[] retrieveSplashConfigNeedImageDownload() {
        long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        List<SplashScreenConfig> configs = getDao().queryBuilder()
                .where(SplashScreenConfigDao.Properties.EndTime.ge(now)).list();
        for (int i = configs.size() - 1; i >= 0; i--) {
            SplashScreenConfig config = configs.get(i);
            boolean needImage = !TextUtils.isEmpty(config.getImageUrl()) && !fileExists(config.getLocalImageFilePath());
            boolean needVideo = config.getTemplate() == 36 && !TextUtils.isEmpty(config.getVideoUrl()) && !fileExists(config.getVideoLocalPath());
            if (!needImage && !needVideo) {
                configs.remove(i);
            }
        }
        return configs.isEmpty() ? null : configs.toArray(new SplashScreenConfig[configs.size()]);
    }

    /**
     * Configs whose time window holds now (server time); null when none.
     */
    public static SplashScreenConfig[] getSplashScreenConfigCouldShow() {
        long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        List<SplashScreenConfig> configs = getDao().queryBuilder()
                .where(SplashScreenConfigDao.Properties.StartTime.le(now), SplashScreenConfigDao.Properties.EndTime.ge(now))
                .list();
        return configs.isEmpty() ? null : configs.toArray(new SplashScreenConfig[configs.size()]);
    }

    /**
     * Stores the config's local image path, or its video path when isVideo; false when the config
     * is not stored.
     */
    public static boolean updateSplashScreenLocalImage(SplashScreenConfig config, boolean isVideo) {
        if (config.getColId() == null) {
            return false;
        }
        SplashScreenConfig stored = getDao().load(config.getColId());
        if (stored == null) {
            return false;
        }
        if (isVideo) {
            stored.setVideoLocalPath(config.getVideoLocalPath());
        } else {
            stored.setLocalImageFilePath(config.getLocalImageFilePath());
        }
        getDao().update(stored);
        return true;
    }

    /**
     * Deletes the file and every config that shows it.
     */
    public static void deleteProblematicMateriel(String localPath) {
        getDao().queryBuilder().whereOr(SplashScreenConfigDao.Properties.LocalImageFilePath.eq(localPath),
                SplashScreenConfigDao.Properties.VideoLocalPath.eq(localPath))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        splashImageCache.remove(localPath);
        new File(localPath).delete();
    }
}
