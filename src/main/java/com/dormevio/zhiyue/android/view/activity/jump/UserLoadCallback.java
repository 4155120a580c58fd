/*
 * Receives the user lookup started by ExpertNavigator.loadUserThenOpenHomePage and opens the
 * matching home screen. handle casts the result to VoUserExt and passes it to onUserLoaded.
 * onUserLoaded asks buildHomeIntent for the corporate screen when getIsCorporate is 1, and for the
 * personal one otherwise.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.api.model.meta.VoUserExt;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

final class UserLoadCallback implements AsyncQueryTask.LoadCallback {
    final Context context;
    final String userId;
    final String avatar;
    final String username;
    final boolean sendAsFinish;
    final String itemId;
    final int showTab;

    UserLoadCallback(Context context, String userId, String avatar, String username, boolean sendAsFinish,
            String itemId, int showTab) {
        this.context = context;
        this.userId = userId;
        this.avatar = avatar;
        this.username = username;
        this.sendAsFinish = sendAsFinish;
        this.itemId = itemId;
        this.showTab = showTab;
    }

    @Override
    public void handle(Exception e, Object r, int statusCode) {
        // A result of another type would throw ClassCastException here, while null passes through.
        onUserLoaded(e, (VoUserExt) r, statusCode);
    }

    public void onUserLoaded(Exception e, VoUserExt userExt, int statusCode) {
        boolean isC = false;
        // A failed or empty load still opens a screen: isC stays false, so the user lands on the
        // personal home.
        if (e == null && userExt != null) {
            isC = userExt.getIsCorporate() == 1;
            Logger.debug("UserInfoActivityFactory", "start userExt.getIsCorporate : " + isC);
        }
        Intent intent = ExpertNavigator.buildHomeIntent(context, userId, avatar, username, "", "", sendAsFinish,
                itemId, isC, showTab);
        if (intent != null)
            context.startActivity(intent);
        else
            ToastUtils.showToast(context, "未知用户");
    }

    @Override
    public void onBegin() {

    }
}
