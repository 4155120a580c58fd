/*
 * Handles the up (code 1) button. Taps are ignored while the empty placeholder card is shown and
 * throughout the guide. Outside the guide, logged-in dating users need a bound phone, and no real
 * up swipe happens until the super like tip has been shown once. Others get demo swipes while
 * count is below 2, and after that are sent to login, phone binding or openJiaoYouInfo.
 */
package com.dormevio.zhiyue.android.article;

import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.widget.SuperLikeTipDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 上滑按钮
 */
@NBSInstrumented
class UpSwipeClickListener implements View.OnClickListener {
    final MeetCardPage host;

    UpSwipeClickListener(MeetCardPage host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every return path calls onClickEventExit first, so the instrumentation enter and exit
        // stay paired.
        if (host.isEmpty){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!host.inGuide) {
            if (host.isLoggedIn && host.isDatingUser) {
                if (TextUtils.isEmpty(host.zhiyueModel.getUser().getPhone())) {
                    VipBindPhoneActivity.startForResult(host.activity, host.bindPhoneRequestCode, "", "bind");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The first real up press only shows SuperLikeTipDialog and records that the tip was
                // shown. The swipe happens on a later press.
                if (host.userSettings.isUpSwipeTipShown()) {
                    if (host.list.size() > 0) {
                        // ItemSwipeListener never pushes up swipes onto recentItems, so the undo
                        // button cannot bring this card back.
                        host.performSwipe(1);
                    }
                } else {
                    new SuperLikeTipDialog(host.activity);
                    host.userSettings.setUpSwipeTipShown();
                }
            } else {
                if (host.count < 2) {
                    // A demo swipe before count reaches 2 runs without login and skips the tip
                    // dialog.
                    host.swipeCardManager.setRealSwipe(false);
                    host.setClickable(false);
                    host.cardController.swipe(1);
                } else {
                    if (host.isLoggedIn) {
                        if (TextUtils.isEmpty(host.zhiyueModel.getUser().getPhone())) {
                            VipBindPhoneActivity.startForResult(host.activity, host.bindPhoneRequestCode, "", "bind");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        if (host.isDatingUser) {
                            // Users who have used up their two demo swipes meet the same one-time
                            // tip before their first real up swipe.
                            if (host.userSettings.isUpSwipeTipShown()) {
                                if (host.list.size() > 0) {
                                    host.performSwipe(1);
                                }
                            } else {
                                new SuperLikeTipDialog(host.activity);
                                host.userSettings.setUpSwipeTipShown();
                            }
                        } else {
                            host.openJiaoYouInfo();
                        }
                    } else {
                        host.login();
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
