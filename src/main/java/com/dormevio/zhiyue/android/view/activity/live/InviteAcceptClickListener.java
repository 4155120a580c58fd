/*
 * Handles the Accept button on a mic invitation from a chatroom command. It asks the activity to
 * put the invited user on the mic in the current room with code "1". The click is wrapped in NBS
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.live.model.ChatroomCmdMsgBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class InviteAcceptClickListener implements View.OnClickListener {
    final LiveRoomActivity activity;
    final ChatroomCmdMsgBean bean;

    InviteAcceptClickListener(LiveRoomActivity activity, ChatroomCmdMsgBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // bean.targetUser must be non-null here, or the click throws before the exit call runs.
        activity.liveUserOnMic(bean.targetUser.userId, activity.mRoomId, "1");
        NBSActionInstrumentation.onClickEventExit();
    }
}
