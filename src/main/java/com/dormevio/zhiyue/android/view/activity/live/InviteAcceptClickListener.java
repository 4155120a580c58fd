package com.dormevio.zhiyue.android.view.activity.live;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.live.model.ChatroomCmdMsgBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class InviteAcceptClickListener implements View.OnClickListener {
    final /* synthetic */ LiveRoomActivity this$0;
    final /* synthetic */ ChatroomCmdMsgBean val$bean;

    InviteAcceptClickListener(LiveRoomActivity activity, ChatroomCmdMsgBean bean) {
        this.this$0 = activity;
        this.val$bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Sends status "1" for the bean's target user. The instrumentation enter and exit calls
        // bracket the handler, so any added work belongs between them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.this$0.liveUserOnMic(this.val$bean.targetUser.userId, this.this$0.mRoomId, "1");
        NBSActionInstrumentation.onClickEventExit();
    }
}
