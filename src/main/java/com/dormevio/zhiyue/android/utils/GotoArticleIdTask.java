/*
 * Background task behind the id-based open paths. It looks the detail up in the application's
 * ArticleDetailCacheUtils and otherwise queries and parses it through the owner's ArticleService.
 * It then hands the result to the owner's gotoArticleBvoWithEntry and signals the owner's
 * callback.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

import org.apache.http.HttpException;

class GotoArticleIdTask extends BaseAsyncTask {

    final boolean forceRefresh;
    final int sourceType;
    final ArticleOpener owner;
    final String articleId;
    final int flags;
    final boolean showNext;
    final boolean showAction;
    final int action;
    final String entry;
    final long atCommentId;

    /**
     * The arguments are stored under different names: showNext becomes forceRefresh for the query,
     * autoScroll becomes showNext, toView becomes showAction, viewType becomes action and
     * commentId becomes entry. deliverDetail passes the last four on as autoScroll, replaced,
     * action and entry.
     */
    GotoArticleIdTask(ArticleOpener owner, String articleId, boolean showNext, int source, int flags, boolean autoScroll, boolean toView, int viewType, String commentId, long atCommentId) {
        this.owner = owner;
        this.articleId = articleId;
        this.forceRefresh = showNext;
        this.sourceType = source;
        this.flags = flags;
        this.showNext = autoScroll;
        this.showAction = toView;
        this.action = viewType;
        this.entry = commentId;
        this.atCommentId = atCommentId;
    }

    @Override
    protected Object doInBackground(Object[] objects) throws HttpException, ApiException {
        return loadDetail((Void[]) objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        deliverDetail((VoArticleDetail) object);
    }

    protected VoArticleDetail loadDetail(Void... params) throws HttpException, ApiException {
        DebugLogger.trace("18、ArticleJumper doInBackground");
        ArticleDetailCacheUtils cacheUtils = ZhiyueApplication.getInstance().getArticleDetailCacheUtils();
        if (cacheUtils != null) {
            // A cached detail skips the network entirely, whatever forceRefresh is.
            VoArticleDetail detail = cacheUtils.getArticleDetail(articleId);
            if (detail != null) {
                Logger.debug("ArticleJumper", "gotoArticleItemIdAction  从缓存中获取 articleId : " + articleId);
                return detail;
            }
        }
        String articleInfo = owner.articleService.queryArticleById(articleId, forceRefresh, sourceType);
        // Only an ApiException from parsing is caught, and it turns into a null result. Exceptions
        // thrown by queryArticleById leave this method.
        try {
            VoArticleDetail detail = owner.articleService.parseArticleDetail(articleInfo);
            return detail;
        } catch (ApiException e) {
            DebugLogger.trace("18、ArticleJumper doInBackground parserException");
            Logger.errorWithThrowable("ArticleJumper", "gotoArticleAction doInBackground error : ", e);
        }
        return null;
    }

    protected void deliverDetail(VoArticleDetail voArticleDetail) {
        super.onPostExecute(voArticleDetail);
        DebugLogger.trace("19、ArticleJumper onPostExecute");
        // A null detail reaches gotoArticleBvoWithEntry, which shows the load-failed toast. The
        // callback is signaled afterwards either way.
        owner.gotoArticleBvoWithEntry(voArticleDetail, flags, showNext, showAction, action, entry, atCommentId);
        if (owner.callback != null) {
            owner.callback.onDone();
        }
    }
}
