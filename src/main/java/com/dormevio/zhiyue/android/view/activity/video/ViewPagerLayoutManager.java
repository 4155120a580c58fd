/*
 * Pages a RecyclerView one item at a time with a PagerSnapHelper and records how far it has
 * scrolled on each axis. It must be attached to a window first, which sets the RecyclerView used
 * by scrollToNextPage and registers the child-attach listener. Each time scrolling settles to
 * idle, a PageSelectTask is posted 250 ms later.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    OnPageChangeListener pageChangeListener;
    PagerSnapHelper snapHelper;
    int currentPosition = 0;
    private RecyclerView mRecyclerView;
    /**
     * ChildAttachListener is created with this manager and added to the view in
     * onAttachedToWindow.
     */
    private RecyclerView.OnChildAttachStateChangeListener scrollListener = new ChildAttachListener(this);
    private int offsetY = 0;
    private int offsetX = 0;
    /**
     * Last scroll delta along the layout's orientation; the delta on the other axis does not
     * change it.
     */
    int pendingScrollDelta;
    int startY = 0;
    int startX = 0;
    ValueAnimator mAnimator = null;

    public ViewPagerLayoutManager(Context context, int orientation) {
        // reverseLayout is false, so items are laid out in adapter order.
        super(context, orientation, false);
        init();
    }

    private void init() {
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        mRecyclerView = view;
        mRecyclerView.addOnChildAttachStateChangeListener(scrollListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // 延迟0.25秒后执行
                new android.os.Handler().postDelayed(new PageSelectTask(this, this), 250L);
                break;
            default:
                break;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                                           RecyclerView.State state) {
        if (getOrientation() == VERTICAL) {
            pendingScrollDelta = dy;
        }
        // Accumulates every delta that is asked for, not the distance actually consumed by the
        // super call.
        offsetY += dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
                                               RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            pendingScrollDelta = dx;
        }
        offsetX += dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public void setOnPageChangeListener(
            OnPageChangeListener onPageChangeListener) {
        pageChangeListener = onPageChangeListener;
    }

    /**
     * Smooth-scrolls to the position after currentPosition; the view must already be attached, or
     * mRecyclerView is null.
     */
    public void scrollToNextPage() {
        if (getOrientation() == VERTICAL) {
            int data_count = mRecyclerView.getHeight();
            int position = currentPosition;
            data_count = mRecyclerView.getHeight();

        } else {
            int data_count = mRecyclerView.getWidth();
            int position = currentPosition;
            data_count = mRecyclerView.getWidth();

        }
        smoothScrollToPosition(mRecyclerView, null, currentPosition + 1);
    }


}
