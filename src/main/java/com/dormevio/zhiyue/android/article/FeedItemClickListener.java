/*
 * Opens an article from its feed row, ignores repeat taps on the same article within 3 seconds,
 * and records view statistics. The id and time of the last opened article are kept on the holder
 * (pointId, time), so the throttle works per holder. After an article opens, it runs a view task
 * chosen by the feed item's source and notifies the action handler. The feed-view statistic is
 * sent on every tap that carries feed info, throttled or not.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.FeedInfoBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FeedItemClickListener implements View.OnClickListener {
    final ArticleItemHolder owner;
    final MixFeedItemBvo feedItem;
    final Context context;

    FeedItemClickListener(ArticleItemHolder owner, MixFeedItemBvo feedItem, Context context) {
        this.owner = owner;
        this.feedItem = feedItem;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // In the corporate home page every tap is reported, before the throttle check, with the
        // holder's userid.
        if (owner.inCorporateHome) {
            owner.reportClipClick(feedItem.getClip(), owner.article.getItemId(), owner.userid);
        }

        //每隔3秒才跳转
        long now = System.currentTimeMillis();
        // A different article opens at once, while the same article opens again only after 3000
        // ms. For example, article A opened at 10000 ms and tapped again at 12000 (a 2000 ms gap)
        // is ignored; a tap at 13000 (a 3000 ms gap) opens it and resets the time.
        if (!StringUtils.equals(owner.pointId, owner.article.getId())
                || (now - owner.time) >= 3 * 1000) {
            owner.pointId = owner.article.getId();
            owner.time = now;
            owner.openArticleFromFeed(context,
                    feedItem, owner.article,
                    false, owner.actionListener);
            update();
            if (owner.actionHandler != null) {
                owner.actionHandler.onFeedItemClick(feedItem);
            }
        }
        if (feedItem.getFeedInfo() != null) {
            FeedInfoBvo feedInfo = feedItem.getFeedInfo();
            StatisticalUtil.feedView(feedInfo.getFeedId(),
                    feedInfo.getPosition(), feedItem.getType(), owner.subject.getArticleBvo() != null
                            ? owner.subject.getArticleBvo().getId() : "", "2");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Chooses the page type from the feed item's source: the hot-article list; the profile, split
     * into own and other users' articles by comparing the creator with the logged-in user id; the
     * article-posts list; or, by default, a subject view task built from the subject's clip and
     * subject ids.
     */
    private void update() {

        String from = feedItem.getFrom();
        if (StringUtils.equals(from, "hotArticle")) {
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.TRENDINGLIST, owner.article.getItemId(), feedItem.getPostion(), ArticleViewTask.kindOfBvoAlt(owner.article)));
        } else if (StringUtils.equals(from, "profile")) {
            UserInfo creator = owner.article.getCreator();
            String userId = creator != null ? creator.getUserId() : "";
            if (StringUtils.equals(userId, ZhiyueApplication.getInstance().getZhiyueModel().getUserId())) {
                StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.VIPCENTER_OTHER, owner.article.getItemId(), feedItem.getPostion(), ArticleViewTask.kindOfBvoAlt(owner.article)));
            } else {
                StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.USER_ACTIVITYS, owner.article.getItemId(), feedItem.getPostion(), ArticleViewTask.kindOfBvoAlt(owner.article)));
            }
        } else if (StringUtils.equals(from, "from_article_posts")) {
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.ARTICLEPOSTLIST, owner.article.getItemId(), feedItem.getPostion(), ArticleViewTask.kindOfBvoAlt(owner.article)));
        } else {
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forSj(owner.subject.getClipId(), owner.article.getItemId(), feedItem.getPostion(), owner.subject.getSubjectId()));
        }


    }
}
