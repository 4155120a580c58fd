package com.dormevio.zhiyue.android.view.activity.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager with a snap helper, so scrolling settles on one item per page. Scroll
 * deltas and offsets are tracked along the way.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    OnPageChangeListener pageChangeListener;
    androidx.recyclerview.widget.y snapHelper;
    int currentPosition = 0;
    private RecyclerView mRecyclerView;
    private RecyclerView.j scrollListener = new ChildAttachListener(this);
    private int offsetY = 0;
    private int offsetX = 0;
    int pendingScrollDelta;
    int startY = 0;
    int startX = 0;
    ValueAnimator mAnimator = null;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        init();
    }

    private void init() {
        snapHelper = new androidx.recyclerview.widget.y();
    }

    @Override
    public void f(RecyclerView view) {
        // mRecyclerView stays null until this runs, so scrollToNextPage needs it first.
        super.f(view);
        snapHelper.attachToRecyclerView(view);
        mRecyclerView = view;
        mRecyclerView.a(scrollListener);
    }

    @Override
    public void c(RecyclerView.o recycler, RecyclerView.s state) {
        super.c(recycler, state);
    }

    @Override
    public void dB(int state) {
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
    public int b(int dy, RecyclerView.o recycler,
                                           RecyclerView.s state) {
        if (getOrientation() == VERTICAL) {
            // Keeps only the latest delta along the layout's own orientation, while offsetY
            // accumulates whatever the orientation.
            pendingScrollDelta = dy;
        }
        offsetY += dy;
        return super.b(dy, recycler, state);
    }

    @Override
    public int a(int dx, RecyclerView.o recycler,
                                               RecyclerView.s state) {
        if (getOrientation() == HORIZONTAL) {
            pendingScrollDelta = dx;
        }
        offsetX += dx;
        return super.a(dx, recycler, state);
    }

    public void setOnPageChangeListener(
            OnPageChangeListener onPageChangeListener) {
        pageChangeListener = onPageChangeListener;
    }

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
        // Passes currentPosition + 1 with a null state. currentPosition itself is not advanced
        // here.
        a(mRecyclerView, null, currentPosition + 1);
    }


}
