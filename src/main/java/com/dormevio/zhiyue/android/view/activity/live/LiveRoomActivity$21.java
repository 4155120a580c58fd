package com.dormevio.zhiyue.android.view.activity.live;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.BaseResultModel;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class LiveRoomActivity$21 extends CallbackOk {
    final /* synthetic */ LiveRoomActivity this$0;

    LiveRoomActivity$21(LiveRoomActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            BaseResultModel result = (BaseResultModel) response.getData();
            if (result.code == 0) {
                ToastUtils.s(this.this$0, "操作成功");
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
