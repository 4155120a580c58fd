package com.dormevio.zhiyue.android.view.activity.live;

import android.view.View;

import com.dormevio.zhiyue.android.utils.im.ChatroomKit;
import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;
import com.dormevio.zhiyue.android.view.activity.live.model.UserOnMicModel;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class LiveRoomActivity$19 extends CallbackOk {
    final /* synthetic */ LiveRoomActivity this$0;
    final /* synthetic */ String val$status;
    final /* synthetic */ String val$targetUserId;

    LiveRoomActivity$19(LiveRoomActivity activity, String status, String targetUserId) {
        this.this$0 = activity;
        this.val$status = status;
        this.val$targetUserId = targetUserId;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            UserOnMicModel result = (UserOnMicModel) response.getData();
            if (result.code == 0) {
                if (this.val$status.equals("1")) {
                    // Playback is stopped and hidden before the rejoin, the reverse of the viewer
                    // path that restarts mVideoView.
                    this.this$0.mVideoView.stopPlayback();
                    this.this$0.mVideoView.setVisibility(View.GONE);
                    EnterRoomModel.LiveUserInfo currentUser = ChatroomKit.getCurrentUser();
                    this.this$0.micUsers.put(currentUser.userId, currentUser);
                    this.this$0.ViewerToMicUserReJoinRoom(this.val$targetUserId, result.data.roomToken);
                }
            } else if (this.val$status.equals("1")) {
                ToastUtils.s(this.this$0, result.message);
            }
        }

    }

    @Override
    public Class parserResultBean() {
        return UserOnMicModel.class;
    }
}
