package com.dormevio.zhiyue.android.view.activity.live;

import android.util.Log;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.BaseResultModel;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class LiveRoomActivity$20 extends CallbackOk {
    final /* synthetic */ LiveRoomActivity this$0;

    LiveRoomActivity$20(LiveRoomActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            BaseResultModel result = (BaseResultModel) response.getData();
            if (result.code == 0) {
                Log.e("LiveRoomActivity", "连麦人下播接口调用成功");
                // Leaves the RTC room first, then waits 1000 ms on mHandler before switching back
                // to the player. Both steps happen only on code 0.
                this.this$0.mEngine.leaveRoom();
                this.this$0.mHandler.postDelayed(new LiveRoomActivity$20$1(this), 1000L);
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
