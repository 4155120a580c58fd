/*
 * Handles a tap on the comment input by first reporting a comment event, then either sending an
 * anonymous user to login or asking the attached video activity to open the comment input.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 登录限定的点击监听器
 */
@NBSInstrumented
class LoginGatedClickListener implements View.OnClickListener {
    final VideoDetailView detailView;

    LoginGatedClickListener(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The event is sent before the login check, so taps from anonymous users are reported too.
        detailView.sendCommentEvent(true, false, false);
        if (detailView.zhiyueModel.isUserAnonymous()) {
            // Anonymous users go to login with LOGIN_REQUEST_CODE; the context must be an
            // Activity, and the action isn't carried out here afterwards.
            VipLoginActivity.startForResult((Activity) detailView.getContext(), FixNavActivity.LOGIN_REQUEST_CODE);
        } else {
            // For a signed-in user with no attached activity, the tap does nothing beyond sending
            // the event.
            if (null != detailView.videoAct) {
                detailView.videoAct.onCommentInputOpened(detailView.gestureListener);

            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
