/*
 * Completion callback for network loads started by addImagePath. It tags the target view with its
 * draft and, only when the selector's compressImages flag is set, replaces the loaded bitmap with
 * a compressed copy and shows it. The selector, view and draft are fixed at construction.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker.ImageRequest;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;

class BitmapTagCallback extends ImageRequest.ImageCallback {
	final ImageSelector selector;
	final ImageView imageView;
	final ImageDraftImpl draft;

	BitmapTagCallback(ImageSelector selector, ImageView imageView, ImageDraftImpl draft) {
		super();
		this.selector = selector;
		this.imageView = imageView;
		this.draft = draft;
	}

	@Override
	public void onTaskFinished(ImageRequest request, Bitmap bitmap) {
		// The tag is set first, on every completion, so click and delete lookups can find the
		// draft whatever the compression outcome.
		imageView.setTag(draft);

		Bitmap temp = bitmap;
		if (selector.compressImages) {
			bitmap = BitmapDecoder.compressBitmap(bitmap);
			if (bitmap != null) {
				// compressBitmap may hand back the same object, so the original is recycled only
				// when a distinct bitmap came back; recycling the shown bitmap would break the
				// view.
				if (bitmap != temp) {
					temp.recycle();
				}
			} else {
				// If compression returns null, a toast reports the failure and the uncompressed
				// bitmap is shown instead.
				ToastUtils.showToast(selector.activity, "图片转换失败,使用未转换图片");
				bitmap = temp;
			}
			imageView.setImageBitmap(bitmap);
		}

	}
}
