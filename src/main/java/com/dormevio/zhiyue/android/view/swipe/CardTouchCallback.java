package com.dormevio.zhiyue.android.view.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * How the card stack looks (cards shown below the top one, the scale and offset of each level, the side
 * the stack grows to) and who is told of the swipes.
 */
public class CardTouchCallback {

    private ItemSwipeCallback itemSwipeListener;

    public int getStackCount() {
        return 3;
    }

    public float getScaleStep() {
        return 0.1f;
    }

    /** A level is shifted by the card's size divided by this. */
    public int getTranslationDivisor() {
        return 14;
    }

    public int getStackDirection() {
        return ItemTouchHelper.DOWN;
    }

    public void setItemSwipeListener(ItemSwipeCallback itemSwipeListener) {
        this.itemSwipeListener = itemSwipeListener;
    }

    public ItemSwipeCallback getItemSwipeListener() {
        return itemSwipeListener;
    }
}
