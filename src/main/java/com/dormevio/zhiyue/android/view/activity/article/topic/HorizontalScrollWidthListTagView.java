/*
 * Builds a full-width, horizontally scrolling row of tabs from WidthTagItem, with caller-chosen
 * spacing and an optional fixed tab width. initData inflates the scroll container, adds one
 * WidthTagViewHolder per item, then selects putPosition. Clicks route through selectTab, which
 * swaps the bold and border highlight and reports status and name to the callback. Badges come
 * either as counts keyed by status string through setBadgeNum, or as a small badge drawn by
 * TabBadgeHelper through setBadgeText.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.badge.TabBadgeHelper;

import java.util.ArrayList;
import java.util.Map;

public class HorizontalScrollWidthListTagView extends RelativeLayout {
	private Context context;
	int density;

	/**
	 * Right margin after each tab: a positive value is used as is, 0 means the 30dp default, and a
	 * negative value means no margin.
	 */
	private int spaceWidth = 0;
	/**
	 * Fixed width for every tab when positive; otherwise tabs wrap their content.
	 */
	private int itemWidth = 0;

	ArrayList<WidthTagItem> tagItems;
	ArrayList<WidthTagViewHolder> tagViews;
	WidthTagSelectCallback callback;
    private int textColor;
	private int textSize;
	private ColorStateList textColorStateList;
	private int borderColor;
	private HorizontalScrollView scrollContainer;

	int position = -1;
	public void setSpaceWidth(int spaceWidth) {
		this.spaceWidth = spaceWidth;
	}

	public void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}

	public HorizontalScrollWidthListTagView(Context context) {
		super(context);
		init(context);
	}

	public HorizontalScrollWidthListTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HorizontalScrollWidthListTagView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(21)
	public HorizontalScrollWidthListTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context){
		this.context = context;
		density = (int) context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Rebuilds the row and selects putPosition; any exception is logged and the row may be left
	 * half built.
	 */
	public void initData(ArrayList<WidthTagItem> tagItems, int putPosition){
		try {
			// Reset first so the closing selectTab does not un-highlight a holder from the old
			// list.
			position = -1;
			this.tagItems = tagItems;
			if(tagItems == null || tagItems.size() == 0){
				this.setVisibility(View.GONE);
				return;
			}
			this.setVisibility(View.VISIBLE);
			// Clears the previous container before a new one is added.
			removeAllViews();
			View content = View.inflate(context, R.layout.order_manager_tab_scroll_container, null);
			scrollContainer = (HorizontalScrollView) content.findViewById(R.id.omtsc_hsv_container);
			LinearLayout container = (LinearLayout) content.findViewById(R.id.omtsc_ll_tag_container);
			tagViews = new ArrayList<>();
			for(int i = 0; i < tagItems.size(); i++){
				WidthTagItem item = tagItems.get(i);
				View tagView = View.inflate(context, R.layout.horizontal_scroll_width_tab_item, null);
				final WidthTagViewHolder viewHolder = new WidthTagViewHolder((ViewGroup) tagView);
				viewHolder.bind(item, new WidthTagClickListener(HorizontalScrollWidthListTagView.this, i));
				tagViews.add(viewHolder);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
				// Example: spaceWidth 20 gives a 20 px gap, 0 gives 30dp, and -1 leaves the gap at
				// zero.
				if(spaceWidth >= 0){
					params.setMargins(0, 0, spaceWidth > 0 ? spaceWidth : DisplayUtils.dp2px(context, 30), 0);
				}
				if(itemWidth > 0){
					params.width = itemWidth;
				}
				params.gravity = Gravity.BOTTOM | Gravity.LEFT;
				container.addView(tagView, params);
			}
			// Unlike the even-split variant, the container always takes the full width and no hint
			// overlay is added.
			RelativeLayout.LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			addView(content,params1);
			selectTab(putPosition);
		} catch (Exception e) {
			Logger.errorWithThrowable("HorizontalScrollNormalListTagView", "initData error ", e);
		}
	}

	public void setCallback(WidthTagSelectCallback callback){
		this.callback = callback;
	}
	/**
	 * Keeps the index fixed at creation, so a click behaves exactly like selectTab with that
	 * index.
	 */
	class WidthTagClickListener implements OnClickListener{
		private int position;
		public WidthTagClickListener(HorizontalScrollWidthListTagView av, int position){
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			selectTab(position);
		}
	}
	public class WidthTagViewHolder{
		ViewGroup itemView;
		TextView name;
		Button badgeButton;
		View borderView;
		String tagId;
		/**
		 * Styling fields are read once here; zero or null keeps the layout's own style, and a
		 * ColorStateList set last overrides the plain color.
		 */
		public WidthTagViewHolder(ViewGroup itemView){
			this.itemView = itemView;
			this.name = (TextView) itemView.findViewById(R.id.name);
			this.badgeButton = (Button) itemView.findViewById(R.id.cue_number);
			this.borderView = itemView.findViewById(R.id.border);

            if(textColor!=0) name.setTextColor(textColor);
			if(textSize!=0) name.setTextSize(textSize);
			if(borderColor!=0) borderView.setBackgroundColor(borderColor);
			if(textColorStateList!=null) name.setTextColor(textColorStateList);
		}

		public void bind(WidthTagItem item, OnClickListener listener){
			this.name.setText(item.getName());
			this.badgeButton.setVisibility(View.INVISIBLE);
			this.borderView.setVisibility(View.INVISIBLE);
			itemView.setOnClickListener(listener);
			// The status turned into a string is the key setBadgeNum looks up.
			tagId = "" + item.getStatus();
		}

		/**
		 * Disabling the text lets a ColorStateList show its disabled-state color on the selected
		 * tab.
		 */
		public void setActive(boolean isActive){
			if(isActive){
				name.getPaint().setFakeBoldText(true); // 加粗
				borderView.setVisibility(View.VISIBLE);
				name.setEnabled(false);
				name.getPaint().setFakeBoldText(true);
			} else{
				name.getPaint().setFakeBoldText(false); // 去掉加粗
				borderView.setVisibility(View.INVISIBLE);
				name.setEnabled(true);
				name.getPaint().setFakeBoldText(false);
			}
		}

		public String getTagId() {
			return tagId;
		}

		/**
		 * Example: 0 hides the badge, 7 shows "7", and 120 shows "99+".
		 */
		public void showBadgeNum(int number){
			if(number <= 0){
				badgeButton.setVisibility(View.INVISIBLE);
			}else if(number < 100){
				badgeButton.setVisibility(View.VISIBLE);
				badgeButton.setText(number + "");
			}else{
				badgeButton.setVisibility(View.VISIBLE);
				badgeButton.setText("99+");
			}
		}
	}

	public static class WidthTagItem{
		int status;
		String name;
		String extra;

		public WidthTagItem(int status, String name) {
			this.status = status;
			this.name = name;
		}

		public int getStatus() {
			return status;
		}

		public String getName() {
			return name;
		}
		public String getExtra(){
			return extra;
		}
		/**
		 * Compares name and extra only; status does not affect equality.
		 */
		@Override
		public boolean equals(Object o) {
			if(o==null){
				return false;
			}else if(!(o instanceof WidthTagItem)){
				return false;
			}else{
				WidthTagItem item=(WidthTagItem) o;
				return this.name.equals(item.getName())&&(this.extra == null ? item.getExtra() == null : this.extra.equals(item.getExtra()));
			}
		}
	}
    public void setTextColor(int color) {
        textColor = color;
    }
	public void setTextSize(int size) {
		textSize = size;
	}

	public void setTextColor(ColorStateList color) {
		textColorStateList = color;
	}
	public interface WidthTagSelectCallback{
		void onSelected(int status, String name);
	}


	/**
	 * Does nothing until initData has built the scroll container.
	 */
	public void setHorizontalScrollX(int scrollX){
		if(scrollContainer != null){
			scrollContainer.setScrollX(scrollX);
		}
	}

	public void setBadgeNum(Map<String, String> numStatMap){
		// Also returns when initData has not built any tabs yet.
		if(numStatMap == null || tagViews == null){
			return;
		}
		for(WidthTagViewHolder viewHolder : tagViews){
			String num = numStatMap.get(viewHolder.getTagId());
			if(StringUtils.hasContent(num)){
				try {
					viewHolder.showBadgeNum(Integer.parseInt(num));
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Updates the highlight and stored index before the callback, so the callback sees the new
	 * state; an out-of-range index is ignored.
	 */
	public void selectTab(int position){
		try {
			if(position < 0 || position >= tagItems.size()) {
				return;
			}
			if(this.position != -1) {
				tagViews.get(this.position).setActive(false);
			}
			tagViews.get(position).setActive(true);
			this.position = position;
			if(callback != null){
				callback.onSelected(tagItems.get(position).getStatus(), tagItems.get(position).getName());
			}
		} catch (Exception e) {
			Logger.error("HorizontalScrollNormalListTagView", "");
		}
	}

	/**
	 * Highlights a tab without firing the callback; with no tabs built it only records the index.
	 */
	public void setSelect(int position) {
		if(tagViews == null || tagViews.size() == 0){
			this.position = position;
			return;
		}
		if(this.position != -1){
			tagViews.get(this.position).setActive(false);
		}
		if(tagViews.get(position) != null){
			tagViews.get(position).setActive(true);
			this.position = position;
		}
	}
	public void setBorderColor(int color) {
		this.borderColor = color;
	}

	/**
	 * Resizes the badge to a square 8 times the truncated density, for example 24 px at density 3,
	 * then lets TabBadgeHelper set the text and show it; index must be a built tab.
	 */
	public void setBadgeText(int index,String text,int textSize) {
		ViewGroup.LayoutParams layoutParams = tagViews.get(index).badgeButton.getLayoutParams();
		layoutParams.width = density*8;
		layoutParams.height = density*8;
		tagViews.get(index).badgeButton.requestLayout();
		TabBadgeHelper.showBadge(context, tagViews.get(index).badgeButton, text,textSize);
	}
}
