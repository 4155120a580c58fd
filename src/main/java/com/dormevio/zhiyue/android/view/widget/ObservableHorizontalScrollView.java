/*
 * A horizontal scroll view that reports every scroll position change to a single optional
 * listener. The listener is called after the base class has handled the change.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

	/**
	 * Receives the new and previous x and y offsets along with the source view.
	 */
	public interface ScrollViewListener {

		void onScrolled(ObservableHorizontalScrollView scrollView, int x, int y,
				int oldx, int oldy);
	}


	/**
	 * Only one listener is held; setting another replaces it, and null stops callbacks.
	 */
	private ScrollViewListener scrollViewListener = null;

	public ObservableHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableHorizontalScrollView(Context context) {
		super(context);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		// The base handling runs before the listener, so the listener sees the updated state.
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrolled(this, x, y, oldx, oldy);
		}
	}
}
