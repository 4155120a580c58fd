/*
 * On each ACTION_DOWN it calls onKeyboardClosed on the adapter's loadMoreListener, if one is set.
 * It then returns false so the event is not consumed and the view's own touch and click handling
 * still run.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.MotionEvent;
import android.view.View;

class TouchDownListener implements View.OnTouchListener {
    final ArticleCommentCallbacks outer;

    TouchDownListener(ArticleCommentCallbacks outer) {
        this.outer = outer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.outer.loadMoreListener != null) {
                this.outer.loadMoreListener.onKeyboardClosed();
            }
        }
        return false;
    }
}
