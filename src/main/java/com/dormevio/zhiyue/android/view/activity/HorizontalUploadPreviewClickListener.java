/*
 * Handles a tap on one thumbnail in the horizontal upload grid and opens a preview for it. It
 * reads the draft stored on the image view under R.id.imageDraftInfo and asks the adapter's owner
 * for that draft's index. It also builds a list of drafts from the owner's post shows. A video
 * draft plays in a looping video preview; any other draft opens the image preview dialog over that
 * list at the index.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostShow;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.dormevio.zhiyue.android.view.widget.ImagePreviewDialog;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.ArrayList;

class HorizontalUploadPreviewClickListener implements View.OnClickListener {

	final HorizontalImageUploadController.ImageGridAdapter holder;
	final RoundImageView imageView;

	HorizontalUploadPreviewClickListener(HorizontalImageUploadController.ImageGridAdapter imageGridAdapter,
			RoundImageView imageView) {
		this.holder = imageGridAdapter;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {

		ImageDraftImpl tag = (ImageDraftImpl) imageView
				.getTag(R.id.imageDraftInfo);
		int index = holder.owner.indexOfImage(tag);

		ArrayList<ImageDraftImpl> selectedImages = new ArrayList<ImageDraftImpl>();
		if (holder.owner.postShows != null
				&& holder.owner.postShows.size() != 0) {
			// Entries with no image draft are skipped, so the list can be shorter than postShows.
			for (ImagePostShow imagePostShow : holder.owner.postShows) {
				if (imagePostShow.getImageDraft() != null)
					selectedImages.add(imagePostShow.getImageDraft());
			}
		}
		// With no tagged draft nothing opens, although the list above is still built.
		if (tag != null) {

			if (tag.getType() == ImageDraftImpl.TYPE.VIDEO) {
				VideoPreviewActivity.startLooping(holder.activity,
						tag.getVideoPath(), true);
			} else {
				ImagePreviewDialog.show(holder.activity,
						holder.activity.getLayoutInflater(), selectedImages,
						index, null);
			}

		}
	}

}
