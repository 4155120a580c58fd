/*
 * A horizontally scrolling row of image-over-name items inside a FrameLayout. setItems stores the
 * list and rebuilds the row. Each item's click goes to the ItemListener. With more than five
 * items, a bar below shows the scroll position. A scroll listener resizes and moves that bar,
 * mapping the visible fraction and scroll x onto the width between two side margins.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目横向排列view, 图片和文字上下组合, 超过5个栏目时显示底部滚动条
 */
public class HorizontalSortView extends FrameLayout {

	/**
	 * The context is cast directly, so this view must be created with an Activity context.
	 */
	private Activity activity;
	private View rootView;

	ObservableHorizontalScrollView scrollView;
	LinearLayout itemsContainer;

	LinearLayout progressBg;
	View progressView;

	List<SortItem> items;

	public HorizontalSortView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (Activity) context;
		initView();
	}

	public HorizontalSortView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		activity = (Activity) context;
		initView();
	}

	public HorizontalSortView(Context context) {
		super(context);
		activity = (Activity) context;
		initView();
	}

	public interface ItemListener {
		/**
		 * 点击栏目后
		 */
		void onItemClick(SortItem item);
	}

	ItemListener itemListener;
	public void setItemListerner(ItemListener l) {
		this.itemListener = l;
	}
	
	private void initView() {
		// Inflated with no parent and then added with this FrameLayout's default layout params.
		rootView = activity.getLayoutInflater().inflate(
				R.layout.layout_horizontal_sort_view, null);
		itemsContainer = (LinearLayout) rootView
				.findViewById(R.id.hsv_ll_items);

		progressBg = (LinearLayout) rootView.findViewById(R.id.hsv_progress_bg);
		progressView = rootView.findViewById(R.id.hsv_progress);
		
		scrollView = (ObservableHorizontalScrollView) rootView.findViewById(R.id.hsv_hsv_items);
		
		addView(rootView);
	}

	/**
	 * id and index have setters only; the fields are package-visible.
	 */
	public static class SortItem implements Serializable {
		String id;
		String name;
		String image;
		int index;
		
		public void setIndex(int index) {
			this.index = index;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getImage() {
			return image;
		}
		public void setImage(String image) {
			this.image = image;
		}
	}

	private void addItems() {
		try{
			
			if (rootView == null)
				return;
			if (itemsContainer == null)
				return;
			
			// A null or empty list returns before removeAllViews, so earlier item views stay on
			// screen.
			if(items == null || items.size() < 1) {
				return;
			}
			
			// Five or fewer items hide the scroll bar; six or more show it.
			if(items.size() <= 5) {
				progressBg.setVisibility(View.GONE);
			} else {
				progressBg.setVisibility(View.VISIBLE);
			}
			
			// Each call clears and rebuilds all item views.
			itemsContainer.removeAllViews();
			int imgSize = DisplayUtils.dp2px(activity, 42);
			int imgMarginRight = DisplayUtils.dp2px(activity, 26);
			
			for(int i = 0;i<items.size();i++) {
				final SortItem item = items.get(i);
				
				View itemView = activity.getLayoutInflater().inflate(
						R.layout.layout_horizontal_sort_item_view, null);
				
				ImageView img = (ImageView) itemView.findViewById(R.id.hsic_iv_icon);
				TextView name = (TextView) itemView.findViewById(R.id.hsic_iv_name);
				
				// Each icon is requested at 42dp square, and each item gets a 26dp right margin.
				ImageLoader.getInstance().displayImageSized(img, item.getImage(), imgSize, imgSize);
				name.setText(item.getName());
				
				itemView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Reads itemListener at click time, so a listener set after setItems still
						// receives clicks.
						if(itemListener != null) {
							itemListener.onItemClick(item);
						}
					}
				});
				
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, 0, imgMarginRight, 0); 
				itemsContainer.addView(itemView, lp);
			}
			
			final int progressHeight = DisplayUtils.dp2px(activity, 20);
			// A new listener replaces the previous one on each call. The bar is sized only on
			// scroll, so it keeps its layout size until then.
			scrollView.setScrollViewListener(new ObservableHorizontalScrollView.ScrollViewListener() {

				@Override
				public void onScrolled(ObservableHorizontalScrollView sv, int x, int y, int oldx, int oldy) {
					int progressMarginLeft = DisplayUtils.dp2px(activity, 18);
					int progressFullWidth = sv.getMeasuredWidth() - 2 * progressMarginLeft;
					// Take a 360px view, 900px content and a 36px margin: the full width is 288
					// and per is 0.4, so the bar is 115px. At x=270 its left edge is
					// 270/900*288+36=122. At the maximum x of 540 it ends at 324, which is the
					// right margin.
					float per = 1.0f * sv.getMeasuredWidth() / sv.getChildAt(0).getMeasuredWidth();
					int progressWidth = (int) (per * progressFullWidth);
					
					float left = x * 1.0f / sv.getChildAt(0).getMeasuredWidth() * progressFullWidth  + progressMarginLeft;
					MarginLayoutParams progressParams = (MarginLayoutParams) progressView.getLayoutParams();  
					progressParams.width = progressWidth;
					progressParams.height = progressHeight;  
					progressParams.leftMargin = (int) left;  
					progressView.setLayoutParams(progressParams);
				}
			});
			
		}catch (Exception e) {
			Logger.errorWithThrowable("HorizontalSortView", "addItems error : ", e);
		}
	}

	/**
	 * Keeps the caller's list reference and rebuilds immediately.
	 */
	public void setItems(List<SortItem> items) {
		this.items = items;
		addItems();
	}
}
