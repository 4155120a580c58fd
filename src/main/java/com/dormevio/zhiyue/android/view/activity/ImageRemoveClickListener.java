/*
 * Removes a thumbnail's draft from the grid and from the owner's selection. It then refreshes the
 * adapter, resizes the columns and notifies the count and selection listeners.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

class ImageRemoveClickListener implements View.OnClickListener {

	final HorizontalImageUploadController.ImageGridAdapter holder;
	final RoundImageView imageView;
	final int position;

	ImageRemoveClickListener(HorizontalImageUploadController.ImageGridAdapter imageGridAdapter,
			RoundImageView imageView, int position) {
		this.holder = imageGridAdapter;
		this.imageView = imageView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ImageDraftImpl tag = (ImageDraftImpl) imageView
				.getTag(R.id.imageDraftInfo);
		int index = holder.owner.indexOfImage(tag);
		// A draft that is not in the owner's list leaves both lists untouched.
		if (index == -1)
			return;

		// The owner's list is indexed by the draft's lookup, while the adapter's list uses the
		// position captured when this listener was made.
		holder.owner.selectedImageInfos.remove(index);
		if (holder.owner.countListener != null)
			holder.owner.countListener.onCountChanged(holder.owner.position,
					holder.owner.selectedImageInfos.size());

		ImageWorker.recycleViews(v);
		holder.imageList.remove(position);
		holder.notifyDataSetChanged();
		// The column count is one more than the remaining thumbnails; for example, 2 left gives 3.
		holder.owner.updateColumns(holder.imageList.size() + 1);
		if (holder.owner.callback != null)
			holder.owner.callback.onSelectionChanged();
	}

}
