package com.dormevio.zhiyue.android.view.swipe;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The stack's item animator; tells the callback when a swiped card's remove animation has ended.
 */
public class CardItemAnimator extends DefaultItemAnimator {

    public interface SwipeAnimationCallback {
        void finish();
    }

    private SwipeAnimationCallback animationCallback;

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
}
