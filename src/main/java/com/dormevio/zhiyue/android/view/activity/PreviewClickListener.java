/*
 * Tap handler for the preview image inside an item from createVideoItemView. For a non-video item,
 * it finds the draft's index by path and opens ImagePreviewDialog over the whole selection at that
 * position. For a video, it starts VideoPreviewActivity on the stored path with the true flag.
 * Instrumentation enter and exit calls bracket both branches.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.dormevio.zhiyue.android.view.widget.ImagePreviewDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PreviewClickListener implements View.OnClickListener {
	final ImageSelector selector;
	final boolean isVideo;
	final View itemView;
	final String videoPath;

	PreviewClickListener(ImageSelector selector, boolean isVideo, View itemView, String videoPath) {
		super();
		this.selector = selector;
		this.isVideo = isVideo;
		this.itemView = itemView;
		this.videoPath = videoPath;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!isVideo) {
			ImageDraftImpl imageDraft = (ImageDraftImpl) itemView.getTag();
			// Yields -1 when the draft's path is not in the selection, and that value is passed on
			// unchanged.
			int index = selector.indexOfDraft(imageDraft);

			ImagePreviewDialog.show(selector.activity, selector.activity.getLayoutInflater(),
					selector.selectedImageInfos, index, null);
		} else {
			VideoPreviewActivity.startLooping(selector.activity, videoPath, true);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
