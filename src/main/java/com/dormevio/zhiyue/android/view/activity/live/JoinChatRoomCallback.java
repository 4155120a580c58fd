/*
 * Result callback for joining the chatroom through the RongIM client. On success the activity
 * continues its join flow; on failure a short toast is shown.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;

import io.rong.imlib.RongIMClient;

class JoinChatRoomCallback extends RongIMClient.OperationCallback {
    final LiveRoomActivity activity;

    JoinChatRoomCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.onJoinChatRoom();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // The error code is dropped, so every failure shows the same message and nothing is
        // retried.
        ToastUtils.showShort(activity, "加入聊天室失败");
    }
}
