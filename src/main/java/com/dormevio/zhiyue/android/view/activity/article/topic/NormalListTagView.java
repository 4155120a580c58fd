/*
 * Shows a row of equal-width tabs, one per TagItem, and tracks which one is checked. setTags
 * inflates one item view per entry, wraps it in a TagViewHolder, hands it a TopicTagClickListener
 * built with its index, and then checks the requested tab. selectTag moves the checked state and
 * reports the chosen item's status and name to OnTagChangeListener. The styling setters only store
 * values, and a holder reads them when it is built, so they must be called before setTags. Badges
 * are matched to tabs by the item's status written as a string.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.badge.TabBadgeHelper;

import java.util.ArrayList;
import java.util.Map;

public class NormalListTagView extends LinearLayout {

	/**
	 * Kept as passed to setTags; selectTag reads status and name from it by index.
	 */
	ArrayList<TagItem> tagItems;

	/**
	 * Holders in the same order as tagItems, so one index addresses both lists.
	 */
	ArrayList<TagViewHolder> tagViews;

	OnTagChangeListener callback;

	public static class TagItem {
		/**
		 * Doubles as the tab's badge key and is the value passed to onTagSelected.
		 */
		int status;

		String name;
		String leftImageId;//左上图标
		String rightImageId;//右上图标

		String sort;

		public TagItem(int status, String name) {
			super();
			this.status = status;
			this.name = name;
		}

		public TagItem(int status, String name, String sort) {
			super();
			this.status = status;
			this.name = name;
			this.sort = sort;
		}

		public TagItem(int status, String name, String leftImageId,
					   String rightImageId) {
			super();
			this.status = status;
			this.name = name;
			this.leftImageId = leftImageId;
			this.rightImageId = rightImageId;
		}

		public int getStatus() {
			return status;
		}

		public String getName() {
			return name;
		}

		public String getLeftImageId() {
			return leftImageId;
		}

		public String getRightImageId() {
			return rightImageId;
		}
	}


	SpannableString hintSpan = null;
	SpannableString hintSpanSelected = null;
	/**
	 * Index of the checked tab, or -1 when none is checked; selectTag and setSelect both use it.
	 */
	int position = -1;

	private int textColor;
	private int textSize;
	private int borderColor;//下划线颜色
	private int borderBackground;//下划线背景

	private Context context;

	private int height;

	public void setHeight(int height){
		this.height = height;
	}
	public NormalListTagView(Context context) {
		super(context);
		init(context);
	}

	public NormalListTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NormalListTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	int density;

	private void init(Context context) {
		this.context = context;
		// The cast drops the fraction: a density of 2.75 becomes 2, so the 8dp dot in setTagImage
		// comes out at 16 pixels.
		density = (int) context.getResources().getDisplayMetrics().density;
	}

	public void setTags(ArrayList<TagItem> tagItems, int positon) {
		this.tagItems = tagItems;
		// The old holders are about to be thrown away, so the previous index must not be used to
		// uncheck anything.
		position = -1;
		if (tagItems == null || tagItems.size() == 0) {
			this.setVisibility(View.GONE);
			return;
		} else
			this.setVisibility(View.VISIBLE);
		removeAllViews();
		tagViews = new ArrayList<>();
		for (int i = 0; i < tagItems.size(); i++) {
				TagItem tagItem = tagItems.get(i);
				View item = View.inflate(context, R.layout.order_manager_tab_item, null);
				TagViewHolder viewHolder = new TagViewHolder((ViewGroup) item);
				viewHolder.bind(tagItem, new TopicTagClickListener(this, i));
				tagViews.add(viewHolder);
				// Width 0 with weight 1 splits the row evenly: with four tags, each gets a
				// quarter.
				addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}
		// An out-of-range index leaves every tab unchecked; a valid one also fires the callback.
		selectTag(positon);
	}

	public void setCallback(OnTagChangeListener callback) {
		this.callback = callback;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	private ColorStateList textColorList;
	public void setTextColor(ColorStateList textColorList) {
		this.textColorList = textColorList;
	}

	public void setBadgeNum(Map<String, String> badgeMap) {
		if (badgeMap == null)
			return;
		// Keys are status strings. A missing, empty or non-numeric value leaves that tab's badge
		// as it was, and parse errors are swallowed.
		for (TagViewHolder tagView: tagViews) {
			String badgeNum = badgeMap.get(tagView.getTagId());
			if (StringUtils.hasContent(badgeNum)) {
				try {
					int badgeNumInt = Integer.parseInt(badgeNum);
					tagView.setBadgeCount(badgeNumInt);
				} catch (Exception e) {

				}
			}
		}
	}

	/**
	 * Fires the callback even when the same index is selected again. Any exception, such as one
	 * from calling this before setTags, is only logged.
	 */
	public void selectTag(int position) {
		try {
			if (position < 0 || position >= tagItems.size()) {
				return;
			}
			// Uncheck the previous tab first so that only one tab shows as checked.
			if (this.position != -1) {
				tagViews.get(this.position).setChecked(false);
			}
			tagViews.get(position).setChecked(true);
			this.position = position;
			if (callback != null)
				callback.onTagSelected(tagItems.get(position).getStatus(),
						tagItems.get(position).getName());
		} catch (Exception ep) {
			Logger.errorWithThrowable("NormalListTagView", "doTagChange error ", ep);
		}
	}

	public class TagViewHolder {
		ViewGroup itemView;
		TextView name;
		Button badgeView;
		View borderView;

		String tagId;
		ImageView leftImageView, rightImageView;

		public TagViewHolder(ViewGroup itemView) {
			this.itemView = itemView;
			name = (TextView) itemView.findViewById(R.id.name);
			badgeView = (Button) itemView.findViewById(R.id.cue_number);
			borderView = itemView.findViewById(R.id.border);
			leftImageView = (ImageView) itemView.findViewById(R.id.img_tag_left);
			rightImageView = (ImageView) itemView.findViewById(R.id.img_tag_right);

			// These outer fields are read only here, so later setter calls do not restyle holders
			// that already exist.
			if (textColor != 0)
				name.setTextColor(textColor);
			if (textSize != 0)
				name.setTextSize(textSize);
			if (borderColor != 0) {
				borderView.setBackgroundColor(borderColor);
			}
			// This runs after the border color, so when both are set the drawable replaces the
			// color.
			if (borderBackground != 0){
				borderView.setBackgroundResource(borderBackground);
			}
			// Applied last, so a color list overrides a plain textColor.
			if (textColorList != null)
				name.setTextColor(textColorList);
		}

		public void bind(TagItem tagItem, OnClickListener listener) {
			name.setText(tagItem.getName());
			// Badge and underline start hidden; setBadgeCount and setChecked reveal them.
			badgeView.setVisibility(View.INVISIBLE);
			borderView.setVisibility(View.INVISIBLE);
			itemView.setOnClickListener(listener);
			// Status 3 becomes "3", which is the key setBadgeNum looks up.
			tagId = tagItem.getStatus() + "";

			leftImageView.setVisibility(View.VISIBLE);
			if (tagItem.getLeftImageId() != null && !TextUtils.isEmpty(tagItem.getLeftImageId())) {
				leftImageView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(ApiUrls.originalImageUrl(tagItem.getLeftImageId()), leftImageView);
			}else {
				leftImageView.setVisibility(View.GONE);
			}
			if (tagItem.getRightImageId() != null && !TextUtils.isEmpty(tagItem.getRightImageId())) {
				rightImageView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(ApiUrls.originalImageUrl(tagItem.getRightImageId()), rightImageView);
			}else {
				rightImageView.setVisibility(View.GONE);
			}
			
		}

		/**
		 * The checked tab is bold and underlined. Its name is disabled so that a ColorStateList
		 * can show its disabled-state color.
		 */
		public void setChecked(boolean checked) {
			if (!checked) {
				name.getPaint().setFakeBoldText(false);
				borderView.setVisibility(View.INVISIBLE);
				name.setEnabled(true);
				name.getPaint().setFakeBoldText(false);
			} else {
				name.getPaint().setFakeBoldText(true);
				borderView.setVisibility(View.VISIBLE);
				name.setEnabled(false);
				name.getPaint().setFakeBoldText(true);
			}
		}

		public String getTagId() {
			return tagId;
		}

		/**
		 * 0 or below hides the badge, 1 to 99 shows the number, and 100 or more shows "99+" (150
		 * shows "99+").
		 */
		public void setBadgeCount(int badgeCount) {
			if (badgeCount <= 0) {
				badgeView.setVisibility(View.INVISIBLE);
			} else if (badgeCount < 100) {
				badgeView.setVisibility(View.VISIBLE);
				badgeView.setText(badgeCount + "");
			} else {
				badgeView.setVisibility(View.VISIBLE);
				badgeView.setText("99+");
			}
		}
	}

	/**
	 * Like selectTag, but without the range check or the callback. Before any holders exist it
	 * only stores the index, and setTags later resets that to -1.
	 */
	public void setSelect(int position) {
		if (tagViews == null || tagViews.size() == 0) {
			this.position = position;
			return;
		}
		if (this.position != -1) {
			tagViews.get(this.position).setChecked(false);
		}
		if (tagViews.get(position) != null) {
			tagViews.get(position).setChecked(true);
			this.position = position;
		}
	}

	public interface OnTagChangeListener {
		void onTagSelected(int tagStatus, String name);
	}

	public void setBorderColor(int borderColor){
		this.borderColor = borderColor;
	}

	public void setBorderBackground(int drawableId){
		this.borderBackground = drawableId;
	}

	// Shrinks the badge of the tag to an 8dp dot and shows the image on it
	public void setTagImage(int position, String imageurl, int imageType) {
		ViewGroup.LayoutParams params = tagViews.get(position).badgeView.getLayoutParams();
		// With an int density of 3 this gives 24 pixels; requestLayout makes the new size take
		// effect.
		params.width = 8 * density;
		params.height = 8 * density;
		tagViews.get(position).badgeView.requestLayout();
		TabBadgeHelper.showBadge(context,
				tagViews.get(position).badgeView, imageurl, imageType);
	}
}
