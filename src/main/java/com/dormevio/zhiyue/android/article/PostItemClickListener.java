/*
 * Handles a tap on a whole post row. It opens the holder's article, then records a view statistic
 * whose page type depends on the feed item's "from" value. The handler reads the holder's article,
 * its flags and its user ids, so all of these must have been set by the holder's binding before
 * the tap.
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
class PostItemClickListener implements View.OnClickListener {
    final PostItemHolder holder;
    final Context context;
    final MixFeedItemBvo itemBvo;

    PostItemClickListener(PostItemHolder arg0, Context context, MixFeedItemBvo itemBvo) {
        this.holder = arg0;
        this.context = context;
        this.itemBvo = itemBvo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The article is opened first and the statistic is recorded afterwards. Both use
        // holder.article, which must be non-null, because its item id is read in every tracked
        // branch.
        holder.openArticle(context, holder.article, false);

        // Only "hotArticle", "profile" and "from_article_posts" record a statistic. Any other
        // value, including null, only opens the article.
        String fromType = itemBvo.getFrom();
        if (StringUtils.equals(fromType, "hotArticle")) {
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.TRENDINGLIST, holder.article.getItemId(), itemBvo.getPostion(),
                    ArticleViewTask.kindOfBvoAlt(holder.article)));
        } else if (StringUtils.equals(fromType, "profile")) {
            // If the article has no creator, this stays as the empty string, and the comparison
            // with the logged-in user id below uses that value.
            String articleUserId = "";
            UserInfo creator = holder.article.getCreator();
            if (creator != null) {
                articleUserId = creator.getUserId();
            }
            // In the corporate home, a click is reported through trackClipClick instead of an
            // article-view task. For someone else's post, it reports the user id given to the
            // holder by setUserId. For the user's own post, it reports the logged-in id.
            if (holder.isCorporateHome && !holder.isMine) {
                holder.trackClipClick(itemBvo.getClip(), holder.article.getItemId(), holder.userid);
            } else if (holder.isCorporateHome && holder.isMine) {
                holder.trackClipClick(itemBvo.getClip(), holder.article.getItemId(), holder.currentUserId);
            } else {
                // Outside the corporate home, the page type is VIPCENTER_OTHER when the article's
                // creator id equals the logged-in user id, and USER_ACTIVITYS otherwise.
                StatisticalUtil.runArticleViewTask(
                        ArticleViewTask.forOther(StringUtils.equals(articleUserId, ZhiyueApplication.getInstance().getZhiyueModel().getUserId()) ? ArticleViewTask.ViewPageType.VIPCENTER_OTHER
                                : ArticleViewTask.ViewPageType.USER_ACTIVITYS, holder.article.getItemId(), itemBvo.getPostion(),
                                ArticleViewTask.kindOfBvoAlt(holder.article)));
            }
        } else if (StringUtils.equals(fromType, "from_article_posts")) {
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.ARTICLEPOSTLIST, holder.article.getItemId(), itemBvo.getPostion(),
                    ArticleViewTask.kindOfBvoAlt(holder.article)));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
