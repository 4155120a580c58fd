/*
 * Completion callback for remote drafts shown by addImageView. A null bitmap means the load
 * failed: the draft is dropped from the selection, the layout is refreshed and the listener gets
 * the new count. Otherwise, when compressImages is set, the bitmap is swapped for a compressed
 * copy. In every case the view is tagged with the draft at the end.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker.ImageRequest;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;

class ImageDraftLoadCallback extends ImageRequest.ImageCallback {
	final ImageSelector selector;
	final ImageDraftImpl imageDraft;
	final ImageView imageView;

	ImageDraftLoadCallback(ImageSelector selector, ImageDraftImpl imageDraft, ImageView imageView) {
		super();
		this.selector = selector;
		this.imageDraft = imageDraft;
		this.imageView = imageView;
	}

	@Override
	public void onTaskFinished(ImageRequest request, Bitmap bitmap) {
		Bitmap temp = null;

		if (bitmap == null) {
			// The path-based index only gates the removal; the list itself removes the draft
			// object.
			int index = selector.indexOfDraft(imageDraft);
			if (index != -1) {
				selector.selectedImageInfos.remove(imageDraft);
			}

			// Refresh and notification run even when nothing was removed.
			selector.refreshLayout();
			if (selector.selectionListener != null)
				selector.selectionListener.onSelectionChanged(selector.maxImageCount,
						selector.selectedImageInfos.size());
		} else if (selector.compressImages) {
			temp = bitmap;
			bitmap = BitmapDecoder.compressBitmap(bitmap);

			if (bitmap != null) {
				// The original is recycled only when compression produced a distinct bitmap; on a
				// null result it is kept, with a toast.
				if (bitmap != temp) {
					temp.recycle();
				}
			} else {
				ToastUtils.showToast(selector.activity, "图片转换失败,使用未转换图片");
				bitmap = temp;
			}
			imageView.setImageBitmap(bitmap);
		}

		imageView.setTag(imageDraft);
	}
}
