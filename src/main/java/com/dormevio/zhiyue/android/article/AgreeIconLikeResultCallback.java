/*
 * Receives the outcome of a like toggle and applies it to the feed holder. The like icon is locked
 * while the request runs. On the result, the liked flag and agree count are copied into the
 * holder's article, and the icon, colour and count text are repainted. The holder's shared
 * tracking beans are then filled and one timed event is logged, and finally onBindExtra is called
 * with the article.
 */
package com.dormevio.zhiyue.android.article;

import android.graphics.Color;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AgreeIconLikeResultCallback implements LikeView.LikeListener {

    final AgreeIconClickListener outer;

    AgreeIconLikeResultCallback(AgreeIconClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onBegin() {
        // Disabling the icon blocks further taps until onLikeResult re-enables it, so a second
        // toggle cannot start while one is pending.
        outer.likeIcon.setClickable(false);
    }

    @Override
    public void onLikeResult(boolean isLike, LikeResult result, Article article) {
        outer.likeIcon.setClickable(true);
        // Only the agree count is taken from the returned article. The holder keeps its own
        // article and stat objects and updates them in place.
        int agreeCount = article.getStat().getAgrees();
        outer.outer.article.setAgreed(isLike);
        ArticleStatBvo stat = outer.outer.article.getStat();
        stat.setAgrees(agreeCount);
        outer.outer.article.setStat(stat);
        if (isLike) {
            // liked
            outer.likeIcon.setImageResource(R.drawable.agree_icon_down);
            outer.likeCount.setTextColor(Color.parseColor("#1283FF"));

            // With a captured count of 4, liking shows "5". A negative captured count leaves the
            // text unchanged.
            if (outer.count >= 0)
                outer.likeCount.setText((outer.count + 1) + "");
            // eventInfoBean, eiData, eiStat and eiSourceBean are fields of the holder that are
            // reused for every result. cleanData runs before any of them is set.
            outer.outer.cleanData();
            outer.outer.eiSourceBean.setClipId(outer.outer.article != null ? outer.outer.article.getClipId() : "");
            outer.outer.eiSourceBean.setItemId(outer.outer.article != null ? outer.outer.article.getItemId() : "");
            if (outer.outer.article != null && outer.outer.article.getSubjectInfo() != null) {
                outer.outer.eiSourceBean.setSbId(outer.outer.article.getSubjectInfo().getSubjectId());
            }
            // The tab is recorded only when the feed item has a subject whose sort value is
            // non-empty.
            if (!(outer.feedItem == null || outer.feedItem.getSubject() == null || TextUtils.isEmpty(outer.feedItem.getSubject().getSort()))) {
                outer.outer.eiSourceBean.setTab(outer.feedItem.getSubject().getSort());
            }
            // Action "1" is sent for a like and "2" for an unlike. The rest of the event is built
            // the same way in both branches.
            outer.outer.eiData.setAction("1");
            outer.outer.eventInfoBean.setD(outer.outer.eiData);
            outer.outer.eventInfoBean.setS(outer.outer.eiSourceBean);
            outer.outer.eiStat.setAgree("7");
            outer.outer.eventInfoBean.setSt(outer.outer.eiStat);
            EventReporter eventReporter = new EventReporter();
            Gson gson = new Gson();
            // Serialises the filled event bean to JSON and logs it under "10010".
            eventReporter.logTimedOriginEvent("10010", !(gson instanceof Gson) ? gson.toJson(outer.outer.eventInfoBean) : NBSGsonInstrumentation.toJson(gson, outer.outer.eventInfoBean));
        } else {
            // not liked
            outer.likeIcon.setImageResource(R.drawable.icon_agree_2);
            outer.likeCount.setTextColor(Color.parseColor("#999999"));
            // Unliking from a captured count of 3 shows "2". From 1 or 0 it shows emptyCountText
            // if that has content; otherwise the text stays as it was.
            if (outer.count > 1) {
                outer.likeCount.setText((outer.count - 1) + "");
            } else if (StringUtils.hasContent(outer.emptyCountText)) {
                outer.likeCount.setText(outer.emptyCountText);
            }
            outer.outer.cleanData();
            outer.outer.eiSourceBean.setClipId(outer.outer.article != null ? outer.outer.article.getClipId() : "");
            outer.outer.eiSourceBean.setItemId(outer.outer.article != null ? outer.outer.article.getItemId() : "");
            if (outer.outer.article != null && outer.outer.article.getSubjectInfo() != null) {
                outer.outer.eiSourceBean.setSbId(outer.outer.article.getSubjectInfo().getSubjectId());
            }
            if (!(outer.feedItem == null || outer.feedItem.getSubject() == null || TextUtils.isEmpty(outer.feedItem.getSubject().getSort()))) {
                outer.outer.eiSourceBean.setTab(outer.feedItem.getSubject().getSort());
            }
            outer.outer.eiData.setAction("2");
            outer.outer.eventInfoBean.setD(outer.outer.eiData);
            outer.outer.eventInfoBean.setS(outer.outer.eiSourceBean);
            outer.outer.eiStat.setAgree("7");
            outer.outer.eventInfoBean.setSt(outer.outer.eiStat);
            EventReporter eventReporter = new EventReporter();
            Gson gson = new Gson();
            eventReporter.logTimedOriginEvent("10010", !(gson instanceof Gson) ? gson.toJson(outer.outer.eventInfoBean) : NBSGsonInstrumentation.toJson(gson, outer.outer.eventInfoBean));
        }
        // Called last, so the holder rebinds from the article state set above.
        outer.outer.onBindExtra(outer.outer.article);
    }
}
