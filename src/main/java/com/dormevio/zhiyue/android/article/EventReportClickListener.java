/*
 * On click, shares the held article and then logs a share event. It fills the holder's shared
 * eiSourceBean, eiData and eventInfoBean with the clip, item and tab of the current feed item. It
 * then serializes eventInfoBean with Gson and passes the JSON to EventReporter.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EventReportClickListener implements View.OnClickListener {
    final BaseFeedViewHolder articleView;
    final Context context;

    EventReportClickListener(BaseFeedViewHolder aV, Context context) {
        articleView = aV;
        this.context = context;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        articleView.shareArticle(context, articleView.buildArticle(articleView.article));
        // cleanData must run before the fields below are set, because they are written into
        // eiSourceBean and eiData.
        articleView.cleanData();
        articleView.eiSourceBean.setbType("20001");
        articleView.eiSourceBean.setCe("fl");
        // A null article gives empty clip and item ids instead of a crash.
        articleView.eiData.setClipId(articleView.article != null ? articleView.article.getClipId() : "");
        articleView.eiData.setItemId(articleView.article != null ? articleView.article.getItemId() : "");
        // The tab falls back to an empty string when the feed item or its subject is null.
        articleView.eiData.setTab((articleView.feedItem == null || articleView.feedItem.getSubject() == null) ? "" : articleView.feedItem.getSubject().getSort());
        articleView.eiData.setCc("a_s_b");
        // The beans are attached only after they are filled, so the event carries the values set
        // above.
        articleView.eventInfoBean.setD(articleView.eiData);
        articleView.eventInfoBean.setS(articleView.eiSourceBean);
        articleView.eventInfoBean.setT("900002");
        Gson gson = new Gson();
        EventReporter eventReporter = new EventReporter();
        // gson is always a Gson here, so the instanceof test is true and the
        // NBSGsonInstrumentation path is the one that runs.
        eventReporter.logTimedOriginEvent("10008", !(gson instanceof Gson) ? gson.toJson(articleView.eventInfoBean) : NBSGsonInstrumentation.toJson(gson, articleView.eventInfoBean));
        NBSActionInstrumentation.onClickEventExit();
    }
}
