/*
 * Handles taps on the bottom tip bar that MainFrameUserInfoCallback shows. An anonymous user is
 * sent to the VIP login screen for a result. A signed-in user is routed to the tip's bottom link,
 * and the tap is reported through the fragment's reportBottomEvent.
 */
package com.dormevio.zhiyue.android.view.fragment.clip;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoResult;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BottomTipClickListener implements View.OnClickListener {

    /**
     * Gives access to the owning MainFrameFragment, its model and its activity.
     */
    final MainFrameUserInfoCallback handler;
    /**
     * The response that filled the bar. Its data is cast to RomeoUserInfoResult on each click, so
     * the link always comes from the response that attached this listener.
     */
    final CommonResponseWrapper wrapper;

    BottomTipClickListener(MainFrameUserInfoCallback handler, CommonResponseWrapper wrapper) {
        this.handler = handler;
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Anonymous users stop here and the link is never opened. The login screen is started from
        // the fragment's activity with request code 10191.
        if (handler.fragment.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(handler.fragment.getActivity(), 10191);
            // Closes the click trace opened above before the early return, so the enter and exit
            // calls stay paired on both paths.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LinkRouter.open(handler.fragment.getActivity(), new LinkBvo("url", ((RomeoUserInfoResult) wrapper.getData()).getTip().getBottomLink()));
        handler.fragment.reportBottomEvent(((RomeoUserInfoResult) wrapper.getData()).getTip().getBottomLink());
        NBSActionInstrumentation.onClickEventExit();
    }
}
