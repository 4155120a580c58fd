/*
 * ViewPager that pages vertically. It swaps each touch's x and y in proportion to the view size
 * before ViewPager sees the touch, and uses a page transformer that cancels the horizontal slide
 * and moves pages along y instead. Paging only happens after setScrollable(true); scrollable
 * starts false.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPage extends ViewPager {

	private boolean scrollable;

	TouchListener touchListener;

	public VerticalViewPage(Context context) {
		super(context);
		init();
	}

	public VerticalViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setPageTransformer(true, new VerticalPageTransformer());
		//屏蔽滑动到头或者尾的渐变效果
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	private class VerticalPageTransformer implements ViewPager.PageTransformer {

		@Override
		public void transformPage(View view, float position) {
			if (position < -1) { // [-Infinity,-1)
				// This page is way off-screen to the left.
				view.setAlpha(1);
			} else if (position <= 0) { // [-1,0]
				// For a position in -1 to 1, the x translation cancels ViewPager's own horizontal
				// offset and the y translation moves the page vertically. The page also fades as
				// it moves away. For example, -0.5 gives alpha 0.5, y of -height/2 and x of
				// width/2.
				view.setAlpha(1 + position);
				view.setTranslationY(view.getHeight() * position);
				view.setTranslationX(view.getWidth() * -position);
			} else if (position <= 1) { // (0,1]
				view.setAlpha(1 - position);
				view.setTranslationY(view.getHeight() * position);
				view.setTranslationX(view.getWidth() * -position);
			} else { // (1,+Infinity]
				// This page is way off-screen to the right.
				view.setAlpha(1);
			}
		}
	}

	private MotionEvent swapXY(MotionEvent ev) {
		float width = getWidth();
		float height = getHeight();
		// The swap scales each axis to the other's length. With a 1080 by 1920 view, a touch at
		// (108, 960) becomes (540, 192).
		float swapX = (ev.getY() / height) * width;
		float swapY = (ev.getX() / width) * height;
		ev.setLocation(swapX, swapY);
		return ev;
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			if (!scrollable) {
				return false;
			}
			boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
			// setLocation changes the event in place, so a second swap restores the original
			// coordinates for child views. onTouchEvent does not swap back.
			swapXY(ev);
			return intercepted;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			if (!scrollable) {
				return false;
			}
			return super.onTouchEvent(swapXY(ev));
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return false;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (touchListener != null) {
			// The listener sees each raw action before dispatch, whether or not scrolling is
			// enabled.
			touchListener.onAction(ev.getAction());
		}
		return super.dispatchTouchEvent(ev);
	}

	interface TouchListener {
		void onAction(int action);
	}

	public void setOnTouchListener(TouchListener touchListener) {
		this.touchListener = touchListener;
	}
}
