/*
 * A row of overlapping round avatars whose first slot always shows a fixed icon. setAvatars takes
 * each side length from this layout's own height. It inserts an empty placeholder at the front of
 * a copied list, then inflates one avatar view per entry until maxNum views exist. Each id is
 * loaded as an image URL, and empty ids fall back to a default avatar.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论点赞的头像图片容器
 */
public class JoinUsersAvatarLayout extends LinearLayout {

	private Context mContext;
	/**
	 * Only stored here; setAvatars works from the list passed to it.
	 */
	private List<String> imageIds;

	public JoinUsersAvatarLayout(Context context) {
		super(context);
		this.mContext = context;
	}

	public JoinUsersAvatarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public void setImageIds(List<String> imageIds) {
		this.imageIds = imageIds;
	}

	/**
	 * 设置内容
	 *
	 * @param ids    头像图片id, 会在开头插入一个固定图标项
	 * @param maxNum 最多显示几个
	 */
	public void setAvatars(List<String> ids,
							 int padding, int maxNum) {

		removeAllViews();
		// Needs layout params with a pixel height already set, since that height becomes each
		// avatar's width and height.
		int size = getLayoutParams().height;
		LayoutParams params = new LayoutParams(size, size);
		// A -4dp left margin makes each avatar after the first overlap its neighbor.
		int margin = DisplayUtils.dp2px(mContext, -4);
		params.setMargins(margin, 0, 0, 0);
		if (ids != null && ids.size() > 0) {
			// The list is copied, so inserting the placeholder leaves the caller's list unchanged.
			ids = new ArrayList<String>(ids);
			ids.add(0, "");
			int count = 0;
			for (int i = 0; i < ids.size(); i++) {

				// 用户头像最多显示几个
				if (++count > maxNum) {
					return;
				}

				View view = inflate(getContext(),
						R.layout.agrees_image_avatar, null);
				RoundImageView imageView = (RoundImageView) view
						.findViewById(R.id.comment_like_avatar);

				// 第一个显示固定图标
				if (i == 0) {
					imageView.setImageResource(
							R.drawable.home_feed_followers_icon);

				} else {
					String id = ids.get(i);

					// 不是第一张
					if (i != 0) {
						// Every avatar shares this one params object, while the first view keeps
						// the params from inflation.
						view.setLayoutParams(params);
					}

					if (StringUtils.hasContent(id)) {
						ImageLoader.getInstance().displayImageUrlCover(
								id, imageView,
								ImageLoader.getAvatarOptions());
					} else {
						imageView.setImageResource(
								R.drawable.default_avatar_ios7);
					}
				}
				addView(view);

			}

		}
	}
}
