package com.dormevio.zhiyue.android.view.activity.live;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.BaseResultModel;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class LiveRoomActivity$16 extends CallbackOk {
    final /* synthetic */ LiveRoomActivity this$0;
    final /* synthetic */ EnterRoomModel.LiveUserInfo val$user;

    LiveRoomActivity$16(LiveRoomActivity activity, EnterRoomModel.LiveUserInfo user) {
        this.this$0 = activity;
        this.val$user = user;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            BaseResultModel result = (BaseResultModel) response.getData();
            if (result.code == 0) {
                ToastUtils.s(this.this$0, "邀请已发送，等待对方应答...");
                this.this$0.micUsers.put(this.val$user.userId, this.val$user);
            } else {
                ToastUtils.s(this.this$0, result.message);
            }
        }

    }

    @Override
    public Class parserResultBean() {
        return BaseResultModel.class;
    }
}
