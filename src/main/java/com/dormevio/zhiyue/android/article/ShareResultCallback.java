/*
 * Receives the result of a share report and, on success, clears the share cache entry for the
 * shared article.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ShareResultCallback implements AsyncQueryTask.LoadCallback {
    final BaseFeedViewHolder.ArticleShareListener shareParams;

    ShareResultCallback(BaseFeedViewHolder.ArticleShareListener articleShareListener) {
        shareParams = articleShareListener;
    }

    public void onBegin() {
    }

    /**
     * The raw result is cast to ActionMessage, so a result of any other type throws
     * ClassCastException.
     */
    public void handle(Exception e, Object result, int flag) {
        clearShareCache(e, (ActionMessage) result, flag);
    }

    public void clearShareCache(Exception e, ActionMessage result, int flag) {
        // Clears the entry only when there is no error, the code is 0, and both the article and
        // its stat are present. Any other case leaves the cache as it is.
        if (e == null && result != null && result.getCode() == 0 && shareParams.articleBvo != null && shareParams.articleBvo.getStat() != null) {
            BaseFeedViewHolder.shareSNSManager.clear(shareParams.articleBvo.getId());
        }
    }
}
