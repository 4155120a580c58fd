/*
 * Span that plays the first video of the given article in a looping preview and draws its text
 * without an underline.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * VideoSpan点击监听器
 */
@NBSInstrumented
class FeedVideoLinkSpan extends ClickableSpan {

    FeedVideoLinkSpan(BaseFeedViewHolder owner, Context context, ArticleBvo article) {
        this.owner = owner;
        this.context = context;
        this.article = article;
    }

    final BaseFeedViewHolder owner;
    final Context context;
    final ArticleBvo article;

    @Override
    public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
        // The article must have at least one video, since get(0) throws on an empty list; its mp4
        // address is passed with looping set to true.
        VideoPreviewActivity.startLooping(context, article.getVideos().get(0).getMp4(), true);
    NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
