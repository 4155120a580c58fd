/*
 * Forwards a click to the adapter's comment listener as an empty-comments notification and does
 * nothing when no listener is set. The adapter field is read at click time, so the listener can be
 * assigned after this object is created.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DelegateClickListener implements View.OnClickListener {
    final CommentAdapter outer;

    DelegateClickListener(CommentAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (outer.commentListener != null) {
            outer.commentListener.onCommentsEmpty();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
