/*
 * Opens the home page of an article's author when the avatar is tapped. When the holder has a
 * bound article, the clip, item and article ids of that article are sent along with it.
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
class AuthorClickListener implements View.OnClickListener {
    final ArticleItemHolder owner;
    final UserInfo userInfo;
    final Context context;

    AuthorClickListener(ArticleItemHolder owner, UserInfo userInfo, Context context) {
        this.owner = owner;
        this.userInfo = userInfo;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The user id goes both into the navigation params and directly to openHomePage; without a
        // bound article only the user id is sent.
        ArticleNavParams params = new ArticleNavParams(userInfo.getUserId());
        // The article is read from the holder at the moment of the tap, not captured at
        // construction.
        if (owner.article !=null){
            params.setClipId(owner.article.getClipId());
            params.setItemId(owner.article.getItemId());
            params.setArticleId(owner.article.getId());
        }
        ExpertNavigator.openHomePage(context,
                userInfo.getUserId(), false,params);
        NBSActionInstrumentation.onClickEventExit();
    }
}
