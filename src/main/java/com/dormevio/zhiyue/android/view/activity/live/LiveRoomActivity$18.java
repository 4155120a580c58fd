package com.dormevio.zhiyue.android.view.activity.live;

import android.content.Intent;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.LiveCloseRoomModel;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class LiveRoomActivity$18 extends CallbackOk {
    final /* synthetic */ LiveRoomActivity this$0;

    LiveRoomActivity$18(LiveRoomActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            LiveCloseRoomModel result = (LiveCloseRoomModel) response.getData();
            if (result.code == 0) {
                Intent intent = new Intent(this.this$0, LiveEndActivity.class);
                intent.putExtra("avar", this.this$0.homeUser.headImg);
                intent.putExtra("name", this.this$0.homeUser.nickname);
                // distinctCount is passed as a string, so 42 becomes "42". minutes is passed
                // unchanged.
                intent.putExtra("count", "" + result.data.distinctCount);
                intent.putExtra("time", result.data.minutes);
                this.this$0.startActivity(intent);
            } else {
                ToastUtils.s(this.this$0, result.message);
            }
        }

        // Runs after every response, whether or not the end screen was started.
        this.this$0.onCallHangUp();
    }

    @Override
    public Class parserResultBean() {
        return LiveCloseRoomModel.class;
    }
}
