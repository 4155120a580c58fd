/*
 * Listens for share results from the model's share manager on behalf of ShareJsApi. Failed and
 * cancelled shares do nothing. Only a completed share is acted on: it sends a share report to the
 * server. The report carries the article id, target and text from the share info, plus the image
 * id and type captured when the page called share.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ArticleShareInfo;
import com.dormevio.zhiyue.android.view.task.ArticleShareRequest;

class ShareSNSListener implements ArticleList.ArticleListener {
    final ShareJsApi outerShareJsApi;
    final String imageId;
    final String shareType;

    ShareSNSListener(ShareJsApi outerShareJsApi, String imageId, String shareType) {
        this.outerShareJsApi = outerShareJsApi;
        this.imageId = imageId;
        this.shareType = shareType;
    }

    @Override
    public void onFailed(ArticleShareInfo info) {

    }

    @Override
    public void onCancelled(ArticleShareInfo info) {

    }

    @Override
    public void onCompleted(ArticleShareInfo info) {
        // Type "1" is sent as 1 and any other type as 0. The source is always "web", and the
        // result goes to a ShareResultCallback.
        new ArticleShareRequest(outerShareJsApi.zhiyueModel).shareArticle(info.getArticleId(), "",
                info.getTarget(), info.getShareText(),
                imageId, StringUtils.equals("1", shareType) ? 1 : 0,
                "web", new ShareResultCallback(this), "");
    }
}
