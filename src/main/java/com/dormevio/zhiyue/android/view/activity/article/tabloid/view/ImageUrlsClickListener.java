package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表点击
 * Opens all of a comment's images in the viewer, each as a thumbnail sized to the screen width.
 */
@NBSInstrumented
class ImageUrlsClickListener implements View.OnClickListener {
    final Activity activity;
    final String[] imageUrls;

    ImageUrlsClickListener(TabloidCommentAdapter tabloidCommentAdapter, String[] imageUrls) {
        this.activity = tabloidCommentAdapter.activity;
        this.imageUrls = imageUrls;
    }

    ImageUrlsClickListener(CommentListAdapter adapter, String[] imageUrls) {
        this.activity = adapter.activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The list is sized to the URL count, and the original order is kept. An empty array
        // still opens the viewer, with an empty list.
        final List<String> realUrls = new ArrayList<String>(imageUrls.length);
        ZhiyueApplication application = (ZhiyueApplication) activity.getApplication();
        for (String url : imageUrls) {
            // Each URL becomes a thumbnail at the screen width in pixels, with 0 as the last
            // argument.
            url = ApiUrls.imageUrl(url, application.getResources().getDisplayMetrics().widthPixels, 0);
            realUrls.add(url);
        }
        // The viewer opens at index 0, the first image.
        ImgViewerActivityFactory.startWithUrls(activity, realUrls, 0, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
