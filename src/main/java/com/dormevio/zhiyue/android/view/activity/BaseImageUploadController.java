/*
 * Keeps an ordered list of picked image and video drafts for one upload slot, builds a fixed-size
 * cell ImageView for each, and loads its thumbnail through Glide, pairing draft and view in an
 * ImagePostShow. Drafts arrive from setList with remote URLs, from setImageInfos through reload,
 * or from onActivityResult through addImages. They leave through the delete action in
 * ImageSelectMenuListener, through ImageViewTarget when a thumbnail fails, and through
 * onDataChanged, each time reporting this controller's position and the new size to the count
 * listener.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostShow;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.RotationTransformation;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseImageUploadController {

	/**
	 * Receives this controller's position and the selection size after drafts are added or
	 * removed.
	 */
	public interface OnCountChangedListener {

		/**
		 * 有变化
		 * 
		 * @param index
		 *            索引
		 * @param count
		 *            数量
		 */
		void onCountChanged(int index, int count);
	}

	/**
	 * Called once at the end of addImages, after the whole batch has been handled.
	 */
	public interface OnSelectionChangedListener {
		void onSelectionChanged(int index, int count);
	}

	/**
	 * Told by the delete action after the draft has left selectedImageInfos; which is the menu
	 * index, so always 0.
	 */
	public interface ConfirmCallback {
		public void onDeleteConfirmed(int which);
	}

	/** Using as cell width/height */

	int thumbSize;

	/** In dp until the constructor converts it to px */
	protected int thumbPadding = 20;
	ImagePickerHost picker;

	/**
	 * Identifies this controller in every count and selection callback.
	 */
	int position;

	/** 图片选择是否可用 */
	boolean selectable;
	/** 列表中图片的高度 */
	int imageHeight;
	/** 列表中图片的宽度 */
	int imageWidth;

	/** 选中的图片路径 */
	List<ImageDraftImpl> selectedImageInfos;
	List<ImageView> imageViews;
	/**
	 * One entry per loaded cell, holding its draft and view; the preview list is built from it.
	 */
	List<ImagePostShow> postShows;
	Activity activity;
	/**
	 * Scratch slot: loadImage writes its new view into whatever show was assigned here last, so
	 * callers must set it first.
	 */
	ImagePostShow currentShow;

	OnSelectionChangedListener selectionListener;
	OnCountChangedListener countListener;

	public BaseImageUploadController(Activity activity,
			SystemManagers systemManagers, boolean selectable, int position,
			int w, int h, int thumbSize, int type, int maxImageCount) {
		this.activity = activity;
		this.position = position;
		this.thumbSize = thumbSize;
		this.selectable = selectable;
		this.imageHeight = h;
		this.imageWidth = w;
		selectedImageInfos = new ArrayList<ImageDraftImpl>();
		imageViews = new ArrayList<ImageView>();
		postShows = new ArrayList<ImagePostShow>();

		picker = new ImagePickerHost(activity, systemManagers, type,
				maxImageCount);
		thumbPadding = DisplayUtils.dp2px(activity, thumbPadding);
	}

	public BaseImageUploadController(Activity activity,
			SystemManagers systemManagers, boolean selectable, int position,
			int w, int h, int thumbSize, int type, int maxImageCount,
			boolean isSupporVideo) {
		this.activity = activity;
		this.position = position;
		this.thumbSize = thumbSize;
		this.selectable = selectable;
		this.imageHeight = h;
		this.imageWidth = w;
		selectedImageInfos = new ArrayList<ImageDraftImpl>();
		imageViews = new ArrayList<ImageView>();
		postShows = new ArrayList<ImagePostShow>();
		picker = new ImagePickerHost(activity, systemManagers, type,
				maxImageCount, isSupporVideo);
		thumbPadding = DisplayUtils.dp2px(activity, thumbPadding);
	}

	public void setCallback(OnSelectionChangedListener listener) {
		this.selectionListener = listener;
	}

	/**
	 * The action order is the index ImageSelectMenuListener switches on: 0 deletes, 1 previews, 2
	 * cancels.
	 */
	public void showItemActions(final View view,
			ConfirmCallback itemRemovedListener) {
		CharSequence[] actions = new CharSequence[3];
		actions[0] = activity.getString(R.string.btn_delete);
		actions[1] = activity.getString(R.string.btn_review);
		actions[2] = activity.getString(R.string.btn_cancel);

		Dialog d = ActionSheetDialog.create(activity, activity.getLayoutInflater(),
				"操作图片", actions, new ImageSelectMenuListener(this, view,
						itemRemovedListener));
		d.show();
	}

	/**
	 * Matches by path string, not by identity, and returns the first match or -1; of two drafts
	 * with one path the earlier wins.
	 */
	protected int indexOfImage(ImageDraftImpl imageDraft) {
		for (int i = 0; i < selectedImageInfos.size(); i++) {
			if (imageDraft.getPath().equals(selectedImageInfos.get(i).getPath())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 用于设置图片列表
	 * 
	 * @param imgurl
	 */
	public void setList(List<String> imgurl) {
		// Appends without clearing earlier entries and stops at the first blank URL, so [a, blank,
		// b] adds only a.
		for (String url : imgurl) {
			if (StringUtils.isBlank(url)) {
				break;
			}
			ImageDraftImpl imageDraft = new ImageDraftImpl(url, false);
			ImageView imageView = createCellImageView();
			imageView.setTag(R.id.imageDraftInfo, imageDraft);

			selectedImageInfos.add(imageDraft);

			if (countListener != null)
				countListener.onCountChanged(position,
						selectedImageInfos.size());

			currentShow = new ImagePostShow();
			currentShow.setImageDraft(imageDraft);
			String thumbnailUrl = ApiUrls.imageUrl(url, thumbSize,
					thumbSize);
			// A finishing activity skips the load, but the show is still recorded, so postShows
			// stays in step with selectedImageInfos.
			if(activity != null && !activity.isFinishing()) {
				Glide.with(activity).load(thumbnailUrl).into(imageView);
			}
			currentShow.setImageView(imageView);
			postShows.add(currentShow);
		}
	}

	public List<ImageDraftImpl> getImageInfos() {
		return selectedImageInfos;

	}

	/**
	 * Builds a cell for each draft with a non-empty path and appends its show; isLocal drafts load
	 * their path directly, others through a 200 by 200 server URL.
	 */
	public void reload() {
		if (selectedImageInfos != null) {
			for (int i = 0; i < selectedImageInfos.size(); i++) {
				ImageDraftImpl info = selectedImageInfos
						.get(i);
				if (info != null && StringUtils.hasContent(info.getPath())) {
					currentShow = new ImagePostShow();
					currentShow.setImageDraft(info);
					if (addImage(info, info.isLocal())) {
						postShows.add(currentShow);
					}
				}
			}
		}
	}

	/**
	 * Adopts the caller's list object, so later changes on either side are shared.
	 */
	public void setImageInfos(List<ImageDraftImpl> selectedImageInfos) {
		this.selectedImageInfos = selectedImageInfos;
		// On null the field stays null, reload does nothing, and the callback reports 0 from the
		// empty local list.
		if (selectedImageInfos == null) {
			selectedImageInfos = new ArrayList<ImageDraftImpl>(0);
		}
		reload();
		if (countListener != null) {
			countListener.onCountChanged(position, selectedImageInfos.size());
		}
	}

	private boolean addImage(ImageDraftImpl imageDraft, boolean upldStat) {
		if (imageDraft != null) {
			return loadImage(imageDraft, true, upldStat);
		}

		ToastUtils.showToast(activity, "选择图片失败");
		return false;
	}

	public boolean isEmpty() {
		return selectedImageInfos == null || selectedImageInfos.size() == 0
				| selectedImageInfos.isEmpty();
	}

	/**
	 * Sized with AbsListView params so it can sit directly in a list or grid adapter, and kept
	 * unfocusable so it does not take focus from the row.
	 */
	public ImageView createCellImageView() {
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				imageWidth, imageHeight, Gravity.CENTER);
		ImageView imageView = new ImageView(activity);
		imageView.setLayoutParams(params);
		imageView.setScaleType(ScaleType.CENTER_CROP);
		imageView.setFocusable(false);
		return imageView;
	}

	public void onActivityResult(int requestCode, int resultCode,
			Intent resultIntent) {
		// addImages runs for any result code and does nothing when the picker returns null.
		List<ImageDraftImpl> imageDrafts = picker.handleActivityResult(
				requestCode, resultCode, resultIntent);
		if (resultCode == Activity.RESULT_OK) {
			// A newly picked video clears the whole selection first, since onDataChanged(false)
			// removes every entry.
			if (imageDrafts != null && imageDrafts.size() > 0
					&& imageDrafts.get(0).getType() == ImageDraftImpl.TYPE.VIDEO) {
				onDataChanged(false);
			}
		}
		addImages(imageDrafts);
	}

	private void addImages(List<ImageDraftImpl> imageDrafts) {
		if (imageDrafts != null) {
			// A selection that starts with a video is cleared before new drafts are added, so a
			// video never stays beside later picks.
			if (selectedImageInfos != null && selectedImageInfos.size() != 0) {
				if (selectedImageInfos.get(0).getType() == ImageDraftImpl.TYPE.VIDEO) {
					onDataChanged(false);
				}
			}
			for (ImageDraftImpl imageDraft : imageDrafts) {
				if (imageDraft != null) {
					// Set before loadImage, because loadImage writes the cell view into
					// currentShow.
					currentShow = new ImagePostShow();
					if (loadImage(imageDraft, false, imageDraft.isLocal())) {
						imageDraft.setWidth(thumbSize);
						imageDraft.setHeight(thumbSize);
						// contains uses equals, so an equal draft is not listed twice, though it
						// still gets its own show and callback.
						if (!selectedImageInfos.contains(imageDraft)) {
							selectedImageInfos.add(imageDraft);
						}

						currentShow.setImageDraft(imageDraft);
						postShows.add(currentShow);

						if (countListener != null)
							countListener.onCountChanged(position,
									selectedImageInfos.size());
					}
				} else {
					ToastUtils.showToast(activity, "选择图片失败");
				}
			}
			if (selectionListener != null) {
				selectionListener.onSelectionChanged(position,
						selectedImageInfos.size());
			}
		}
	}

	/**
	 * Returns true in every case. A video is rotated, then overlaid with the play icon; an image
	 * is only rotated; the bitmap is decoded at 200 by 200 into an ImageViewTarget.
	 */
	protected boolean loadImage(ImageDraftImpl imageDraft, boolean isRemote,
			boolean upldStat) {
		ImageView imageView = createCellImageView();
		imageView.setTag(R.id.imageDraftInfo, imageDraft);
		String taget = imageDraft.getPath();
		// upldStat false turns the path into a 200 by 200 server URL; true loads the path as
		// given.
		if (!upldStat) {
			taget = ApiUrls.imageUrl(imageDraft.getPath(), 200, 200);
		}
		Transformation[] tranArr;
		if (imageDraft.getType() == ImageDraftImpl.TYPE.VIDEO) {
			tranArr = new Transformation[2];
			tranArr[0] = new RotationTransformation(activity,
					imageDraft.getRotate());
			// 增加缩略图上水印
			tranArr[1] = new VideoOverlayTransform(this);
		} else {

			tranArr = new Transformation[1];
			tranArr[0] = new RotationTransformation(activity,
					imageDraft.getRotate());
		}
		if(activity != null && !activity.isFinishing()) {
			Glide.with(activity).asBitmap().load(taget)
					.override(200, 200).transform(tranArr)
					.into(new ImageViewTarget(this, imageView, imageDraft));
		}

		currentShow.setImageView(imageView);
		return true;
	}

	/**
	 * Walks backwards so removals never shift entries still to visit. With showNotify false every
	 * draft goes; with true only nulls and local drafts go, so [remote, local, null] becomes
	 * [remote]. postShows is emptied either way.
	 */
	public void onDataChanged(boolean showNotify) {
		postShows = new ArrayList<ImagePostShow>();
		for (int i = selectedImageInfos.size() - 1; i >= 0; i--) {
			if (selectedImageInfos.get(i) == null
					|| selectedImageInfos.get(i).isLocal()
					|| showNotify == false) {
				selectedImageInfos.remove(i);
			}
		}
		if (countListener != null) {
			countListener.onCountChanged(position, selectedImageInfos.size());
		}
	}

	public void refreshLayout() {
	}

}
