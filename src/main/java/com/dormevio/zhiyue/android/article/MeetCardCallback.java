/*
 * Adapts the SwipeCardManager callback interface to a MeetCardPage, forwarding each event to the
 * page and reading the page's model, settings, user id and request codes.
 */
package com.dormevio.zhiyue.android.article;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.swipe.SwipeCardManager;

class MeetCardCallback implements SwipeCardManager.SwipeCardCallback {
    final MeetCardPage page;

    MeetCardCallback(MeetCardPage act) {
        page = act;
    }

    @Override
    public void login() {
        page.login();
    }

    @Override
    public void onDetailRequested() {
        // An empty or null phone number opens phone binding under the page's bind request code
        // instead of the info page.
        if (TextUtils.isEmpty(page.zhiyueModel.getUser().getPhone())) {
            VipBindPhoneActivity.startForResult(page.activity, page.bindPhoneRequestCode, "", "bind");
        } else page.openJiaoYouInfo();
    }

    @Override
    public boolean isDailyQuotaUsed() {
        // Reports whether DateUtils treats the stored super-click value for this user as today;
        // MeetCardPage.performSwipe makes the same check before a direction-1 swipe.
        return DateUtils.isToday(page.userSettings.getJiaoyouSuperClick(page.userId));
    }
}
