/*
 * Clickable text span that, on tap, plays the mp4 of the article's first video in the looping
 * preview. The text is drawn without an underline.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;

class VideoLinkSpan extends ClickableSpan {
    final ArticleDetailAdapter view;
    final Context context;
    final ArticleBvo articleBvo;

    VideoLinkSpan(
            ArticleDetailAdapter view,
            Context context, ArticleBvo articleBvo) {
        this.view = view;
        this.context = context;
        this.articleBvo = articleBvo;
    }

    @Override
    public void onClick(View view) {
        // Only the first entry of getVideos is used, so an empty video list throws
        // IndexOutOfBoundsException on click.
        VideoPreviewActivity.startLooping(context, articleBvo.getVideos().get(0).getMp4(), true);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Without a super call the span keeps the paint's colour rather than the link colour.
        ds.setUnderlineText(false);
    }
}
