package com.dormevio.zhiyue.android.view.swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipes the top card from code (the like / dislike / super like buttons), through the manager's rules
 * for a card that left the stack.
 */
public class SwipeCardController {

    final SwipeCardManager<?> manager;

    public SwipeCardController(SwipeCardManager<?> manager) {
        this.manager = manager;
    }

    public RecyclerView getRecyclerView() {
        return manager.recyclerView;
    }

    /** direction: ItemTouchHelper.LEFT 4, RIGHT 8 or UP 1. */
    public void swipe(int direction) {
        RecyclerView recyclerView = manager.recyclerView;
        if (manager.list.isEmpty() || recyclerView.getChildCount() == 0) {
            return;
        }
        // The top card (adapter position 0) is added last, so it is the last child.
        View top = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        manager.swipeOut(top, direction);
    }
}
