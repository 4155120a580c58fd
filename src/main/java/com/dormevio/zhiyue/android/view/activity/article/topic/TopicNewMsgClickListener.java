/*
 * Opens the message center from the new-message button. It hides the button, starts
 * VipMessageCenterActivity with the fix-nav message center request code, and clears the
 * new-message flag.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicNewMsgClickListener implements View.OnClickListener {
    final TopicMainActivityController topic;

    TopicNewMsgClickListener(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        topic.replyButton.setVisibility(View.GONE);
        VipMessageCenterActivity.start(topic.getActivity(), FixNavActivity.REQUEST_MESSAGE_CENTER);
        // The flag is cleared for the current user id together with this clip id.
        topic.zhiyueModel.getAppCountsManager().clearNewMsgFlag(topic.zhiyueModel.getUserId(),topic.clipId);
        NBSActionInstrumentation.onClickEventExit();
    }
}
