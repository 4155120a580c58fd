/*
 * Handles the left (code 4) button. Taps are ignored while the empty placeholder card is shown. In
 * the guide it acts only when cardState is 1, after the first guide swipe. Outside the guide,
 * logged-in dating users swipe for real once a phone is bound. Others get demo swipes through
 * cardController while count is below 2, and after that are sent to login, phone binding or
 * openJiaoYouInfo.
 */
package com.dormevio.zhiyue.android.article;

import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 左滑按钮
 */
@NBSInstrumented
class LeftSwipeClickListener implements View.OnClickListener {
    final MeetCardPage host;

    LeftSwipeClickListener(MeetCardPage host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each early return calls onClickEventExit first, so every onClickEventEnter stays paired.
        if (host.isEmpty) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (!host.inGuide) {
            if (host.isLoggedIn && host.isDatingUser) {
                if (TextUtils.isEmpty(host.zhiyueModel.getUser().getPhone())) {
                    // Without a bound phone the swipe is refused, and the bind screen opens for a
                    // result under bindPhoneRequestCode.
                    VipBindPhoneActivity.startForResult(host.activity, host.bindPhoneRequestCode, "", "bind");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (host.list.size() > 0) {
                    host.swipeCardManager.setRealSwipe(true);
                    // The buttons are locked here and unlocked by ItemSwipeListener.onItemSwiped
                    // once the card has left, so a second tap cannot start another swipe midway.
                    host.setClickable(false);
                    host.performSwipe(4);
                }
            } else {
                if (host.count < 2) {
                    // A demo swipe goes straight to cardController instead of performSwipe and
                    // needs no login while count is below 2.
                    host.swipeCardManager.setRealSwipe(false);
                    host.setClickable(false);
                    host.cardController.swipe(4);
                } else {
                    if (host.isLoggedIn) {
                        if (TextUtils.isEmpty(host.zhiyueModel.getUser().getPhone())) {
                            VipBindPhoneActivity.startForResult(host.activity, host.bindPhoneRequestCode, "", "bind");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        if (host.isDatingUser) {
                            if (host.list.size() > 0) {
                                host.swipeCardManager.setRealSwipe(true);
                                host.setClickable(false);
                                host.performSwipe(4);
                            }
                        } else {
                            host.openJiaoYouInfo();
                        }
                    } else {
                        host.login();
                    }
                }
            }
        } else {
            if (host.cardState == 1) {
                host.cardController.swipe(4);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
