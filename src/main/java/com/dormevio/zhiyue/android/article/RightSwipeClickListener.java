/*
 * Handles the right (code 8) button in the same shape as the left button listener. Taps are
 * ignored while the empty placeholder card is shown. In the guide it acts only while cardState is
 * 0, so the first guide swipe must go right. Outside the guide, logged-in dating users swipe for
 * real once a phone is bound. Others get demo swipes while count is below 2, and after that are
 * sent to login, phone binding or openJiaoYouInfo.
 */
package com.dormevio.zhiyue.android.article;

import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 右滑按钮
 */
@NBSInstrumented
class RightSwipeClickListener implements View.OnClickListener {
    final MeetCardPage host;

    RightSwipeClickListener(MeetCardPage host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every return path, this one included, calls onClickEventExit so it stays paired with
        // onClickEventEnter.
        if (host.isEmpty) {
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
                if (host.list.size() > 0) {
                    // This lock is lifted by ItemSwipeListener.onItemSwiped after the card has
                    // left.
                    host.setClickable(false);
                    host.swipeCardManager.setRealSwipe(true);
                    host.performSwipe(8);
                }
            } else {
                if (host.count < 2) {
                    host.swipeCardManager.setRealSwipe(false);

                    host.setClickable(false);
                    // A demo swipe uses cardController directly instead of performSwipe and works
                    // without login.
                    host.cardController.swipe(8);
                } else {
                    if (host.isLoggedIn) {
                        if (TextUtils.isEmpty(host.zhiyueModel.getUser().getPhone())) {
                            VipBindPhoneActivity.startForResult(host.activity, host.bindPhoneRequestCode, "", "bind");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        if (host.isDatingUser) {
                            if (host.list.size() > 0) {
                                host.setClickable(false);
                                host.swipeCardManager.setRealSwipe(true);
                                host.performSwipe(8);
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
            if (host.cardState == 0) {
                host.cardController.swipe(8);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
