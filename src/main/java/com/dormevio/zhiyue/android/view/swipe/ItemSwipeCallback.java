package com.dormevio.zhiyue.android.view.swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told of the top card while it is dragged and once it left the stack. state is the direction
 * (ItemTouchHelper.LEFT 4, RIGHT 8, UP 1); dw and dh are how far the drag went (-1..1) sideways and up.
 */
public interface ItemSwipeCallback<T> {

    void onItemDraw(RecyclerView.ViewHolder viewHolder, float dx, float dy, int state, float dw, float dh);

    /** position: the cards left; swipe false for a demo swipe (see SwipeCardManager.setRealSwipe). */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, T item, int state, int position, boolean swipe);

    void add();
}
