/*
 * Span that opens the owner article's first image full screen, building a URL sized to the screen
 * width and starting the image viewer at index 0.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageSpan点击监听器
 */
@NBSInstrumented
 class FeedImageLinkSpan extends ClickableSpan {
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        final List<String> arrayList = new ArrayList<>();
        // Needs at least one image id on owner.article, since get(0) throws on an empty list; a
        // height of 0 is passed with the screen width.
        arrayList.add(ApiUrls.imageUrl(owner.article.getImageIds().get(0),
                ZhiyueApplication.getInstance().getSystemManagers().getDisplayMetrics().widthPixels, 0));
        ImgViewerActivityFactory.startWithUrls(context, arrayList, 0, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }

    FeedImageLinkSpan(BaseFeedViewHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    final BaseFeedViewHolder owner;
    final Context context;

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the default text color and only removes the underline.
        ds.setUnderlineText(false);
    }
}
