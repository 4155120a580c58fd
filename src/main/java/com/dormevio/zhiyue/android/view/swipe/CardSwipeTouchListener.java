package com.dormevio.zhiyue.android.view.swipe;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the top card whose root is a SwipeTouchLayout (the layout hands over the gesture once it is a
 * drag, so taps still reach the card's buttons).
 */
class CardSwipeTouchListener implements SwipeTouchLayout.SwipeTouchListener {

    final CardLayoutManager layoutManager;
    private View draggedView;

    CardSwipeTouchListener(CardLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        layoutManager.swipeStartX = event.getRawX();
        layoutManager.swipeStartY = event.getRawY();
        draggedView = null;
    }

    @Override
    public void onSwipeMove(View view, MotionEvent event) {
        draggedView = view;
        layoutManager.host.manager.onDrag(view, event.getRawX() - layoutManager.swipeStartX,
                event.getRawY() - layoutManager.swipeStartY);
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        if (draggedView != null) {
            layoutManager.host.manager.onRelease(draggedView, event.getRawX() - layoutManager.swipeStartX,
                    event.getRawY() - layoutManager.swipeStartY);
            draggedView = null;
        }
    }
}
