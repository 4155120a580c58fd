/*
 * Builds a horizontally scrolling row of tabs from a list of TagItem and keeps at most one tab
 * highlighted. initData inflates a scroll container, adds one TagViewHolder per item to its inner
 * LinearLayout, then selects the requested index. Each tab's click listener routes back through
 * selectTab, which moves the bold text and border highlight and reports the item's status and name
 * to the callback. The styling setters, setDivideWidth, setMarginWidth and setShowScrollHaveMore
 * only shape tabs built by a later initData, because holders and layout read them at build time.
 * setBadgeNum matches counts to tabs by the string form of each item's status.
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
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Map;

public class HorizontalScrollNormalListTagView extends RelativeLayout {
	private Context context;
	private int height;
	int density;

	/**
	 * Subtracted from the screen width before it is split evenly among tabs; only used when
	 * divideWidth is true.
	 */
	private int marginWidth = 0;
	/**
	 * When true, each tab gets the same fixed width; when false, tabs wrap their content and are
	 * spaced by 30dp margins.
	 */
	private boolean divideWidth = false;

	/**
	 * tagItems and tagViews share indices, so the holder at index i renders item i; initData
	 * replaces both.
	 */
	ArrayList<TagItem> tagItems;
	ArrayList<TagViewHolder> tagViews;
	TagSelectCallback callback;
	private HorizontalScrollView scrollContainer;

    private int textColor;
	private int textSize;
	private ColorStateList textColorStateList;
	private int borderColor;

	/**
	 * Index of the highlighted tab, or -1 when none; initData resets it.
	 */
	int position = -1;

	/**
	 * Controls whether the right-edge hint overlay is added when there are more than five tabs.
	 */
	boolean showScrollHaveMore = true;

	public void setDivideWidth(boolean divideWidth) {
		this.divideWidth = divideWidth;
	}

	public HorizontalScrollView getScrollContainer() {
		return scrollContainer;
	}


	public void setHeight(int height) {
		this.height = height;
	}

	public ArrayList<TagViewHolder> getTagViews() {
		return tagViews;
	}

	public void setShowScrollHaveMore(boolean showScrollHaveMore) {
		this.showScrollHaveMore = showScrollHaveMore;
	}

	public HorizontalScrollNormalListTagView(Context context) {
		super(context);
		init(context);
	}

	public HorizontalScrollNormalListTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HorizontalScrollNormalListTagView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(21)
	public HorizontalScrollNormalListTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public void setMarginWidth(int marginWidth) {
		this.marginWidth = marginWidth;
	}

	private void init(Context context){
		this.context = context;
		density = (int) context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Rebuilds the whole tab row and then selects putPosition; any exception is logged and the row
	 * may be left half built.
	 */
	public void initData(ArrayList<TagItem> tagItems, int putPosition){
		try {
			// Reset before building so the final selectTab does not try to un-highlight a holder
			// from the previous list.
			position = -1;
			this.tagItems = tagItems;
			// An empty or null list hides the view; old children stay in place because removal
			// happens only after this check.
			if(tagItems == null || tagItems.size() == 0){
				this.setVisibility(View.GONE);
				return;
			}
			this.setVisibility(View.VISIBLE);
			// Drops the previous container and any hint overlay so repeated calls do not stack
			// rows.
			removeAllViews();
			View content = View.inflate(context, R.layout.order_manager_tab_scroll_container, null);
			scrollContainer = (HorizontalScrollView) content.findViewById(R.id.omtsc_hsv_container);
            LinearLayout container = (LinearLayout) content.findViewById(R.id.omtsc_ll_tag_container);
			tagViews = new ArrayList<>();
			int screenWidth = DisplayUtils.getScreenWidth(context, false);
			// Only used as the scroll area width when there are more than five tabs, leaving room
			// for the hint overlay.
			int containerWidth = screenWidth - DisplayUtils.dp2px(context, 44);
			// width of each tab when the available width is split evenly
			int itemWidth = (screenWidth - marginWidth) / tagItems.size();
			for(int i = 0; i < tagItems.size(); i++){
				TagItem item = tagItems.get(i);
				View tagView = View.inflate(context, R.layout.horizontal_scroll_normal_tab_item, null);
				final TagViewHolder viewHolder = new TagViewHolder((ViewGroup) tagView);
                // The listener keeps index i, so a click behaves exactly like selectTab(i).
                viewHolder.bind(item, new TagClickListener(HorizontalScrollNormalListTagView.this, i));
                tagViews.add(viewHolder);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
				// The itemWidth > 0 check falls back to the margin layout when marginWidth is at
				// least the screen width.
				if(divideWidth && itemWidth > 0) {
					params.width = itemWidth;
					params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				} else {
					// The first tab gets 30dp on both sides and the others only on the right, so
					// the row starts with 30dp and every gap is 30dp.
					if(i == 0) {
						params.setMargins(DisplayUtils.dp2px(context, 30), 0, DisplayUtils.dp2px(context, 30), 0);
					}else{
						params.setMargins(0, 0, DisplayUtils.dp2px(context, 30), 0);
					}
					params.gravity = Gravity.BOTTOM;
				}
                container.addView(tagView, params);
			}
			if(tagItems.size() > 5){
				// many tabs: narrower scroll area with a "more" hint on the right
				RelativeLayout.LayoutParams params1 = new LayoutParams(containerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
				addView(content,params1);
				// The 64dp overlay is added after the content, so it is drawn above the scroll
				// area wherever the two overlap at the right edge.
				if(showScrollHaveMore) {
					FrameLayout haveMore = new FrameLayout(context);
					haveMore.setBackgroundResource(R.drawable.horizontal_scroll_have_more);
					RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(context, 64), ViewGroup.LayoutParams.MATCH_PARENT);
					params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					addView(haveMore, params2);
				}
			}else{
				RelativeLayout.LayoutParams params1 = new LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				addView(content,params1);
			}
			// selectTab ignores an out-of-range index, so -1 leaves every tab unhighlighted and
			// fires no callback.
			selectTab(putPosition);
		} catch (Exception e) {
			Logger.errorWithThrowable("HorizontalScrollNormalListTagView", "initData error ", e);
		}
	}

	public void setCallback(TagSelectCallback callback){
		this.callback = callback;
	}
	/**
	 * Stores the tab index fixed at creation; the enclosing view passed in is not kept.
	 */
	class TagClickListener implements OnClickListener{
		private int position;
		public TagClickListener(HorizontalScrollNormalListTagView av, int position){
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			selectTab(position);
		}
	}
	/**
	 * An inner class, so its constructor reads the enclosing view's current styling fields; a zero
	 * or null field keeps the layout's own style.
	 */
	public class TagViewHolder{
		ViewGroup itemView;
		TextView name;
		Button badgeButton;
		View borderView;
		String tagId;
		public TagViewHolder(ViewGroup itemView){
			this.itemView = itemView;
			this.name = (TextView) itemView.findViewById(R.id.name);
			this.badgeButton = (Button) itemView.findViewById(R.id.cue_number);
			this.borderView = itemView.findViewById(R.id.border);

			if(textColor!=0) name.setTextColor(textColor);
			if(textSize!=0) name.setTextSize(textSize);
			if(borderColor!=0) borderView.setBackgroundColor(borderColor);
			// Applied after the plain color, so a ColorStateList wins when both are set.
			if(textColorStateList!=null) name.setTextColor(textColorStateList);
		}

		public void bind(TagItem item, OnClickListener listener){
			this.name.setText(item.getName());
			this.badgeButton.setVisibility(View.INVISIBLE);
			this.borderView.setVisibility(View.INVISIBLE);
			itemView.setOnClickListener(listener);
			// The decimal string of status is the key setBadgeNum looks up; for example, status 3
			// becomes "3".
			tagId = "" + item.getStatus();
		}

		/**
		 * The selected tab's text is disabled, so a ColorStateList can show its disabled-state
		 * color for the active tab.
		 */
		public void setActive(boolean isActive){
			if(isActive){
				name.getPaint().setFakeBoldText(true);
				borderView.setVisibility(View.VISIBLE);
				name.setEnabled(false);
				name.getPaint().setFakeBoldText(true); // 加粗
			} else{
				name.getPaint().setFakeBoldText(false);
				borderView.setVisibility(View.INVISIBLE);
				name.setEnabled(true);
				name.getPaint().setFakeBoldText(false);// 去掉加粗
			}
		}

		public ViewGroup getItemView() {
			return itemView;
		}

		public String getTagId() {
			return tagId;
		}

		/**
		 * Example: 0 or a negative number hides the badge, 42 shows "42", and 150 shows "99+".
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

	/**
	 * status is what the callback and badge map see; sort and extra are only carried for callers.
	 */
	public static class TagItem{
		int status;
		String name;
		String sort,extra;

		public TagItem(int status, String name) {
			this.status = status;
			this.name = name;
		}

		public TagItem(int status, String name, String sort) {
			this.status = status;
			this.name = name;
			this.sort=sort;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getName() {
			return name;
		}

		public String getSort() {
			return sort;
		}

		public String getExtra(){
			return extra;
		}
		public void setExtra(String extra){
			this.extra=extra;
		}
		/**
		 * Equality compares name and extra only, so items with different status but the same name
		 * and extra are equal.
		 */
		@Override
		public boolean equals(Object o) {
			if(o==null){
				return false;
			}else if(!(o instanceof HorizontalScrollNormalListTagView.TagItem)){
				return false;
			}else{
				HorizontalScrollNormalListTagView.TagItem item=(HorizontalScrollNormalListTagView.TagItem) o;
				return this.name.equals(item.getName())&&(this.extra==null ? item.getExtra()==null : this.extra.equals(item.getExtra()));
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

	public interface TagSelectCallback{
		void onSelected(int status, String name);
	}

	/**
	 * Reads the item at the highlighted index, so a tab must have been selected first.
	 */
	public int getStatus() {
		return tagItems.get(position).getStatus();
	}

	/**
	 * Returns -1 until initData has built a scroll container.
	 */
	public int getHorizontalScrollX() {
		if(scrollContainer != null){
			return scrollContainer.getScrollX();
		}else{
			return -1;
		}
	}

	public void setHorizontalScrollX(int scrollX){
		if(scrollContainer != null){
			scrollContainer.setScrollX(scrollX);
		}
	}

	/**
	 * Counts are keyed by status strings; a missing or empty value leaves that badge unchanged,
	 * and a non-numeric value is skipped silently.
	 */
	public void setBadgeNum(Map<String, String> numStatMap){
		if(numStatMap == null){
			return;
		}
		for(TagViewHolder viewHolder : tagViews){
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
	 * Un-highlights the old tab, highlights the new one and stores the index before the callback
	 * runs, so the callback can already read getStatus.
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
	 * Returns "" when there is no list or the element is null; otherwise returns sort, which is
	 * null for items built with the two-argument constructor.
	 */
	public String getSortAt(int position){
		if(this.tagItems==null){
			return "";
		}else{
			TagItem item=this.tagItems.get(position);
			if(item==null){
				return "";
			}else{
				return item.getSort();
			}
		}
	}

	/**
	 * Highlights a tab without firing the callback; before any tabs exist it only records the
	 * index.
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
	/**
	 * Holders read this in their constructor, so it must be set before initData.
	 */
	public void setBorderColor(int color) {
		this.borderColor = color;
	}
}
