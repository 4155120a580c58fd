package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.share.ShareAction;
import com.dormevio.zhiyue.android.view.task.EventReporter;

/**
 * The result of a share from the question's share row (channel: "1_3" WeChat, "2_4" moments, "3_5" QQ): a
 * share that went through is counted on the article and reported with its channel.
 */
class ShareOptionListener implements ShareAction.ActionListener {
    final ArticleQuestionAnswersActivity activity;
    final String channel;

    ShareOptionListener(ArticleQuestionAnswersActivity activity, String channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onAction(ActionMessage actionMessage) {
        if (actionMessage == null || actionMessage.getCode() != 0) {
            return;
        }
        if (activity.article != null && activity.article.getStat() != null) {
            activity.article.getStat().setShareCount(activity.article.getStat().getShareCount() + 1);
        }
        new EventReporter().logView(EventReporter.ActionPage.SHARE, EventReporter.ActionTarget.SUCCESS, channel,
                EventReporter.ActionSource.ARTICLE, "", activity.getArticleId(), "");
    }
}
