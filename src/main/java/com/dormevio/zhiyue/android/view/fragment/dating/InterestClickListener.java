/*
 * Sends an interest request when the button on a dating message row is tapped. It logs the user,
 * then hands the button and user to the adapter's sendInterest, which owns the request and the
 * later button update.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener built per row, holding that row's user and button so the request targets the
 * right person.
 */
@NBSInstrumented
class InterestClickListener implements View.OnClickListener {
    final MessageTabFragment.DatingMessageAdapter holder;
    final RomeoUserInfoBvo userInfo;
    final TextView textView;

    InterestClickListener(MessageTabFragment.DatingMessageAdapter holder, RomeoUserInfoBvo userInfo, TextView textView) {
        this.holder = holder;
        this.userInfo = userInfo;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls wrap the handler body, so the agent measures
        // the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Logger.debug("DatingMessageFragment", "感兴趣   " +
                "UserId: " + userInfo.getUserId() +
                "    Nickname: " + userInfo.getNickname());
        // The button view goes along so the adapter can update that exact view; the 0 argument is
        // fixed for every click.
        holder.sendInterest(textView, 0, userInfo);
        NBSActionInstrumentation.onClickEventExit();
    }
}
