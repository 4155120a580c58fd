package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.share.ShareAction;

/**
 * The result of a share from the question's share sheet: a share that went through is counted on the
 * article.
 */
class ShareDialogTrigger implements ShareAction.ActionListener {
    final ArticleQuestionAnswersActivity activity;

    ShareDialogTrigger(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(ActionMessage actionMessage) {
        if (actionMessage != null && actionMessage.getCode() == 0 && activity.article != null
                && activity.article.getStat() != null) {
            activity.article.getStat().setShareCount(activity.article.getStat().getShareCount() + 1);
        }
    }
}
