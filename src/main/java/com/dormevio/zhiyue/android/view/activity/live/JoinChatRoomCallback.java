package com.dormevio.zhiyue.android.view.activity.live;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;

import io.rong.imlib.RongIMClient;

/**
 * Success continues into onJoinChatRoom. Any error code only shows a toast, and nothing retries
 * the join.
 */
class JoinChatRoomCallback extends RongIMClient.OperationCallback {
    final /* synthetic */ LiveRoomActivity this$0;

    JoinChatRoomCallback(LiveRoomActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onSuccess() {
        this.this$0.onJoinChatRoom();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.s(this.this$0, "加入聊天室失败");
    }
}
