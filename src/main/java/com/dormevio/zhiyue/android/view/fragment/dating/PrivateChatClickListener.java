/*
 * Opens a private chat with the user on a dating message row. The button supplies the context for
 * the launch, and the user's id and nickname go to the chat launcher with two fixed extra
 * arguments.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener bound per row; the holder field is kept but this handler does not use it.
 */
@NBSInstrumented
class PrivateChatClickListener implements View.OnClickListener {
    final MessageTabFragment.DatingMessageAdapter holder;
    final RomeoUserInfoBvo userInfo;
    final TextView textView;

    PrivateChatClickListener(MessageTabFragment.DatingMessageAdapter holder, RomeoUserInfoBvo userInfo, TextView textView) {
        this.holder = holder;
        this.userInfo = userInfo;
        this.textView = textView;
    }

    @Override
    public void onClick(final View v) {
        // The instrumentation enter and exit calls surround the handler so the agent records the
        // click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Logger.debug("DatingMessageFragment", "发消息   " +
                "UserId: " + userInfo.getUserId() +
                "    Nickname: " + userInfo.getNickname());
        // Concatenating with "" turns the user id into the string the launcher takes. The "0" and
        // "19" arguments are the same for every click.
        ChattingLauncher.startPrivateChatting(textView.getContext(), "" + userInfo.getUserId(),
                userInfo.getNickname(), "0", "19");
        NBSActionInstrumentation.onClickEventExit();
    }
}
