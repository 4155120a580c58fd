/*
 * Confirm action of the dialog raised by TopicImagePickClickListener. On confirm it reaches the
 * post activity through that listener and takes the activity out of link mode.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicImagePickConfirmListener implements AlertDialogBuilder.ClickListener {

    final TopicImagePickClickListener owner;

    TopicImagePickConfirmListener(TopicImagePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // The activity is read through the owning click listener, so both listeners act on the
        // same activity.
        owner.activity.exitLinkMode();

        NBSActionInstrumentation.onClickEventExit();
    }

}
