/*
 * Manages one image slot backed by an ImageView. A click with no draft opens the pick dialog;
 * otherwise an action sheet offers a new pick, delete or cancel. Picked results come back through
 * onActivityResult and ImagePickerHost. Each resulting draft then goes through setImageDraft,
 * reload, applyDraft and loadImage, which either decodes the file directly or hands it to the
 * application's image fetcher. The current draft is kept both in imageDraft and as the ImageView
 * tag, and OptionClickListener reads and clears these fields directly.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;
import com.dormevio.zhiyue.android.view.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerHelper {
	/**
	 * The current draft, or null when the slot is empty; onImageClick tests this to choose between
	 * the picker and the options sheet.
	 */
	ImageDraftImpl imageDraft;
	private ImageSourceDialog imageUploader;
	ImagePickerHost imageSelector;
	int imageSize;
	boolean compress;
	ImageView imageView;
	Activity activity;

	public ImagePickerHelper(Activity activity,
			SystemManagers systemManagers, boolean compress, int imageSize,
			int width, int height, ImageView imageView) {
		this.activity = activity;
		this.imageSize = imageSize;
		this.compress = compress;
		imageSelector = new ImagePickerHost(activity, systemManagers, width,
				height);
		this.imageView = imageView;
		imageUploader = new ImageSourceDialog(activity, imageSelector);
	}

	public interface OnOptionSelectedListener {
		public void onOptionSelected(int option);
	}

	public void showImageOptions(View view, OnOptionSelectedListener callback) {
		// Item order matters: OptionClickListener maps position 0 to a new pick, 1 to removing the
		// draft and 2 to just closing the sheet.
		final CharSequence[] items = { "从相册中选", activity.getString(R.string.btn_delete),
				activity.getString(R.string.btn_cancel) };
		ActionSheetDialog.create(activity,
				activity.getLayoutInflater(), "操作图片", items, new OptionClickListener(this, view, callback)).show();
	}

	public void setImage(String imageUrl) {
		// A blank URL is ignored, leaving any existing draft and image untouched.
		if (StringUtils.isBlank(imageUrl)) {
			return;
		}

		ImageDraftImpl imageDraft = new ImageDraftImpl(imageUrl, false);
		imageView.setTag(imageDraft);
		this.imageDraft = imageDraft;

		// imageSize is passed as both width and height, so for example an imageSize of 200
		// requests a 200 by 200 thumbnail.
		String thumUrl = ApiUrls
				.imageUrl(imageUrl, imageSize, imageSize);
		((ZhiyueApplication) activity.getApplication()).getImageFetcher().load(
				thumUrl,
				imageView,
				new DraftBitmapLoader(this, imageDraft));
	}

	public ImageDraftImpl getImageDraft() {
		return imageDraft;
	}

	public void reload() {
		// The draft's isLocal flag becomes the uploaded argument: true makes loadImage decode the
		// file itself, and false sends the path through the fetcher.
		if (imageDraft != null && imageDraft != null && StringUtils.hasContent(imageDraft.getPath())) {
			applyDraft(imageDraft, imageDraft.isLocal());
		}
	}
	
	public void setImageDraft(ImageDraftImpl draft) {
		this.imageDraft = draft;
		reload();
	}
	

	private boolean applyDraft(ImageDraftImpl draft, boolean uploaded) {
		if (draft != null) {
			return loadImage(draft, true, uploaded);
		} else {
			ToastUtils.showToast(activity, "选择图片失败");
			return false;
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		List<ImageDraftImpl> imageDrafts = imageSelector
				.handleActivityResult(requestCode, resultCode, data);
		handleSelection(imageDrafts);
	}

	private void handleSelection(List<ImageDraftImpl> imageDrafts) {
		// When several drafts arrive, each one replaces the previous, so the last non-null draft
		// ends up shown; a null entry only shows a failure toast.
		if (imageDrafts != null) {
			for (ImageDraftImpl imageDraft : imageDrafts) {
				if (imageDraft != null) {
					setImageDraft(imageDraft);
				} else {
					ToastUtils.showToast(activity, "选择图片失败");
				}

			}
		}
	}

	protected boolean loadImage(ImageDraftImpl imageDraft, boolean isNew,
			boolean uploaded) {
		// The tag is set before loading, so the view carries the draft even if decoding fails
		// below.
		imageView.setTag(imageDraft);

		if (uploaded) {
			// Decoding is bounded at 200 by 200, the same size the fetcher branch asks for.
			int limit = 200;
			Bitmap bitmap = BitmapDecoder.decodeFile(imageDraft.getPath(), limit,
					limit);

			// A failed decode clears imageDraft and returns false, so the slot reads as empty and
			// the next click opens the picker; the view tag still holds the draft.
			if (bitmap == null) {
				ToastUtils.showToast(activity, "图片原始数据失效");
				this.imageDraft = null;
				return false;
			}

			Bitmap newBitmap = BitmapDecoder.rotateBitmap(bitmap, imageDraft.getRotate());
			if (newBitmap == null) {
				ToastUtils.showToast(activity,
						"图片旋转失败,使用未旋转图片");
			} else {
				// If rotation returns a new bitmap, the source is recycled to free its memory. If
				// it returns the same object, recycling it would destroy the image about to be
				// shown, hence the identity check.
				if (newBitmap != bitmap) {
					bitmap.recycle();
					bitmap = newBitmap;
					newBitmap = null;
				}
			}

			// Compression follows the same rule; if it fails, the uncompressed bitmap is kept.
			if (compress) {
				newBitmap = BitmapDecoder.compressBitmap(bitmap);
				if (newBitmap == null) {
					ToastUtils
							.showToast(activity,
									"图片转换失败,使用未转换图片");
				} else {
					if (newBitmap != bitmap) {
						bitmap.recycle();
						bitmap = newBitmap;
						newBitmap = null;
					}
				}
			}

			setBitmap(bitmap);
		} else {
			((ZhiyueApplication) activity.getApplication()).getImageFetcher().loadScaled(
					imageDraft.getPath(),
					imageView,
					200,
					200, new DraftBitmapLoaderFallback(this, imageDraft));
		}

		// Returns true in the fetcher branch before its asynchronous load finishes; only a failed
		// direct decode returns false.
		return true;
	}

	public void clearImageDraft() {
		imageDraft = null;
	}

	public void onImageClick(View view) {
		if (imageDraft == null) {
			imageUploader.showPickDialog(true, 1, new ArrayList<ImageDraftImpl>(), true);
		} else {
			// ViewRemoveCallback is told which option was chosen after OptionClickListener has
			// already cleared the draft.
			showImageOptions(view, new ViewRemoveCallback(this, view));
		}
	}

	public void setBitmap(Bitmap bitmap) {
		// A null bitmap makes both image and background transparent, which is how the slot is
		// emptied.
		if (bitmap == null) {
			imageView.setImageResource(android.R.color.transparent);
			imageView.setBackgroundResource(android.R.color.transparent);
		} else {
			imageView.setImageBitmap(bitmap);
			imageView.setBackgroundResource(R.color.iOS7_h__district);
		}
	}
}
