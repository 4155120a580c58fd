/*
 * HTTP callback for a mic user leaving the mic: on a successful reply with code 0 it leaves the
 * RTC room and schedules DownMicBackToViewerTask, otherwise it toasts the server message.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.util.Log;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.BaseResultModel;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class UserDownMicCallback extends CallbackOk {
    final LiveRoomActivity activity;

    UserDownMicCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            // The cast matches the BaseResultModel class named by parserResultBean; a failed HTTP
            // response does nothing and shows no toast.
            BaseResultModel result = (BaseResultModel) response.getData();
            if (result.code == 0) {
                Log.e("LiveRoomActivity", "连麦人下播接口调用成功");
                // Leaves the RTC room first, then waits 1000 ms on mHandler before switching back
                // to the player. Both steps happen only on code 0.
                activity.mEngine.leaveRoom();
                activity.mHandler.postDelayed(new DownMicBackToViewerTask(this), 1000L);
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
