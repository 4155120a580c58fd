/*
 * Lays out up to maxCount round avatars side by side, each sized to this view's layout height,
 * with every item after the first pulled 7 dp left over its neighbour; unlike the other pile-up
 * view it keeps no record of the last list.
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

import java.util.List;

public class AvatarPileUpViewTopic extends LinearLayout {
	private Context mContext;
	
	public AvatarPileUpViewTopic(Context context) {
		super(context);
		mContext = context;
	}
	
	public AvatarPileUpViewTopic(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	public void showAvatars(List<String> avatars, int maxCount) {
		this.removeAllViews();
		int totalHeight = this.getLayoutParams().height;
		int height = totalHeight;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height, height);
		
		int leftPading = DisplayUtils.dp2px(mContext, -7);
		layoutParams.setMargins(leftPading, 0, 0, 0);
		// The row is cleared before this check, so a null or empty list leaves it empty.
		if (avatars == null || avatars.size() <= 0)
			return ;
		int i = 0;
		for (int j = 0; j < avatars.size(); ++j) {
			// j and i advance together, so the loop stops after maxCount items.
			if (++i > maxCount)
				break;
			View view = View.inflate(getContext(), R.layout.topic_image_avatar, null);
			RoundImageView imageView = (RoundImageView) view.findViewById(R.id.topic_item_avatars);
			String img = avatars.get(j);
			if (j != 0)
				view.setLayoutParams(layoutParams);
			// A blank entry turns its item into a more tile: the avatar image is hidden and the
			// more_image view gets the more_image background instead.
			if (StringUtils.hasContent(img)) {
				imageView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImageUrlPhoto(img, imageView, ImageLoader.getAvatarOptions());
			} else {
				view.findViewById(R.id.more_image).setBackgroundResource(R.drawable.more_image);
				imageView.setVisibility(View.GONE);
			}
			addView(view);
		}
	}
}
