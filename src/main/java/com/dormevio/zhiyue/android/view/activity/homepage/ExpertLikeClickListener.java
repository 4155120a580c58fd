/*
 * Sends an expert like for the profile's user, first sending anonymous viewers to login instead.
 * The icon, texts and expert record held here are not touched by the click itself. They are handed
 * through ExpertLikeCallback, which updates them only when the request succeeds.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.api.model.meta.UserInfoExpert;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

//expert like
@NBSInstrumented
class ExpertLikeClickListener implements View.OnClickListener {
    final PersonalHomePageHeaderView headerView;
    final ImageView likeIcon;
    final TextView likeText;
    final UserInfoExpert expert;
    final TextView likeCountText;

    ExpertLikeClickListener(PersonalHomePageHeaderView headerView, ImageView likeIcon, TextView likeText, UserInfoExpert expert, TextView likeCountText) {
        this.headerView = headerView;
        this.likeIcon = likeIcon;
        this.likeText = likeText;
        this.expert = expert;
        this.likeCountText = likeCountText;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // For anonymous users no request is sent. The instrumentation exit call is repeated before
        // this early return so the enter call is still matched.
        if (headerView.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.start(headerView.activity);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        headerView.zhiyueModel.expertLike(headerView.activity, headerView.userId, new ExpertLikeCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
