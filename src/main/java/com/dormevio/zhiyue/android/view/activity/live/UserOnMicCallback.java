/*
 * Handles the reply to an on-mic request carrying status. When code is 0 and status is "1", it
 * stops and hides the player, records the current user in micUsers and rejoins the RTC room as a
 * mic user with the token from the reply. Other statuses do nothing on success, and the server
 * message is toasted only for status "1".
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.view.View;

import com.dormevio.zhiyue.android.utils.im.ChatroomKit;
import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;
import com.dormevio.zhiyue.android.view.activity.live.model.UserOnMicModel;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class UserOnMicCallback extends CallbackOk {
    final LiveRoomActivity activity;
    final String status;
    final String targetUserId;

    UserOnMicCallback(LiveRoomActivity activity, String status, String targetUserId) {
        this.activity = activity;
        this.status = status;
        this.targetUserId = targetUserId;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            // The cast matches UserOnMicModel from parserResultBean; result.data.roomToken is read
            // only on the status "1" path.
            UserOnMicModel result = (UserOnMicModel) response.getData();
            if (result.code == 0) {
                if (status.equals("1")) {
                    // Playback is stopped and hidden before the rejoin, the reverse of the viewer
                    // path that restarts mVideoView.
                    activity.mVideoView.stopPlayback();
                    activity.mVideoView.setVisibility(View.GONE);
                    EnterRoomModel.LiveUserInfo currentUser = ChatroomKit.getCurrentUser();
                    // micUsers is keyed by userId, so a repeated put replaces the earlier entry;
                    // the user is recorded before the rejoin call.
                    activity.micUsers.put(currentUser.userId, currentUser);
                    activity.ViewerToMicUserReJoinRoom(targetUserId, result.data.roomToken);
                }
            } else if (status.equals("1")) {
                ToastUtils.showShort(activity, result.message);
            }
        }

    }

    @Override
    public Class parserResultBean() {
        return UserOnMicModel.class;
    }
}
