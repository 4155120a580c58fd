/*
 * Handles a click on a video thumbnail by opening VideoPreviewActivity for the draft image's video
 * path, started from the activity of the adapter's owning preview. The handling is wrapped in
 * enter and exit calls to NBSActionInstrumentation.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoClickListener implements View.OnClickListener {

    final ForumArticlePreview.ImageListAdapter adapter;
    final ImageDraftImpl image;

    VideoClickListener(ForumArticlePreview.ImageListAdapter adapter, ImageDraftImpl image){
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VideoPreviewActivity.start(adapter.owner.activity, image.getVideoPath());
        NBSActionInstrumentation.onClickEventExit();
    }
}
