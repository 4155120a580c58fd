package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ArticleShareInfo;
import com.dormevio.zhiyue.android.view.task.ArticleShareRequest;

/**
 * A share to a social app finished: it is reported to the server, and ShareResultHandler counts
 * it and shows the reward.
 */
class SNSShareCallback implements ArticleList.ArticleListener {
    final VideoDetailActivity activity;

    SNSShareCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(ArticleShareInfo shareInfo) {
        new ArticleShareRequest(activity.zhiyueModel).shareArticle(shareInfo.getArticleId(), "", shareInfo.getTarget(),
                shareInfo.getShareText(), null, 1, activity.shareEntry, new ShareResultHandler(this), activity.areaId);
    }

    @Override
    public void onFailed(ArticleShareInfo shareInfo) {
    }

    @Override
    public void onCancelled(ArticleShareInfo shareInfo) {
    }
}
