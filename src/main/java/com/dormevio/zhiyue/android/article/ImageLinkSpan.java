/*
 * Clickable text span that opens the image viewer on the article's first image only, sized to the
 * screen width, when tapped.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;

import java.util.ArrayList;
import java.util.List;

class ImageLinkSpan extends ClickableSpan {
    final ArticleDetailAdapter view;
    final ArticleBvo articleBvo;
    final Context context;

    ImageLinkSpan(
            ArticleDetailAdapter view,
            ArticleBvo articleBvo,
            Context context) {
        this.view = view;
        this.articleBvo = articleBvo;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        List<String> list = new ArrayList<>();
        // Only index 0 of getImageIds is used, so an empty id list throws
        // IndexOutOfBoundsException on click. The width is the display's widthPixels and the
        // height argument is 0.
        list.add(ApiUrls.imageUrl(articleBvo.getImageIds().get(0),
                ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels, 0));
        ImgViewerActivityFactory.startWithUrls(context, list, 0, null, null, null, false);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, the span gets neither ClickableSpan's link colour nor an
        // underline. The text keeps the paint's current colour.
        ds.setUnderlineText(false);
    }
}
