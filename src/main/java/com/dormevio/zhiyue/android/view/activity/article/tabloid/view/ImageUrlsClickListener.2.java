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
 * Opens all of a comment's images in the viewer, each as a thumbnail sized to the screen width.
 */
@NBSInstrumented
class ImageUrlsClickListener implements View.OnClickListener {
    final String[] imageUrls;

    ImageUrlsClickListener(CommentListAdapter adapter, String[] imageUrls) {
        this.adapter = adapter;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // An empty array still opens the viewer, with an empty list.
        List<String> urls = new ArrayList<>(imageUrls.length);
        ZhiyueApplication app = (ZhiyueApplication) adapter.activity.getApplication();
        for (String url : imageUrls) {
            // The screen width is read on every pass; 0 is passed as the last thumbnail argument.
            urls.add(ApiConfig.ApiUrls
                    .thumbnailUrl(url, app.getDisplayInfo().getDisplayMetrics().widthPixels, 0));
        }

        // The viewer starts at index 0, the first image.
        ImgViewerActivityFactory.startWithUrls(adapter.activity, urls, 0, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }

    final CommentListAdapter adapter;
}
