/*
 * Handles the reply to the anchor's invitation for one user. A successful reply with code 0 toasts
 * that the invite was sent and records the user; another code toasts the server message; a failed
 * HTTP response does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.BaseResultModel;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class InviteMicCallback extends CallbackOk {
    final LiveRoomActivity activity;
    final EnterRoomModel.LiveUserInfo user;

    InviteMicCallback(LiveRoomActivity activity, EnterRoomModel.LiveUserInfo user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            BaseResultModel result = (BaseResultModel) response.getData();
            if (result.code == 0) {
                ToastUtils.showShort(activity, "邀请已发送，等待对方应答...");
                // Being in micUsers is what stops onRemoteUserJoined from offering to kick this
                // user when they enter the RTC room; a repeated invite overwrites the same userId
                // key.
                activity.micUsers.put(user.userId, user);
            } else {
                ToastUtils.showShort(activity, result.message);
            }
        }

    }

    @Override
    public Class parserResultBean() {
        return BaseResultModel.class;
    }
}
