package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ShareArticleMeta;

/**
 * Reports a share of an article (or shop, coupon, grab: the type) to the server.
 */
public class ArticleShareRequest {

    final ZhiyueModel zhiyueModel;

    public ArticleShareRequest(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    public void shareArticle(final String articleId, final String itemId, final String target, final String text,
                             final String imageId, final int type, final String entry,
                             AsyncQueryTask.LoadCallback callback, final String areaId) {
        new AsyncQueryTask<ShareArticleMeta>() {
            @Override
            protected void query(AsyncQueryTask<ShareArticleMeta>.QueryResult result) throws Exception {
                result.result = zhiyueModel.shareArticle(articleId, itemId, target, text, imageId, type, entry, areaId);
            }
        }.setCallback(callback).execute();
    }

    /** A user's card was shared (shareType 99): userId is the user shown, imageId the card image. */
    public void shareUser(final String text, final String userId, final String imageId, final String target,
                          AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
                result.result = zhiyueModel.shareUser(text, userId, imageId, target);
            }
        }.setCallback(callback).execute();
    }

    /** The app itself was shared; the server takes only the platform (target), not the text. */
    public void shareApp(final String text, final String target, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
                result.result = zhiyueModel.shareArticle(target);
            }
        }.setCallback(callback).execute();
    }
}
