/*
 * Opens an author's home page when a post's avatar is tapped. It adds the ids of the holder's
 * current article to the navigation parameters when an article is bound.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AvatarClickListener implements View.OnClickListener {
    final PostItemHolder holder;
    final UserInfo ui;
    final Context context;

    AvatarClickListener(PostItemHolder arg0, UserInfo arg1, Context context) {

        holder = arg0;
        this.ui = arg1;
        this.context = context;

    }

    @Override
    public void onClick(View arg0) {
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
        ArticleNavParams articleNavParams = new ArticleNavParams(ui.getUserId());
        // The article is read from the holder at tap time, not at construction time. A recycled
        // holder therefore sends the ids of whatever article it currently shows. When no article
        // is bound, only the user id is passed on.
        if (holder.article != null) {
            articleNavParams.setClipId(holder.article.getClipId());
            articleNavParams.setItemId(holder.article.getItemId());
            articleNavParams.setArticleId(holder.article.getId());
        }

        ExpertNavigator.openHomePage(context, ui.getUserId(), false, articleNavParams);
        NBSActionInstrumentation.onClickEventExit();
    }
}
