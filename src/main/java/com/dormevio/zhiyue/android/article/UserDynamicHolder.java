/*
 * Binds the "new posts from friends" row. The title carries the article count, the icon is fixed,
 * and an overlapping row of images is built in frameLayout: a followers icon first, then up to
 * four friend avatars. A count label is placed just after the last image. The views bind adds are
 * tracked in addedViews, so the next bind removes exactly those and leaves the layout's own
 * children in place.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.UserDynamic;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport.BaseViewHolder;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class UserDynamicHolder extends BaseViewHolder {

	RoundImageView avatarView;
	TextView title;
	FrameLayout frameLayout;

	int density;

	private View view;

	/**
	 * Owns every view bind adds to frameLayout. Only these are removed on rebind.
	 */
	private final List<View> addedViews = new ArrayList<View>();

	public UserDynamicHolder(View view) {
		this.avatarView = (RoundImageView) view.findViewById(R.id.riv_isnd_portrait);
		this.title = (TextView) view.findViewById(R.id.tv_isnd_title);
		this.frameLayout = (FrameLayout) view.findViewById(R.id.fl_isnd_portraits);

		// Density is truncated to an int, so 1.5 becomes 1; every size below is a whole multiple
		// of it.
		this.density = (int) view.getResources().getDisplayMetrics().density;
		this.view = view;
	}

	public void bind(Context context, final UserDynamic userDynamic) {
		// A null value returns at once, and the row keeps its previous content.
		if (userDynamic == null) {
			return;
		}

		StringBuffer sb = new StringBuffer();
		sb.append("您有")
			.append(userDynamic.getArticleCount())
				.append("条来自好友的新动态");
		title.setText(sb);
		ImageLoader.getInstance().displayImageResource(R.drawable.home_feed_followertrends_icon, avatarView);
		
		List<String> avatars = userDynamic.getAvatars();

		view.setOnClickListener(new UserDynamicClickListener(this, context));

		// Earlier images are removed before new ones are added; without this a recycled row would
		// pile up icons.
		for (View added : addedViews) {
			frameLayout.removeView(added);
		}
		addedViews.clear();

		if (avatars != null) {
			int length;
			if ((length = avatars.size()) > 0) {
				int i = 0;
				// The loop stops when i reaches the smaller of length + 1 and 5. Two avatars give
				// i = 0, 1, 2 (icon plus two avatars), and ten avatars give i = 0..4, so at most
				// four avatars are shown.
				while (i <= length + 1 && i != 5 && i != (length + 1)) {
					ImageView ivPeople;
					// Slot 0 is always the followers icon at left margin 0.
					if (i == 0) {
						ivPeople = new ImageView(context);
						ivPeople.setLayoutParams(new FrameLayout.LayoutParams(20 * density, 20 * density));
						ivPeople.setImageResource(R.drawable.home_feed_followers_icon);
						frameLayout.addView(ivPeople);
						addedViews.add(ivPeople);
					} else {
						RoundImageView portraitView = new RoundImageView(context);
						portraitView.setStrokeColor(Color.WHITE);
						portraitView.setStrokeWidth(1);
						FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(20 * density, 20 * density);
						// Each slot is 20 wide and starts 18 further right, so neighbours overlap
						// by 2. With density 2, slot 3 starts at 108 px.
						layoutParams.leftMargin = 18 * i * density;
						portraitView.setLayoutParams(layoutParams);
						// The index is i - 1 because slot 0 holds the icon, not an avatar.
						ImageLoader.getInstance().displayImageUrl(avatars.get(i - 1), portraitView);
						frameLayout.addView(portraitView);
						addedViews.add(portraitView);
					}
					i++;
				}
				// The count label comes from the row's own layout and is not in addedViews, so
				// rebinding moves it rather than removing it.
				TextView count = (TextView) view.findViewById(R.id.tv_isnd_count);
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 20 * density);
				// After the loop i counts the slots drawn. The last slot starts at 18 * (i - 1)
				// and is 20 wide, so 25 leaves a gap of 5. With two avatars, i = 3 and the margin
				// is 61 × density.
				lp.leftMargin = (25 + 18 * (i-1)) * density;
				// The label is only updated when the avatar list is non-empty; otherwise it keeps
				// its earlier text and position.
				count.setText(userDynamic.getUserCount() + "个人");
				count.setLayoutParams(lp);
			}
		}

	}

}
