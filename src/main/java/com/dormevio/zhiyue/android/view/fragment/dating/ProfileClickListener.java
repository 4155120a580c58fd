/*
 * Opens a user's own detail page from a dating message row. It wraps the user's page address in a
 * link of type "url" and passes it to LinkRouter with the adapter's activity as the host.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoBvo;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener built per row and bound to that row's user.
 */
@NBSInstrumented
class ProfileClickListener implements View.OnClickListener {
    final MessageTabFragment.DatingMessageAdapter holder;
    final RomeoUserInfoBvo userInfo;

    ProfileClickListener(MessageTabFragment.DatingMessageAdapter holder, RomeoUserInfoBvo userInfo) {
        this.holder = holder;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The page address is used as the user object returns it; this listener does not check
        // whether it is present.
        LinkBvo linkBvo = new LinkBvo("url", userInfo.getSelfDetailPage());
        // Uses the adapter's activity, not the clicked view's context, to open the link.
        LinkRouter.open(holder.activity, linkBvo);
        NBSActionInstrumentation.onClickEventExit();
    }
}
