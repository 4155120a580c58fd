package com.dormevio.zhiyue.android.view.swipe;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The stack's item animator; tells the callback when a swiped card's remove animation has ended, and brings a card
 * put back by undo in from the side it was swiped to.
 */
public class CardItemAnimator extends DefaultItemAnimator {

    public interface SwipeAnimationCallback {
        void finish();
    }

    private SwipeAnimationCallback animationCallback;
    private Boolean revokeFromRight;

    public void setAnimationCallback(SwipeAnimationCallback animationCallback) {
        this.animationCallback = animationCallback;
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
        super.onRemoveFinished(item);
        if (animationCallback != null) {
            animationCallback.finish();
        }
    }

    /** The next card added (the one put back) comes in from the right (true) or the left (false). */
    public void setRevokeFromRight(boolean fromRight) {
        this.revokeFromRight = fromRight;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        if (revokeFromRight == null) {
            return super.animateAdd(holder);
        }
        int width = holder.itemView.getResources().getDisplayMetrics().widthPixels;
        holder.itemView.setTranslationX(revokeFromRight ? width : -width);
        revokeFromRight = null;
        boolean pending = super.animateAdd(holder);
        holder.itemView.animate().translationX(0).setDuration(getAddDuration()).start();
        return pending;
    }
}
