/*
 * Wires the add button and the optional browse view of an image upload area to click listeners,
 * based on the current selection. The three listeners are created once per controller and swapped
 * in by refreshLayout. The limit listener shows a notice, the pick listener opens the picker or
 * album, and the browse listener opens the album. The SelectListener is notified by these
 * listeners so the host can react to the tapped anchor view.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumNewActivity;
import com.dormevio.zhiyue.android.view.activity.order.OrderCommentsActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;

public class ImageUploadController extends ImageSelector {
	/**
	 * Used as the log tag by ImageBrowseClickListener.
	 */
	String TAG="ImageUploadController";
	public interface SelectListener {
		public void onSelected(View anchor);
	}

	View addButton;
	View browseView;
	SelectListener selectListener;
	View albumView;


	public ImageUploadController(ZhiyueActivity activity,
			SystemManagers systemManagers, ImageTaskManager imageTaskManager,
			View addButton, View browseView, LinearLayout addButtonContainer,
			int position, int imagesPerCol, Boolean selectImage, int spaceWidth,
			int buttonWidth, OnSelectionChangeListener selectListener,
			SelectListener onSelectListener,View albumView) {
		super(activity, systemManagers, imageTaskManager, addButtonContainer,
				spaceWidth, buttonWidth, selectImage, position, imagesPerCol,
				selectListener,2);
		this.addButton = addButton;
		this.browseView = browseView;
		this.selectListener = onSelectListener;
		this.albumView=albumView;
		// Instance field initializers run right after super() returns, so the listeners already
		// exist here. addButton and browseView are assigned before this call because refreshLayout
		// reads them.
		refreshLayout();
	}

	@Override
	protected void refreshLayout() {

		// The limit case applies only when the first selected item is an image. A selection that
		// starts with a video always gets the pick and browse listeners, whatever its size.
		if (selectedImageInfos.size() > 0
				&& selectedImageInfos.get(0).getType() == ImageDraftImpl.TYPE.IMAGE) {
			if (selectedImageInfos.size() >= maxImageCount) {
				addButton.setOnClickListener(limitClickListener);
				// For example, with max 9 and 9 images selected, the browse view in a
				// CommentActivity still opens the album, but in other activities it shows the
				// limit notice.
				if ((activity instanceof ArticleForumNewActivity)
						|| (activity instanceof OrderCommentsActivity)
                        || (activity instanceof VipMessageCenterActivity)
						|| (activity instanceof CommentActivity)
						|| (activity instanceof ArticleForumActivity)) {
					// browseView may be null, but addButton is used without a check.
					if (browseView != null)
						browseView.setOnClickListener(browseClickListener);
                } else {
					if (browseView != null)
						browseView.setOnClickListener(limitClickListener);
                }
            } else {
				addButton.setOnClickListener(pickClickListener);
				if (browseView != null)
					browseView.setOnClickListener(browseClickListener);
			}
		} else {
			addButton.setOnClickListener(pickClickListener);
			if (browseView != null)
				browseView.setOnClickListener(browseClickListener);
		}
	}

	/**
	 * These objects are shared across refreshes, so reassigning them does not allocate new
	 * listeners.
	 */
	View.OnClickListener limitClickListener = new ImageLimitClickListener(this);
	View.OnClickListener pickClickListener = new ImageUploadPickClickListener(this);

	View.OnClickListener browseClickListener = new ImageBrowseClickListener(
			this);
}
