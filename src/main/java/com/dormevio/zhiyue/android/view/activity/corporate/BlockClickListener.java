/*
 * Handles a tap on the block entry of the header's popup menu. Anonymous users are sent to login
 * with the blacklist entry. Otherwise the IM client is called: a blocked owner gets addBlack with
 * false and BlacklistOperationCallback, which goes on to the server-side unblock, and an unblocked
 * owner gets addBlack with true and BlacklistImCallback.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.utils.im.RongCloudWrapper;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BlockClickListener implements View.OnClickListener {
    final CorporateHomeHeaderView host;

    BlockClickListener(CorporateHomeHeaderView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (host.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startWithEntry(host.activity, 1, AuthRequestFactory.AuthEntry.BLACKLIST, host.userId);
            // Exit is called before this early return, so each enter has a matching exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // blockedState is the live state that the callbacks flip. It is not the profile's value,
        // so repeated taps alternate.
        if (host.blockedState) {
            RongCloudWrapper.addBlack(host.userId, false, new BlacklistOperationCallback(this));
        } else {
            RongCloudWrapper.addBlack(host.userId, true, new BlacklistImCallback(this));
        }

        // The popup is dismissed as soon as the request is sent, before any callback runs. The
        // result is shown only through toasts and the next popup's label.
        if (host.popupWindow != null)
            host.popupWindow.dismiss();

        NBSActionInstrumentation.onClickEventExit();
    }
}
