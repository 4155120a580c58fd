/*
 * Keeps article details in two tiers: a process-wide map keyed by the bare item id, and a disk
 * cache in the app cache directory keyed by a prefixed id. setArticleDetail writes to memory at
 * once and to disk on a new thread. getArticleDetail reads memory first and falls back to disk,
 * and getArticle turns the result into an Article. Constructing an instance opens the disk cache
 * and starts a background check that empties the disk tier at most once per 24 hours.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ArticleDetailCacheUtils {

    private ZhiyueApplication application;
    DiskCache cache = null;
    /**
     * Static, so every instance shares one map. The field is volatile so the double-checked
     * creation in getMemoryCache publishes the map only once. Nothing in this class removes
     * entries, so the daily clear only affects the disk tier.
     */
    private static volatile Map<String, VoArticleDetail> memoryCache = null;

    private static Map<String, VoArticleDetail> getMemoryCache(){
        if(memoryCache==null) {
            synchronized (ArticleDetailCacheUtils.class){
                if(memoryCache==null) {
                    memoryCache = new ConcurrentHashMap<String, VoArticleDetail>();
                }
            }
        }
        return memoryCache;
    }

    /**
     * If opening the disk cache throws, the error is logged and cache stays null. Later disk reads
     * and writes then fail inside their own try blocks and are logged, and reads return null. The
     * memory tier still works.
     */
    public ArticleDetailCacheUtils() {
        try {
            if (application == null) {
                application = ZhiyueApplication.getInstance();
            }
            cache = DiskCache.open(new File(application.getCacheDir(),"ArticleDetailCache"), 10*1000*1000, Integer.MAX_VALUE);
            clearCache();
        }catch (Exception e){
            Logger.errorWithThrowable("ArticleDetailCacheUtils","ArticleDetailCacheUtils error ", e);
        }
    }

    private void clearCache(){
        new Thread(()->{
            clearExpiredCache();
        }).start();
    }

    // Clears the disk cache at most once a day
    private void clearExpiredCache(){
        try {
            long lastClear =application.getUserSettings().getArticleDetailCacheLastClearTime();
            if (lastClear > 0) {
                // One day is 86,400,000 ms. With lastClear at T, a run at T+3h returns here, while
                // a run at T+25h records the new time and clears. The time is written before
                // clear(), so a failing clear still waits a day before the next attempt.
                if (System.currentTimeMillis() - lastClear < 1000*60*60*24) {
                    return;
                }
                application.getUserSettings().setArticleDetailCacheLastClearTime(System.currentTimeMillis());
                cache.clear();
            } else {
                application.getUserSettings().setArticleDetailCacheLastClearTime(System.currentTimeMillis());
            }
        }catch (Exception e){
            Logger.errorWithThrowable("ArticleDetailCacheUtils","saveVoArticleDetail Thread error ", e);
        }
    }

    /**
     * Disk keys carry this prefix, so item 123 is stored as ArticleDetail_123, while the memory
     * map uses the bare id. Both lookups start from the same id.
     */
    private static String buildCacheKey(String itemId){
        return "ArticleDetail_"+itemId;
    }

    private void saveDetailAsync(VoArticleDetail voArticleDetail){
        if(voArticleDetail == null){
            return;
        }
        final String keyStr = buildCacheKey(voArticleDetail.getItemId());
        new Thread(()->{
            saveDetail(keyStr,voArticleDetail);
        }).start();
    }

    private void saveDetail(String keyStr,VoArticleDetail voArticleDetail){
        try {
            cache.putObject(keyStr,voArticleDetail);
        }catch (Exception e){
            Logger.errorWithThrowable("ArticleDetailCacheUtils","saveVoArticleDetail Thread error ", e);
        }
    }

    private VoArticleDetail loadDetailFromCache(String itemId) {
        try {
            if (StringUtils.isBlank(itemId)) {
                return null;
            }
            String keyStr = buildCacheKey(itemId);
            return (VoArticleDetail) cache.getObject(keyStr);
        }catch (Exception e){
            Logger.errorWithThrowable("ArticleDetailCacheUtils", "loadArticleDetail error ", e);
            return null;
        }
    }

    public synchronized void setArticleDetail(VoArticleDetail voArticleDetail){
        if(voArticleDetail==null){
            return;
        }
        try {
            // The memory put happens before the disk write thread starts, so a read right after
            // this call is served from memory. ConcurrentHashMap rejects a null key, so a detail
            // with no item id throws here and is logged. Such a detail is not written to disk
            // either.
            getMemoryCache().put(voArticleDetail.getItemId(),voArticleDetail);
            saveDetailAsync(voArticleDetail);
        }catch (Exception e){
            Logger.errorWithThrowable("ArticleDetailCacheUtils","setArticleDetail error ", e);
        }
    }

    public VoArticleDetail getArticleDetail(String itemId) {
        try {
            if (StringUtils.isBlank(itemId)) {
                return null;
            }
            VoArticleDetail detail = getMemoryCache().get(itemId);
            if (detail == null) {
                detail = loadDetailFromCache(itemId);
            }
            return detail;
        }catch (Exception e){
            Logger.errorWithThrowable("ArticleDetailCacheUtils","getArticleDetail error ", e);
            return null;
        }
    }

    public Article getArticle(String itemId){
        try{
            VoArticleDetail detail = getArticleDetail(itemId);
            if(detail==null){
                return null;
            }

            if (application == null) {
                application = ZhiyueApplication.getInstance();
            }
            return ArticleBuilder.make(detail, null,
                    application.getHtmlParserImpl(),
                    application.getZhiyueModel().getMaxArticleImageWidth());
        }catch (Exception e){
            Logger.errorWithThrowable("ArticleDetailCacheUtils","getArticle error ", e);
            return null;
        }
    }
}
