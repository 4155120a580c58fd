/*
 * HTTP callback for a mute request: the reply is parsed as the BaseResultModel class named by
 * parserResultBean, and a toast shows either a fixed success text or the server's message.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.BaseResultModel;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class MuteUserCallback extends CallbackOk {
    final LiveRoomActivity activity;

    MuteUserCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            // The cast matches parserResultBean; an unsuccessful HTTP response shows no toast at
            // all.
            BaseResultModel result = (BaseResultModel) response.getData();
            // Code 0 means success; any other code shows result.message.
            if (result.code == 0) {
                ToastUtils.showShort(activity, "操作成功");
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
