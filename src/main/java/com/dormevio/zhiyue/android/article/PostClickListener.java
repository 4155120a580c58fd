/*
 * Handles a tap on a post row: it first opens the article through the holder, then logs at most
 * one view statistic chosen by the feed item's source string. It reads holder state at click time
 * rather than at construction: isCorporateHome comes from the holder's constructor, while isMe,
 * currentUserId and the article come from onFeedItemAction. The instrumentation enter and exit
 * calls bracket the whole handler.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PostClickListener implements View.OnClickListener {
    final PostsViewHolder holder;
    final Context context;
    final MixFeedItemBvo item;

    PostClickListener(PostsViewHolder holder, Context context, MixFeedItemBvo item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Navigation runs for every source; a source that matches none of the three strings below
        // opens the article but logs nothing.
        holder.openArticle(context, holder.article, false);

        String from = item.getFrom();
        if (StringUtils.equals(from, "hotArticle")) {
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.TRENDINGLIST, holder.article.getItemId(), item.getPostion(), ArticleViewTask.kindOfBvoAlt(holder.article)));
        } else if (StringUtils.equals(from, "profile")) {
            String userid = "";
            UserInfo creator = holder.article.getCreator();
            if (creator != null) {
                userid = creator.getUserId();
            }

            // On a corporate home page the tap is reported as a clip event instead of an article
            // view, carrying holder.userid for someone else's post or currentUserId for the
            // viewer's own.
            if (holder.isCorporateHome && !holder.isMe) {//此时为他人的企业主页
                holder.reportClipClick(item.getClip(), holder.article.getItemId(), holder.userid);
            } else if (holder.isCorporateHome && holder.isMe) {//我的主页 进入企业主页
                holder.reportClipClick(item.getClip(), holder.article.getItemId(), holder.currentUserId);
            } else {
                ArticleViewTask.ViewPageType viewPageType;
                // userid stays empty when the article has no creator; VIPCENTER_OTHER is chosen
                // only when the creator id equals the logged-in user's id, otherwise
                // USER_ACTIVITYS.
                if (StringUtils.equals(userid, ZhiyueApplication.getInstance().getZhiyueModel().getUserId())) {
                    viewPageType = ArticleViewTask.ViewPageType.VIPCENTER_OTHER;
                } else {
                    viewPageType = ArticleViewTask.ViewPageType.USER_ACTIVITYS;
                }

                StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(viewPageType, holder.article.getItemId(), item.getPostion(), ArticleViewTask.kindOfBvoAlt(holder.article)));
            }
        } else if (StringUtils.equals(from, "from_article_posts")) {
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.ARTICLEPOSTLIST, holder.article.getItemId(), item.getPostion(), ArticleViewTask.kindOfBvoAlt(holder.article)));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
