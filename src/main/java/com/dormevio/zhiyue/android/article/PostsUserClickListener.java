/*
 * Opens a post creator's home page through ExpertNavigator. It passes an ArticleNavParams that
 * names the creator and, when the holder has one, the post the tap came from.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 用户头像点击，跳转到用户主页
 */
@NBSInstrumented
 class PostsUserClickListener implements View.OnClickListener {
    /**
     * Only its article field is read, and only inside onClick.
     */
    final PostsViewHolder holder;
    /**
     * Must be non-null, since onClick calls getUserId on it without a check.
     */
    final UserInfo creator;
    final Context context;

    PostsUserClickListener(PostsViewHolder holder, UserInfo creator, Context context) {
        this.holder = holder;
        this.creator = creator;
        this.context = context;
    }


    /**
     * creator is fixed at bind, but holder.article is read at click time. The article ids are
     * attached only when the holder currently has an article.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The creator's id goes into the params here and again as the separate user id argument of
        // openHomePage.
        ArticleNavParams articleNavParams = new ArticleNavParams(creator.getUserId());
        if(holder.article!=null){
            articleNavParams.setClipId(holder.article.getClipId());
            articleNavParams.setItemId(holder.article.getItemId());
            articleNavParams.setArticleId(holder.article.getId());
        }
        // false is passed through unchanged; the params carry clip, item and article ids only if
        // they were set above.
        ExpertNavigator.openHomePage(context,creator.getUserId(), false,articleNavParams);
        NBSActionInstrumentation.onClickEventExit();
    }


}
