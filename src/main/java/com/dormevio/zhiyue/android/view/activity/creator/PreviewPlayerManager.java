/*
 * Static front end over a shared video preloader for feed lists. init configures the preloader and
 * empties its cache. preloadVideos records each feed item's first MP4 URL in a caller-owned
 * SparseArray keyed by list position. preloadOnScroll then preloads up to three recorded URLs on
 * one side of the visible position. Only preloadVideos is gated by check.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.wellatro.ftvideopreloader.PreloaderConfig;
import com.wellatro.ftvideopreloader.VideoPreloader;
import com.wellatro.ftvideopreloader.PreloaderHolder;
import com.wellatro.ftvideopreloader.SizeLimit;

import java.util.List;

public class PreviewPlayerManager {
    /**
     * preloadOnScroll compares its lastVisible argument with this value to choose a scan
     * direction. Nothing in this class updates it.
     */
    public static int firstVisiblePosition = 0;

    public static void init(Context context) {
        //初始化
        VideoPreloader.companion.setShowLog(true);
        VideoPreloader.init(context);

        PreloaderConfig config = new PreloaderConfig.Builder(context)
                .setVideoCache(new SizeLimit(300L * 1024L))
                .build();

        PreloaderHolder.getInstance().reconfigure(config);

        // Clearing right after reconfiguring means each init starts with an empty cache.
        clearAll();
    }

    public static void preloadVideos(boolean refresh,SparseArray<String> mp4SparseArray, List<MixFeedItemBvo> dataItemList, int firstVisible) {
        if (!check()) return;
        // A refresh drops all recorded URLs and restarts keys at 0. Otherwise keys start at
        // firstVisible, so firstVisible 20 and index 3 give key 23, and a repeated key overwrites
        // the earlier URL.
        if (refresh) {
            mp4SparseArray.clear();
            Logger.info("preload","mp4SparseArray clear");
            firstVisible=0;
        }
        for (int i = 0; i < dataItemList.size(); i++) {
            // Items without a subject, article or video list are skipped, which leaves gaps in the
            // keys. Only the first video of each item is recorded.
            if (dataItemList.get(i) != null && dataItemList.get(i).getSubject() != null && dataItemList.get(i).getSubject().getArticleBvo() != null && dataItemList.get(i).getSubject().getArticleBvo().getVideos() != null) {
                if (dataItemList.get(i).getSubject().getArticleBvo().getVideos().size() > 0) {
                    int p=firstVisible + i;
                    Logger.info("preload",p+":"+dataItemList.get(i).getSubject().getArticleBvo().getVideos().get(0).getMp4());
                    mp4SparseArray.put(p, dataItemList.get(i).getSubject().getArticleBvo().getVideos().get(0).getMp4());
                }
            }
        }
        // SparseArray orders values by ascending key, so after a refresh the two lowest-key URLs
        // are preloaded at once.
        if (refresh) {
            if(mp4SparseArray.size()>0) {
                preloadUrl(mp4SparseArray.valueAt(0));
            }
            if(mp4SparseArray.size()>1) {
                preloadUrl(mp4SparseArray.valueAt(1));
            }
        }
    }

    /**
     * Returns false when the VideoPreloadOff switch is "1" or there is no network, and true on
     * Wi-Fi. On any other network it returns true only if MobileVideoPreload is "1".
     */
    public static boolean check() {
        // 服务端开关
        if(TextUtils.equals(ZhiyueApplication.getInstance().getZhiyueModel().getAppConfig().getVideoPreloadOff(), "1")) {
            Logger.info("preload", "预缓存功能关闭");
            return false;
        }

        if(!ZhiyueApplication.getInstance().getSystemManagers().isNetworkAvailable()){
            Logger.info("preload","无网络");
            return false;
        }

        if(ZhiyueApplication.getInstance().getSystemManagers().isWifiConnected()){
            Logger.info("preload","wifi网络");
            return true;
        }
        // 非wifi网络时 服务端开关
        if(TextUtils.equals(ZhiyueApplication.getInstance().getZhiyueModel().getAppConfig().getMobileVideoPreload(), "1")) {
            return true;
        } else {
            return false;
        }
    }

    public static void preloadOnScroll(int lastVisible, SparseArray<String> mp4SparseArray,int firstVisible) {
        int count = 0;
        // Keys are scanned in ascending order, preloading the first three that are greater than
        // firstVisible + 1. For example, firstVisible 5 with keys 2, 6, 7, 9, 12 preloads 7, 9 and
        // 12.
        if (lastVisible == firstVisiblePosition) {
            Logger.info("preload", "Up_firstVisible " + firstVisible);
            for (int i = 0; i < mp4SparseArray.size(); i++) {
                if (count == 3) break;
                if (mp4SparseArray.keyAt(i) > firstVisible + 1) {
                    Logger.info("preload", "Up_firstVisible videoCache " + mp4SparseArray.keyAt(i) + " " + mp4SparseArray.valueAt(i));
                    preloadUrl(mp4SparseArray.valueAt(i));
                    count++;
                }
            }
        } else {
            Logger.info("preload", "Down_firstVisible " + firstVisible);
            // Keys are scanned in descending order, preloading up to three below firstVisible + 1.
            // For example, firstVisible 5 with keys 1, 3, 4, 5, 9 preloads 5, 4 and 3.
            for (int i = mp4SparseArray.size() - 1; i > 0; i--) {
                if (count == 3) break;
                if (mp4SparseArray.keyAt(i) < firstVisible + 1) {
                    Logger.info("preload", "Down_firstVisible videoCache " + mp4SparseArray.keyAt(i) + " " + mp4SparseArray.valueAt(i));
                    preloadUrl(mp4SparseArray.valueAt(i));
                    count++;
                }
            }
        }
    }


    /**
     * Maps a source URL to the preloader's proxy URL for it.
     */
    public static String getCachedPath(String url) {
        return PreloaderHolder.getInstance().getProxyUrl(url);
    }


    public static void preloadUrl(String sourceUrl) {
        PreloaderHolder.getInstance().preload(sourceUrl, null);
    }

    public static void clearAll() {
        PreloaderHolder.getInstance().clearCache();
    }

    public static void stopAll() {
        PreloaderHolder.getInstance().stopAll();
    }
}
