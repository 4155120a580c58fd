/*
 * Handles the image-pick control on the post screen. In link mode it first asks the user to
 * confirm leaving that mode; otherwise it calls confirmLinkUrl at once with an empty string.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicImagePickClickListener implements View.OnClickListener {

    final SubjectPostActivity activity;

    TopicImagePickClickListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // In link mode nothing changes until the dialog is confirmed, and the confirm path goes
        // through TopicImagePickConfirmListener.
        if (activity.linkMode) {
            AlertDialogBuilder.showConfirm(
                    activity.getActivity(),
                    new TopicImagePickConfirmListener(this),
                    null);
        } else {
            activity.confirmLinkUrl("");
        }

        NBSActionInstrumentation.onClickEventExit();
    }

}
