/*
 * Handles the reply to the anchor's close-room request. parserResultBean names LiveCloseRoomModel
 * as the result type, which matches the cast in onResponse.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.content.Intent;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.LiveCloseRoomModel;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class CloseRoomCallback extends CallbackOk {
    final LiveRoomActivity activity;

    CloseRoomCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            LiveCloseRoomModel result = (LiveCloseRoomModel) response.getData();
            // A failed HTTP response skips both the end screen and the toast, but still reaches
            // onCallHangUp below.
            if (result.code == 0) {
                Intent intent = new Intent(activity, LiveEndActivity.class);
                intent.putExtra("avar", activity.homeUser.headImg);
                intent.putExtra("name", activity.homeUser.nickname);
                // distinctCount is passed as a string, so 42 becomes "42". minutes is passed
                // unchanged.
                intent.putExtra("count", "" + result.data.distinctCount);
                intent.putExtra("time", result.data.minutes);
                // The end screen starts before onCallHangUp finishes this activity, so it takes
                // the room's place on screen.
                activity.startActivity(intent);
            } else {
                ToastUtils.showShort(activity, result.message);
            }
        }

        // Runs after every response, whether or not the end screen was started.
        activity.onCallHangUp();
    }

    @Override
    public Class parserResultBean() {
        return LiveCloseRoomModel.class;
    }
}
