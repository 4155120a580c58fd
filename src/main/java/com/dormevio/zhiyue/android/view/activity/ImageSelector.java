/*
 * Abstract controller for a strip of selected images, or a single video item, held in a
 * LinearLayout. Drafts enter through addImagePath, addImageDrafts (also fed from onActivityResult
 * via ImagePickerHost), or setImageInfos and resetImageInfos. Each draft gets a view in
 * imageContainer, placed so that child order follows selectedImageInfos; removals keep both in
 * step. Local files are decoded, rotated and optionally compressed on the calling thread, while
 * remote ones load through ImageTaskManager and are finished by the callback classes. After each
 * change, subclasses lay out via refreshLayout and the OnSelectionChangeListener receives the
 * maximum and the current count.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.view.widget.ActionSheetDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class ImageSelector {
	public ZhiyueActivity activity;
	protected ImageTaskManager imageLoader;
	protected LinearLayout imageContainer;
	/**
	 * This is a boxed flag that is unboxed in plain if tests, so it must be non-null before any
	 * image is added.
	 */
	protected Boolean compressImages;
	protected ImagePickerHost imagePicker;
	/**
	 * Pixel side of each strip view and of the image URL request; it is also written into each
	 * added draft's width and height.
	 */
	protected int itemSize;
	public int maxImageCount;

	/**
	 * Kept parallel to imageContainer's children; indexOfDraft, DeleteClickListener and
	 * removeImages rely on matching positions.
	 */
	public List<ImageDraftImpl> selectedImageInfos;
	private Bitmap thumbnailBitmap;
	/**
	 * When 2, addImageDrafts routes drafts to addMediaItem instead of addImageView.
	 */
	int selectMode;// 图片选择模式（2：视频）
	/**
	 * Built by VideoFrameCallback; addMediaItem detaches and reinserts it.
	 */
	View videoItemView;
	ImageView videoImageView;
	private Bitmap videoFrameBitmap;// 视频第一帧截图
	/**
	 * Set by saveBitmapToFile and read back by addMediaItem to get the saved frame's path.
	 */
	private File frameFile;// 截图文件

	public interface OnSelectionChangeListener {
		public void onSelectionChanged(int maxImageCount, int count);
	}

	OnSelectionChangeListener selectionListener;
	
	public ImageSelector() {
	}

	/**
	 * Mirrors maxImageCount into the picker host and reports an initial count of zero to the
	 * listener.
	 */
	public ImageSelector(final ZhiyueActivity activity,
			final SystemManagers managers, final ImageTaskManager imageLoader,
			final LinearLayout imageContainer, final int bitmapSizeWidth,
			final int bitmapSizeHeight, final Boolean compressImages,
			final int itemSize,	final int maxImageCount, final OnSelectionChangeListener listener, int mode) {
		super();
		this.activity = activity;
		this.imageLoader = imageLoader;
		this.imageContainer = imageContainer;
		this.compressImages = compressImages;
		selectMode = mode;
		this.imagePicker = new ImagePickerHost(activity, managers,
				bitmapSizeWidth, bitmapSizeHeight);
		this.selectedImageInfos = new ArrayList<ImageDraftImpl>(0);
		this.itemSize = itemSize;
		this.maxImageCount = maxImageCount;
		this.imagePicker.maxCount = maxImageCount;
		selectionListener = listener;
		if (selectionListener != null)
			selectionListener.onSelectionChanged(maxImageCount, this.selectedImageInfos.size());

	}

	/**
	 * Rebuilds views for each non-null draft with a non-empty path. It walks backwards and inserts
	 * each view at position 0, so the container ends in list order: for drafts A, B, C it adds C,
	 * then B before it, then A first.
	 */
	public void reload() {
		if (this.selectedImageInfos != null) {
			for (int i = this.selectedImageInfos.size()-1; i >= 0; i--) {
				ImageDraftImpl draft = this.selectedImageInfos.get(i);
				if (draft == null)
					continue;
				
				final String imagePath = draft.getPath();
				if (!StringUtils.hasContent(imagePath))
					continue;
				
				showImageDraft(draft, draft.isLocal());
			}
		}
	}

	/**
	 * Adopts the caller's list reference, using an empty list for null, and builds views without
	 * first clearing existing ones; resetImageInfos clears first.
	 */
	public void setImageInfos(List<ImageDraftImpl> imageInfos) {
		this.selectedImageInfos = imageInfos;
		if (this.selectedImageInfos == null)
			this.selectedImageInfos = new ArrayList<ImageDraftImpl>(0);

		reload();

		refreshLayout();
		if (selectionListener != null)
			selectionListener.onSelectionChanged(maxImageCount, this.selectedImageInfos.size());
	}

	public void resetImageInfos(List<ImageDraftImpl> imageInfos) {
		// Passing false removes every view and entry, network ones included.
		removeImages(false);

		this.selectedImageInfos = imageInfos;
		if (this.selectedImageInfos == null)
			this.selectedImageInfos = new ArrayList<ImageDraftImpl>(0);

		reload();

		refreshLayout();
		if (selectionListener != null)
			selectionListener.onSelectionChanged(maxImageCount, this.selectedImageInfos.size());
	}

	public List<ImageDraftImpl> getImageInfos() {
		return selectedImageInfos;
	}

	public boolean isEmpty() {
		return this.selectedImageInfos == null
				|| this.selectedImageInfos.size() == 0
				| this.selectedImageInfos.isEmpty();
	}

	private void showImageDraft(ImageDraftImpl imageDraft, boolean isLocal) {
		if (imageDraft != null) {
			addImageView(imageDraft, true, isLocal);
		} else {
			ToastUtils.showToast(activity, "选择图片失败");
		}
	}

	/**
	 * Blank paths are ignored. The view is inserted at the current count and the draft appended,
	 * keeping both aligned before the asynchronous load starts; BitmapTagCallback finishes the
	 * view.
	 */
	public void addImagePath(String path) {
		if (StringUtils.isBlank(path))
			return;

		ImageDraftImpl draft = new ImageDraftImpl(path, false);

		ImageView imageView = createImageView();
		imageView.setTag(draft);

		imageContainer.addView(imageView, this.selectedImageInfos.size());
		selectedImageInfos.add(draft);
		refreshLayout();
		
		if (selectionListener != null)
			selectionListener.onSelectionChanged(maxImageCount, this.selectedImageInfos.size());
		
		String url = ApiUrls.imageUrl(path, itemSize, itemSize);
		this.imageLoader.load(url, imageView,
				new BitmapTagCallback(this, imageView, draft));
	}

	/**
	 * Every strip view opens the image action menu when tapped.
	 */
	private ImageView createImageView() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				itemSize, itemSize);
		layoutParams.setMargins(8, 0, 8, 0);

		ImageView result = new ImageView(activity);
		result.setLayoutParams(layoutParams);
		result.setScaleType(ImageView.ScaleType.CENTER_CROP);
		result.setFocusable(false);

		View.OnClickListener onAddClickListener = new ImageSelectorItemClickListener(this);
		result.setOnClickListener(onAddClickListener);

		return result;
	}
	
	/**
	 * 添加视屏item
	 */
	View createVideoItemView(BitmapFactory.Options options, boolean isVideo,
			final String filePath) {
		// Scales the item to a 220dp height while keeping the decoded aspect ratio. For example,
		// at 3x density the height is 660px, so a 1080x1920 frame gives a width of 660/1920*1080 =
		// 371.
		float value = 220;// 获取控件高度
		int screeHeight = DisplayUtils.dp2px(activity, value);
		float temp = (float) screeHeight / options.outHeight;
		int heightImg = (int) (temp * options.outWidth);
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				heightImg, screeHeight);
		params.setMargins(0, 0, 10, 0);

		View itemView = View.inflate(activity, R.layout.select_img_pre_item,
				null);
		ImageView play = (ImageView) itemView.findViewById(R.id.img_play);

		if (isVideo) {
			play.setVisibility(View.VISIBLE);
		} else {
			play.setVisibility(View.GONE);
		}
		final ImageView imageView = (ImageView) itemView
				.findViewById(R.id.select_img);
		imageView.setLayoutParams(params);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setFocusable(false);
		View.OnClickListener onAddClickListener = new PreviewClickListener(this,
				isVideo, itemView, filePath);
		imageView.setOnClickListener(onAddClickListener);

		// The delete button reads the draft from itemView's tag, which VideoFrameCallback sets.
		ImageView rm = (ImageView) itemView.findViewById(R.id.btn_del_img);
		rm.setOnClickListener(new DeleteClickListener(this, itemView));

		return itemView;
	}

	/**
	 * Local drafts are decoded within 200x200 bounds, rotated by the draft's angle and optionally
	 * compressed, all synchronously. If decoding fails, the draft is removed by path and the
	 * method returns false without adding a view. Remote drafts go to the loader with
	 * ImageDraftLoadCallback.
	 */
	protected boolean addImageView(ImageDraftImpl imageDraft, boolean isFirst,
			boolean isLocal) {
		ImageView imageView = createImageView();
		imageView.setTag(imageDraft);
		if (isLocal) {
			Bitmap bitmap = BitmapDecoder.decodeFile(imageDraft.getPath(),
					200, 200);

			if (bitmap == null) {
				ToastUtils.showToast(activity, "图片原始数据失效");

				int index = indexOfDraft(imageDraft);
				if (index != -1)
					selectedImageInfos.remove(index);

				refreshLayout();
				if (selectionListener != null)
					selectionListener.onSelectionChanged(maxImageCount, selectedImageInfos.size());
				return false;
			}

			Bitmap rotation = BitmapDecoder.rotateBitmap(bitmap, imageDraft.getRotate());
			if (rotation != null) {
				// Recycle and replace only when rotation produced a new bitmap; a null result
				// keeps the unrotated one.
				if (rotation != bitmap) {
					bitmap.recycle();
					bitmap = rotation;
				}
			} else {
				ToastUtils.showToast(activity, "图片旋转失败,使用未旋转图片");
			}

			if (compressImages) {
				Bitmap temp = bitmap;
				bitmap = BitmapDecoder.compressBitmap(bitmap);
				if (bitmap != null) {
					if (bitmap != temp) {
						temp.recycle();
					}
				} else {
					ToastUtils.showToast(activity, "图片转换失败,使用未转换图片");
					bitmap = temp;
				}
			}
			imageView.setImageBitmap(bitmap);

		} else {
			imageLoader.displayImageSized(imageDraft.getPath(), 200, 200,
					imageView, new ImageDraftLoadCallback(this, imageDraft, imageView));
		}

		// Callers append the draft after this returns, so size() is the new item's slot; isFirst
		// inserts at the front, as reload needs.
		if (!isFirst) {
			imageContainer.addView(imageView, this.selectedImageInfos.size());
		} else {
			imageContainer.addView(imageView, 0);
		}

		return true;
	}
	
	// 视频选择模式下添加媒体项
	protected boolean addMediaItem(ImageDraftImpl imageDraft, boolean isFirst,
			boolean isLocal) {
		if (isLocal) {
			// 判断是否是视频
				String videoPath = "";
				if (imageDraft.getPath().endsWith(".mp4")) {
					videoFrameBitmap = extractVideoFrame(imageDraft.getPath());
					if (videoFrameBitmap != null)
						saveBitmapToFile(videoFrameBitmap, "firstFrame");

					// videoPath stays empty when no frame was extracted.
					if (videoFrameBitmap != null
							&& !TextUtils.isEmpty(frameFile.getAbsolutePath())) {
						videoPath = frameFile.getAbsolutePath();
					}

				} else {
					videoPath = imageDraft.getPath();
					videoFrameBitmap = null;
				}
				
				thumbnailBitmap = BitmapDecoder.decodeWithBounds(videoPath, 200, 200,
						new VideoFrameCallback(this, imageDraft));

				if (thumbnailBitmap != null) {
					Bitmap temp = thumbnailBitmap;
					Bitmap rotation = BitmapDecoder.rotateBitmap(temp, imageDraft.getRotate());
					if (rotation != null) {
						if (rotation != temp) {
							temp.recycle();
							thumbnailBitmap = rotation;
						}
					} else {
						ToastUtils.showToast(activity, "图片旋转失败,使用未旋转图片");
					}

					if (compressImages) {
						temp = thumbnailBitmap;
						thumbnailBitmap = BitmapDecoder.compressBitmap(temp);
						if (thumbnailBitmap != null) {
							if (thumbnailBitmap != temp) {
								temp.recycle();
							}
						} else {
							ToastUtils.showToast(activity, "图片转换失败,使用未转换图片");
							thumbnailBitmap = temp;
						}
					}
					videoImageView.setImageBitmap(thumbnailBitmap);
				} else if (videoFrameBitmap == null) {
					ToastUtils.showToast(activity, "图片原始数据失效");
					int index = indexOfDraft(imageDraft);
					if (index != -1)
						selectedImageInfos.remove(index);

					refreshLayout();
					if (selectionListener != null)
						selectionListener.onSelectionChanged(maxImageCount, selectedImageInfos.size());
					return false;
				}
		} else {
			int height = DisplayUtils.dp2px(activity, 220);
			int width = height;
			// Width follows the draft's aspect ratio when both dimensions are known. For example,
			// a 660px height with a 720x1280 draft gives 660/1280*720 = 371.
			if (imageDraft.getHeight()!=0 && imageDraft.getWidth()!=0) {
				width = (int) ((float) height / imageDraft.getHeight() * imageDraft.getWidth());
			}
			imageLoader.displayImageSized(imageDraft.getPath(), width, height,
					videoImageView, new ImageBitmapCallback(this, imageDraft));
		}
		// A View can have only one parent, so the single video item is detached before it is
		// reinserted.
		if (videoItemView != null) {
			ViewParent parent = videoItemView.getParent();
			if (parent != null) {
				ViewGroup viewGroup = (ViewGroup) parent;
				viewGroup.removeView(videoItemView);
			}
			if (!isFirst) {
				imageContainer.addView(videoItemView,
						selectedImageInfos.size());
			} else {
				imageContainer.addView(videoItemView, 0);
			}
		}
		return true;
	}

	/**
	 * Entries are delete, review and cancel; ImageItemMenuListener handles the choice for the
	 * tapped view.
	 */
	final void showImageMenu(final View view) {
		CharSequence[] items = new CharSequence[3];
		items[0] = activity.getString(R.string.btn_delete);
		items[1] = activity.getString(R.string.btn_review);
		items[2] = activity.getString(R.string.btn_cancel);

		ActionSheetDialog.create(activity,
				activity.getLayoutInflater(), "操作图片", items,
				new ImageItemMenuListener(this, view)).show();
	}

	/**
	 * First pass: walks container children from the end, so removeViewAt does not shift unvisited
	 * indices, removing draft-tagged views and skipping remote ones when ignoreNetwork is true.
	 * Second pass: drops null entries and the matching list entries. With ignoreNetwork true and
	 * drafts [local, remote], child 1 stays, child 0 goes, and the list becomes [remote].
	 */
	public void removeImages(boolean ignoreNetwork) {
		int size = this.selectedImageInfos.size();
		for (int i = size-1; i >= 0; i--) {
			View child = imageContainer.getChildAt(i);
			if (child == null)
				continue;

			Object object = child.getTag();
			if (object == null)
				continue;

			if (object instanceof ImageDraftImpl) {
				ImageDraftImpl imageDraft = (ImageDraftImpl) object;
				
				if (!imageDraft.isLocal() && ignoreNetwork)
					continue;

				ImageWorker.recycleViews(child);
				imageContainer.removeViewAt(i);
			}
		}

		for (int i = size-1; i >= 0; i--) {
			if (this.selectedImageInfos.get(i) == null)
				this.selectedImageInfos.remove(i);
			else if (this.selectedImageInfos.get(i).isLocal()
					|| !ignoreNetwork) {
				this.selectedImageInfos.remove(i);
			}
		}

		refreshLayout();
		if (selectionListener != null)
			selectionListener.onSelectionChanged(maxImageCount, selectedImageInfos.size());
	}

	protected abstract void refreshLayout();

	/**
	 * Picker results go straight to addImageDrafts.
	 */
	public void onActivityResult(int arg0, int arg1, Intent arg2) {
		List<ImageDraftImpl> drafts = imagePicker
				.handleActivityResult(arg0, arg1, arg2);
		addImageDrafts(drafts);
	}

	/**
	 * Null entries produce a toast. Each successful add refreshes the layout and notifies the
	 * listener. Video mode skips appending a draft that is already contained, while image mode
	 * appends unconditionally.
	 */
	public void addImageDrafts(List<ImageDraftImpl> imageDrafts) {
		if (imageDrafts != null) {
			for (ImageDraftImpl imageDraft : imageDrafts) {
				if (imageDraft != null) {
					if (selectMode == 2) {
						if (addMediaItem(imageDraft, false, imageDraft.isLocal())) {
							imageDraft.setWidth(itemSize);
							imageDraft.setHeight(itemSize);
							if (!selectedImageInfos.contains(imageDraft))
								selectedImageInfos.add(imageDraft);
							refreshLayout();
							if (selectionListener != null)
								selectionListener.onSelectionChanged(
										maxImageCount,
										selectedImageInfos.size());
						}
					} else {
						if (addImageView(imageDraft, false, imageDraft.isLocal())) {
							imageDraft.setWidth(itemSize);
							imageDraft.setHeight(itemSize);
							selectedImageInfos.add(imageDraft);
							refreshLayout();

							if (selectionListener != null)
								selectionListener.onSelectionChanged(
										maxImageCount,
										selectedImageInfos.size());
						}
					}
				} else {
					ToastUtils.showToast(activity, "选择图片失败");
				}
			}
		}
	}

	/*** 获取draft对象在链表中的位置 */
	final int indexOfDraft(ImageDraftImpl draft) {
		int size = selectedImageInfos.size();
		for (int i = 0; i < size; i++) {
			String path = draft.getPath();
			if (path.equals(selectedImageInfos.get(i).getPath())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 获取视频第一帧截图
	 */
	public Bitmap extractVideoFrame(String url) {
		// Takes the sync frame nearest 1 microsecond (getFrameAtTime takes microseconds) and
		// returns null when the source can't be read. The retriever is released in every case.
		Bitmap fixedFrame = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(url);
			int startTime = 1;
			fixedFrame = retriever
					.getFrameAtTime(startTime,
							MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (RuntimeException ex2) {
			ex2.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception ex2) {
				ex2.printStackTrace();
			}
		}
		Logger.verbose("bitmap", "bitmap=" + fixedFrame);
		return fixedFrame;
	}

	/**
	 * 将bitmap保存为png文件
	 * 
	 * @param bitmap
	 *            bitmap
	 * @param name
	 *            文件名
	 */
	public void saveBitmapToFile(Bitmap bitmap, String name) {
		// Writes a PNG to a fixed external-storage path, replacing any earlier file; frameFile is
		// set even when writing fails. PNG is lossless, so the quality value 90 is ignored.
		String dir = "/storage/emulated/0/";

		frameFile = new File(dir, name);// 将要保存图片的路径
		if (frameFile.exists()) {
			frameFile.delete();
		}
		try {
			FileOutputStream out = new FileOutputStream(frameFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
