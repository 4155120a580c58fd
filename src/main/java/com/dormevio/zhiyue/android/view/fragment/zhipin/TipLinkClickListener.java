/*
 * Click handler for a tip link on the resume fragment: it tracks the click under its stored text,
 * then sends users who are missing or anonymous to login and signed-in users to the tip's bottom
 * link as a url route.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TipLinkClickListener implements View.OnClickListener {

    final ZhipinJobResumeFragment fragment;
    final String text;

    TipLinkClickListener(ZhipinJobResumeFragment fragment, String str) {
        this.fragment = fragment;
        this.text = str;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Tracking runs before the login check, so the click is recorded in both branches.
        fragment.trackNotifyClick(text);
        User user = fragment.zhiyueModel.getUser();
        if (user == null || user.isAnonymous()) {
            VipLoginActivity.start(fragment.getActivity());
        } else {
            // The tip is read from homeBvo at click time, so the fragment must have loaded it
            // before the link can be tapped.
            LinkRouter.open(fragment.getActivity(),
                    new LinkBvo("url", fragment.homeBvo.getTip().getBottomLink()));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
