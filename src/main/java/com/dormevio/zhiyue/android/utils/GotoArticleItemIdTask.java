/*
 * Background task behind ArticleOpener.gotoArticleItemId. It checks ArticleDetailCacheUtils by
 * item id, otherwise queries and parses through the owner's ArticleService, then opens the result
 * with gotoArticleBvo. Unlike GotoArticleIdTask, it does not signal the owner's callback.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

import org.apache.http.HttpException;

class GotoArticleItemIdTask extends BaseAsyncTask {

    final boolean forceRefresh;
    final int sourceType;
    final ArticleOpener owner;
    final String itemId;
    final int flags;
    final boolean showNext;

    /**
     * The parameters keep their names here. ArticleOpener passes its autoScroll argument as
     * showNext, which gotoArticleBvo uses as autoScroll.
     */
    GotoArticleItemIdTask(ArticleOpener owner, String itemId, boolean forceRefresh, int sourceType, int flags, boolean showNext) {
        this.owner = owner;
        this.itemId = itemId;
        this.forceRefresh = forceRefresh;
        this.sourceType = sourceType;
        this.flags = flags;
        this.showNext = showNext;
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
        ArticleDetailCacheUtils cacheUtils = ZhiyueApplication.getInstance().getArticleDetailCacheUtils();
        if (cacheUtils != null) {
            // Item ids are the keys of the memory map, so an article saved through
            // setArticleDetail is found here without a query.
            VoArticleDetail detail = cacheUtils.getArticleDetail(itemId);
            if (detail != null) {
                Logger.debug("ArticleJumper", "gotoArticleItemIdAction  从缓存中获取  itemId : " + itemId);
                return detail;
            }
        }
        String articleInfo = owner.articleService.queryArticleByItemId(itemId, forceRefresh, sourceType);
        try {
            VoArticleDetail detail = owner.articleService.parseArticleDetail(articleInfo);
            return detail;
        } catch (ApiException e) {
            // A parse failure is logged and yields null, which gotoArticleBvo turns into the
            // load-failed toast.
            Logger.errorWithThrowable("ArticleJumper", "gotoArticleItemIdAction doInBackground error : ", e);
        }
        return null;
    }

    protected void deliverDetail(VoArticleDetail voArticleDetail) {
        super.onPostExecute(voArticleDetail);
        owner.gotoArticleBvo(voArticleDetail, flags, showNext);
    }
}
