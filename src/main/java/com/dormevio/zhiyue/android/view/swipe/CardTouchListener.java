/*
 * A plain touch listener that stores the raw start point of a gesture on the CardLayoutManager. It
 * reports each move, and the release, to the host's SwipeCardManager as offsets from that point.
 */
package com.dormevio.zhiyue.android.view.swipe;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the top card when its root is not a SwipeTouchLayout.
 */
class CardTouchListener implements View.OnTouchListener {

    final CardLayoutManager layoutManager;

    CardTouchListener(CardLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        SwipeCardManager<?> manager = layoutManager.host.manager;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layoutManager.swipeStartX = event.getRawX();
                layoutManager.swipeStartY = event.getRawY();
                // Returning false when canDrag says no leaves the down event unclaimed by this
                // listener, so the moves and ups that follow may not reach it.
                return manager.canDrag();
            case MotionEvent.ACTION_MOVE:
                manager.onDrag(view, event.getRawX() - layoutManager.swipeStartX, event.getRawY() - layoutManager.swipeStartY);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a lift, so the card is released with the offset it had when
            // the gesture was cancelled.
            case MotionEvent.ACTION_CANCEL:
                manager.onRelease(view, event.getRawX() - layoutManager.swipeStartX, event.getRawY() - layoutManager.swipeStartY);
                return true;
            default:
                return false;
        }
    }
}
