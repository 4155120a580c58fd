/*
 * Handles a tap on the user's avatar. It logs a profile view event for the article, then opens the
 * user's home page, passing along the article's clip, item and article ids.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 用户头像点击监听器
 */
@NBSInstrumented
class UserAvatarClickListener implements View.OnClickListener {
    final VideoDetailView detailView;

    UserAvatarClickListener(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The event is logged for anonymous articles too; only the navigation is skipped for them.
        if (null != detailView.articleBvo) {
            new EventReporter().logView(EventReporter.ActionPage.ARTICLE, EventReporter.ActionTarget.OTHRT, detailView.articleBvo.getId(), EventReporter.ActionSource.PROFILE, EventReporter.ActionExtra.NULL, detailView.user.getUserId(), "");
        }
        // Navigation needs a non-anonymous article, and a null article skips both the log and the
        // navigation.
        if (null != detailView.articleBvo && !detailView.articleBvo.isAnonymous()) {
            // Both steps read detailView.user, which must be set whenever articleBvo is non-null.
            ArticleNavParams articleNavParams = new ArticleNavParams(detailView.user.getUserId());
            articleNavParams.setClipId(detailView.articleBvo.getClipId());
            articleNavParams.setItemId(detailView.articleBvo.getItemId());
            articleNavParams.setArticleId(detailView.articleBvo.getId());
            ExpertNavigator.openHomePageWithInfo(detailView.getContext(), detailView.user.getUserId(), detailView.user.getAvatar(), detailView.user.getName(), false, articleNavParams);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
