/*
 * Lays out second-level tabs directly as children of a horizontal LinearLayout, without scrolling,
 * and keeps at most one highlighted. initData inflates one SecondLevelTagViewHolder per item and
 * then selects putPosition. Clicks and selectTab move the highlight, which disables the text,
 * colors it blue and swaps the background drawable, then report status and name to the callback.
 * Unlike the scrolling tab rows, nothing here catches exceptions.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

import java.util.ArrayList;

public class NormalListSecondLevelTagView extends LinearLayout {
	private Context context;
	int density;

	ArrayList<SecondLevelTagItem> tagItems;
	ArrayList<SecondLevelTagViewHolder> tagViews;
	SecondLevelTagSelectCallback callback;
	int position = -1;

	private int textSize;

	public NormalListSecondLevelTagView(Context context) {
		super(context);
		init(context);
	}

	public NormalListSecondLevelTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NormalListSecondLevelTagView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context){
		this.context = context;
		density = (int) context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Rebuilds all tabs; a null or empty list only hides the view and keeps the old children.
	 */
	public void initData(ArrayList<SecondLevelTagItem> tagItems, int putPosition){
		this.tagItems = tagItems;
		if(tagItems == null || tagItems.size() == 0){
			this.setVisibility(View.GONE);
			return;
		}
		this.setVisibility(View.VISIBLE);
		removeAllViews();
		tagViews = new ArrayList<>();
		// Reset after the old holders are discarded so selectTab does not touch an index from the
		// previous list.
		position = -1;
		for(int i = 0; i < tagItems.size(); i++){
			SecondLevelTagItem item = tagItems.get(i);
			View tagView = View.inflate(context, R.layout.layout_second_level_tag_item, null);
			final SecondLevelTagViewHolder viewHolder = new SecondLevelTagViewHolder((ViewGroup) tagView);
			viewHolder.bind(item, new TopicSecondLevelTagClickListener(NormalListSecondLevelTagView.this, i));
			tagViews.add(viewHolder);
			// Only non-last tabs get a 12dp right margin, so there is no trailing gap; the last
			// tab takes the LinearLayout's default params.
			if(i < tagItems.size() - 1) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, DisplayUtils.dp2px(context, 12), 0);
				tagView.setLayoutParams(params);
			}
			addView(tagView);
		}
		selectTab(putPosition);
	}

	public void setCallback(SecondLevelTagSelectCallback callback){
		this.callback = callback;
	}

	public class SecondLevelTagViewHolder{
		ViewGroup itemView;
		TextView name;
		String tagId;

		/**
		 * textSize is read once here, so setTextSize must come before initData; 0 keeps the
		 * layout's size.
		 */
		public SecondLevelTagViewHolder(ViewGroup itemView){
			this.itemView = itemView;
			this.name = (TextView) itemView.findViewById(R.id.name);
			if(textSize !=0 ) name.setTextSize(textSize);
		}

		public void bind(SecondLevelTagItem item, OnClickListener listener){
			this.name.setText(item.getName());
			itemView.setOnClickListener(listener);
			tagId = "" + item.getStatus();
		}

		/**
		 * Active tabs are disabled and shown in blue on the "dow" background; inactive tabs are
		 * grey on the "up" background.
		 */
		public void setActive(boolean isActive){
			if(isActive){
				name.setEnabled(false);
				name.setTextColor(Color.parseColor("#1283FF"));
				name.setBackgroundResource(R.drawable.shape_job_second_tab_dow);
			} else{
				name.setEnabled(true);
				name.setTextColor(Color.parseColor("#999999"));
				name.setBackgroundResource(R.drawable.shape_job_second_tab_up);
			}
		}
	}
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
	public static class SecondLevelTagItem{
		int status;
		String name;

		public SecondLevelTagItem(int status, String name) {
			this.status = status;
			this.name = name;
		}

		public int getStatus() {
			return status;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Un-highlights the old tab, highlights the new one and stores the index before the callback
	 * runs; an out-of-range index is ignored.
	 */
	public void selectTab(int position){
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
	}

	/**
	 * Moves the highlight without calling the callback; with no tabs built it only stores the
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

	public interface SecondLevelTagSelectCallback {
		void onSelected(int status, String name);
	}
}
