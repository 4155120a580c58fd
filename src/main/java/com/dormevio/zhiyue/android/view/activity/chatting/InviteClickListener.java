/*
 * Built with the new-friends adapter and reads that adapter's context to open the messaging app.
 * The message text is built from the app's name at tap time.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A contact who has no account yet: opens the SMS app with an invitation to the app.
 */
@NBSInstrumented
class InviteClickListener implements View.OnClickListener {
    final NewFriendsActivity.FriendsAdapter adapter;

    InviteClickListener(NewFriendsActivity.FriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The recipient is left empty, so the user picks it in the SMS app. The body is a fixed
        // invitation followed by the application name.
        ViewUtils.sendSms(adapter.context, "", "邀请你使用" + ZhiyueApplication.getInstance().getAppName());
        NBSActionInstrumentation.onClickEventExit();
    }
}
