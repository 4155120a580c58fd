package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiConfig;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表点击
 */
@NBSInstrumented
class ImageUrlsClickListener implements View.OnClickListener {
    final TabloidCommentAdapter holder;
    final String[] imageUrls;

    ImageUrlsClickListener(TabloidCommentAdapter tabloidCommentAdapter, String[] imageUrls) {
        this.holder = tabloidCommentAdapter;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // The list is sized to the URL count, and the original order is kept.
        final List<String> realUrls = new ArrayList<String>(imageUrls.length);
        ZhiyueApplication application = (ZhiyueApplication) holder.activity.getApplication();
        for (String url : imageUrls) {
            // Each URL becomes a thumbnail at the screen width in pixels, with 0 as the last
            // argument.
            url = ApiConfig.ApiUrls.thumbnailUrl(url, application.getDisplayInfo().getDisplayMetrics().widthPixels, 0);
            realUrls.add(url);
        }
        // The viewer opens at index 0, the first image.
        ImgViewerActivityFactory.startWithUrls(holder.activity, realUrls, 0, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
