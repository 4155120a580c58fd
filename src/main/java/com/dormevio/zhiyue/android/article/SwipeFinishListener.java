/*
 * Re-enables the undo button when a swipe animation ends, lifting the lock that
 * RevokeClickListener sets before it restores a card.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.view.swipe.CardItemAnimator;

/**
 * 滑动效果是否完成
 */
class SwipeFinishListener implements CardItemAnimator.SwipeAnimationCallback {
    final MeetCardPage host;

    SwipeFinishListener(MeetCardPage host) {
        this.host = host;
    }

    @Override
    public void finish() {
        host.regretView.setClickable(true);
    }

}
