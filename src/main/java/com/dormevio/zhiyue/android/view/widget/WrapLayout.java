/*
 * Turns an array of strings into clickable TextView or Button items and arranges them left to
 * right, wrapping to a new row when the next item would not fit. populate builds the children and
 * wires their click listeners, onMeasure sums row widths and heights to size the group, and
 * onLayout groups the children into rows and places them. One item at a time is shown as selected
 * through updateItemStyle, which swaps text color and background; clicks and selectItem both go
 * through it. style, selectIndex and the colors are read while populate runs, so they must be set
 * before setData.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

import java.util.ArrayList;
import java.util.List;

public class WrapLayout extends ViewGroup {

	/**
	 * Values for setStyle; the style decides which view class populate creates and which class
	 * updateItemStyle casts items to.
	 */
	public int TEXT_STYLE = 0;
	public int BUTTON_STYLE = 1;

	private int style = TEXT_STYLE;

	/**
	 * Items built by the last populate call, in input order; selectItem uses this list to look up
	 * an item by index.
	 */
	private List<View> childViews = new ArrayList<View>();
	// child views of every row
	private List<List<View>> rows = new ArrayList<List<View>>();
	// every row height
	private List<Integer> rowHeights = new ArrayList<Integer>();

	/**
	 * Notified with the item's position and text after a click has moved the selection.
	 */
	OnMarkClickListener markClickListener;

	/**
	 * 0 means unset and falls back to grey #666666. selectTextColor works
	 * the same way with blue #1283FF.
	 */
	private int defaultTextColor;

	private int selectTextColor;

	public WrapLayout(Context context) {
		super(context);
	}

	public WrapLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Read only when items are created or restyled, so items already shown keep their color until
	 * they are next selected or deselected.
	 */
	public void setDefaultTextColor(int defaultTextColor) {
		this.defaultTextColor = defaultTextColor;
	}

	public void setSelectTextColor(int selectTextColor) {
		this.selectTextColor = selectTextColor;
	}

	public void setData(String[] list, Context context, int textSize,
			int textPadLeft, int textPadTop, int textPadRight,
			int textPadBottom, int marginLeft, int marginTop,
			int marginRight, int marginBottom) {
		populate(list, context, textSize, textPadLeft, textPadTop, textPadRight,
				textPadBottom, marginLeft, marginTop, marginRight,
				marginBottom);
	}

	/**
	 * Copies the list into an array in the same order and delegates to the array version.
	 */
	public void setData(List<String> list, Context context, int textSize,
			int textPadLeft, int textPadTop, int textPadRight,
			int textPadBottom, int marginLeft, int marginTop,
			int marginRight, int marginBottom) {
		String[] keys = null;
		if (list != null) {
			int size = list.size();
			keys = new String[size];
			for (int i = 0; i < size; i++) {
				keys[i] = list.get(i);
			}
		}
		setData(keys, context, textSize, textPadLeft, textPadTop, textPadRight,
				textPadBottom, marginLeft, marginTop, marginRight,
				marginBottom);
	}

	/**
	 * Holds the item being built in the current iteration of populate's loop.
	 */
	private View currentView;

	/**
	 * 添加子view
	 */
	private void populate(String[] list, Context context, int textSize,
			int textPadLeft, int textPadTop, int textPadRight,
			int textPadBottom, int marginLeft, int marginTop,
			int marginRight, int marginBottom) {
		// Existing children and the childViews list are cleared first, so each call replaces the
		// whole set of items.
		int size = list.length;
		childViews.clear();
		removeAllViews();
		for (int i = 0; i < size; i++) {
			String key = list[i];
			if (style == TEXT_STYLE) {
				TextView textView = new TextView(context);
				textView.setGravity(Gravity.CENTER);
				textView.setText(key);
				textView.setTextSize(textSize);
				if (defaultTextColor != 0) {
					textView.setTextColor(defaultTextColor);
				} else {
					textView.setTextColor(Color.parseColor("#666666"));
				}
				currentView = textView;
			} else if (style == BUTTON_STYLE) {
				Button textView = new Button(context);
				textView.setGravity(Gravity.CENTER);
				textView.setText(key);
				textView.setTextSize(textSize);
				if (defaultTextColor != 0) {
					textView.setTextColor(defaultTextColor);
				} else {
					textView.setTextColor(Color.parseColor("#666666"));
				}
				currentView = textView;
			}

			currentView.setClickable(true);
			// Paddings are given in dp and converted with dip2px, while the margins below are used
			// as raw pixels.
			currentView.setPadding(dip2px(context, textPadLeft),
					dip2px(context, textPadTop),
					dip2px(context, textPadRight),
					dip2px(context, textPadBottom));

			MarginLayoutParams params = new MarginLayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(marginLeft, marginTop, marginRight,
					marginBottom);
			currentView.setLayoutParams(params);
			// The item whose index equals selectIndex starts selected and becomes selectedView;
			// with the default of -1, no item does.
			if (i == selectIndex) {
				selectedView = currentView;
				updateItemStyle(true, currentView);
			} else {
				updateItemStyle(false, currentView);
			}
			// Position and text are captured per item so that the listener reports the clicked
			// item's own values.
			final int finalKey = i;
			final String getKey = key;
			currentView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The previous selection is restyled first; updateItemStyle ignores null, so
					// the first click works with no prior selection, and clicking the selected
					// item again leaves it selected.
					updateItemStyle(false, selectedView);
					selectedView = v;
					updateItemStyle(true, v);
					if (markClickListener != null) {
						markClickListener.onMarkClick(finalKey, getKey);
					}
				}
			});
			childViews.add(currentView);
			addView(currentView);
		}

	}

	/**
	 * The item currently shown as selected, or null before any selection.
	 */
	View selectedView;

	/**
	 * Applies either the selected look (the select color, or blue by default, plus the selected
	 * background) or the normal look (the default color, or grey, plus the plain background); a
	 * null view is ignored.
	 */
	final void updateItemStyle(boolean select, View currentView) {
		if (currentView == null) {
			return;
		}
		if (select) {
			if (style == TEXT_STYLE) {
				if (selectTextColor != 0) {
					((TextView) currentView).setTextColor(selectTextColor);
				} else {
					((TextView) currentView).setTextColor(Color
							.parseColor("#1283FF"));
				}
			} else {
				if (selectTextColor != 0) {
					((Button) currentView).setTextColor(selectTextColor);
				} else {
					((Button) currentView)
							.setTextColor(Color.parseColor("#1283FF"));
				}
			}
			currentView
					.setBackgroundResource(R.drawable.shape_sended_resume_grid_item_selected);
		} else {
			if (style == TEXT_STYLE) {
				if (defaultTextColor != 0) {
					((TextView) currentView).setTextColor(defaultTextColor);
				} else {
					((TextView) currentView).setTextColor(Color
							.parseColor("#666666"));
				}
			} else {
				if (defaultTextColor != 0) {
					((Button) currentView).setTextColor(defaultTextColor);
				} else {
					((Button) currentView)
							.setTextColor(Color.parseColor("#666666"));
				}
			}
			currentView
					.setBackgroundResource(R.drawable.shape_sended_resume_grid_item);
		}
	}

	public void setMarkClickListener(OnMarkClickListener markClickListener) {
		this.markClickListener = markClickListener;
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 5 dp at density
	 * 1.5 gives 7.5 + 0.5 = 8 px.
	 */
	private int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Children added without params get MarginLayoutParams, because onMeasure and onLayout cast
	 * every child's params to that type.
	 */
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	/**
	 * 测量
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 获取模式
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// 获取大小
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

		int width = 0;
		int height = 0;
		// 行宽，行高
		int lineWidth = 0;
		int lineHeight = 0;
		// 获取子view的个数
		int cCount = getChildCount();
		// Example with width 300 and item widths (margins included) of 120, 120 and 100, each 40
		// high: the first two fill 240, and the third would reach 340, so it starts a second row,
		// giving width 240 and height 80. With no children the loop never runs, and both values
		// stay 0.
		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// 获取子view的margin属性
			MarginLayoutParams cParams = (MarginLayoutParams) child
					.getLayoutParams();

			// 该子view的宽度+该子view的左右margin
			int childWidth = child.getMeasuredWidth() + cParams.leftMargin
					+ cParams.rightMargin;
			// 该子view的高度+该子view的上下margin
			int childHeight = child.getMeasuredHeight() + cParams.topMargin
					+ cParams.bottomMargin;
			// 如果当前的子view的宽度的和超过父容器的，则换行
			if (lineWidth + childWidth > sizeWidth) {
				// The wrapping item may be wider than any finished row, so it also counts toward
				// the widest row.
				width = Math.max(width, Math.max(lineWidth, childWidth));// 获得此viewgroup的宽度
				lineWidth = childWidth;// 重新开启一行，开始记录
				height += lineHeight;
				lineHeight = childHeight;
			} else { // 否则累加宽度值
				lineWidth += childWidth;
				// 并且将此行的最大高度记录
				lineHeight = Math.max(lineHeight, childHeight);
			}
			// 考虑最后一行
			if (i == cCount - 1) {
				// The last row never triggers a wrap, so its width and height are added here.
				width = Math.max(lineWidth, width);
				height += lineHeight;
			}
		}
		// An EXACTLY spec keeps its given size; otherwise the content size computed above is used.
		setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? sizeWidth
				: width, (heightMode == MeasureSpec.EXACTLY) ? sizeHeight
				: height);

	}

	/**
	 * 布局
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Rows are rebuilt on every layout pass from the current children and their measured
		// sizes.
		rows.clear();
		rowHeights.clear();

		int width = getWidth();
		int childCount = getChildCount();

		// views of the current row
		List<View> rowViews = new ArrayList<View>();

		// every row Width and Height
		int rowWidth = 0;
		// This is reset when a row ends, so each recorded height is the tallest item of that
		// row.
		int rowHeight = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int cWidth = child.getMeasuredWidth();
			int cHeight = child.getMeasuredHeight();

			if (i == 3) {
				i = 3;
			}
			// need to change row
			if (cWidth + lp.rightMargin + lp.leftMargin + rowWidth > width) {
				// reset current row Width and childViews
				rowHeights.add(rowHeight);
				rows.add(rowViews);
				rowViews = new ArrayList<View>();
				rowWidth = 0;
				rowHeight = 0;
			}

			// Row widths include both horizontal margins and row heights include both vertical
			// margins, matching onMeasure.
			rowWidth += cWidth + lp.rightMargin + lp.leftMargin;
			rowHeight = Math.max(rowHeight, cHeight + lp.topMargin
					+ lp.bottomMargin);
			rowViews.add(child);
		}
		// last Row added
		rowHeights.add(rowHeight);
		// The last row is added after the loop, so there is always at least one row, which is
		// empty when there are no children.
		rows.add(rowViews);

		// calculating childView left and top
		// to locate childView
		int top = 0;
		int left = 0;
		int AllRow = rows.size();
		for (int i = 0; i < AllRow; i++) {
			rowViews = rows.get(i);
			// Each row is as tall as its tallest item including margins, so shorter items sit at
			// the top of the row.
			rowHeight = rowHeights.get(i);
			// considering childView marginTop
			int cTop = top;
			// the next row starts below this row
			top += rowHeight;
			left = 0;
			for (int j = 0; j < rowViews.size(); j++) {
				View child = rowViews.get(j);
				// GONE children were still counted in row widths when rows were formed above, but
				// here they are skipped and not positioned.
				if (child.getVisibility() == View.GONE) {
					continue;
				}
				MarginLayoutParams lp = (MarginLayoutParams) child
						.getLayoutParams();
				// calculating childView left
				int cLeft = left + lp.leftMargin;
				left += child.getMeasuredWidth() + lp.rightMargin
						+ lp.leftMargin;
				// considering childView margin
				int cRight = cLeft + child.getMeasuredWidth();
				// The child's box is its measured size, shifted down by its top margin.
				int cBottom = cTop + child.getMeasuredHeight();
				// locate childView
				child.layout(cLeft, cTop + lp.topMargin, cRight, cBottom
						+ lp.topMargin);
			}
		}
	}

	private int selectIndex = -1;

	/**
	 * Takes effect for the items built by the next setData call.
	 */
	public void setStyle(int style) {
		this.style = style;
	}

	/**
	 * Only populate reads this value, so it must be set before setData; selectItem changes the
	 * selection afterwards.
	 */
	public void setSelectIndex(int index) {
		selectIndex = index;
	}

	/**
	 * Moves the selection like a click does but does not notify markClickListener; an index at or
	 * beyond the item count is ignored.
	 */
	public void selectItem(int index) {
		if (childViews == null) {
			return;
		}
		if (index < childViews.size()) {
			updateItemStyle(false, selectedView);
			updateItemStyle(true, childViews.get(index));
			selectedView = childViews.get(index);
		}
	}

	/**
	 * position is the item's index in the data passed to setData, and name is its text.
	 */
	public interface OnMarkClickListener {
		public abstract void onMarkClick(int position, String name);
	}

}
