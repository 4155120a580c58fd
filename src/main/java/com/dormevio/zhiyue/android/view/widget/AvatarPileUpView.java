/*
 * Builds a horizontal row of overlapping round avatars from a list of image URLs, with one
 * inflated item per URL up to a cap. showAvatars draws the row and remembers the list it drew.
 * loadViewMeIcons reads the current user's semicolon-separated icon list from the application's
 * counts data. It calls showAvatars with a cap of four only when that list differs from the
 * remembered one.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppCounts;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AvatarPileUpView extends LinearLayout {
	private Context mContext;
	/**
	 * Last list handed to showAvatars or setImageIds; loadViewMeIcons compares against it with
	 * equals to skip redrawing an unchanged row.
	 */
	private List<String> imageIds;
	
	public AvatarPileUpView(Context context) {
		super(context);
		mContext = context;
	}
	
	public AvatarPileUpView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	public void setImageIds(List<String> imageIds) {
		this.imageIds = imageIds;
	}
	
	public void showAvatars(List<String> avatars, int maxCount) {
		imageIds = avatars;
		this.removeAllViews();
		// Each item is a square whose side is this view's own layout height, so the layout params
		// must already be set before this is called.
		int totalHeight = this.getLayoutParams().height;
		int height = totalHeight;
		ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(height, height);
		// avatars after the first overlap the previous one
		int leftPading = DisplayUtils.dp2px(mContext, -4);
		((LinearLayout.LayoutParams) layoutParams).setMargins(leftPading, 0, 0, 0);
		
		// The row is cleared before this check, so a null or empty list leaves it empty.
		if (avatars == null || avatars.size() <= 0)
			return ;
		int i = 0;
		for (int j = 0; j < avatars.size(); ++j) {
			// i counts the items added, so with maxCount 4 and six URLs only the first four are
			// shown.
			if (++i > maxCount)
				break;
			View view = View.inflate(getContext(), R.layout.agrees_image_avatar, null);
			RoundImageView imageView = (RoundImageView) view.findViewById(R.id.comment_like_avatar);
			String img = avatars.get(j);
			// The first item keeps its inflated params without the negative margin, so the row
			// starts flush at the left.
			if (j != 0)
				view.setLayoutParams(layoutParams);
			if (StringUtils.hasContent(img)) {
				ImageLoader.getInstance().displayImageUrlCover(img, imageView,
						ImageLoader.getAvatarOptions());
			} else
				imageView.setImageResource(R.drawable.default_avatar_ios7);
			addView(view);
		}
	}
	
	public void loadViewMeIcons() {
		ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
		String str = "";
		if (model != null) {
			AppCountsManager appCountsManager = model.getAppCountsManager();
			// An anonymous user leaves the current row untouched.
			if (model.isUserAnonymous())
				return ;
			AppCounts appCounts = appCountsManager.getAppCounts(model.getUserId());
			if (appCounts != null && appCounts.getUserExt() != null) {
				str = appCounts.getUserExt().getViewMeIcons();
			}
		}
		if (StringUtils.hasContent(str)) {
			String[] strs = str.split(";");
			List<String> imageIds = new ArrayList<String>();
			if (strs != null && strs.length> 0) {
				for (String string : strs) {
					// Blank pieces are dropped, so "a;;b" yields the list [a, b].
					if (StringUtils.hasContent(string)) {
						imageIds.add(string);
					}
				}
				if (!imageIds.equals(this.imageIds)) {
					showAvatars(imageIds, 4);
				}
			}
		}
	}
}
