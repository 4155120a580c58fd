/*
 * Receives the result of a test popup request for the activity. A non-null result with no error
 * shows a short toast whose text differs for popup types 1, 2 and 3; any other type shows nothing.
 * An error or a null result is logged instead of shown.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TestPopupCallback implements AsyncQueryTask.LoadCallback<ZhipinResult> {

    final ShowTestPopupActivity activity;
    final int popupType;

    TestPopupCallback(ShowTestPopupActivity activity, int popupType) {
        this.activity = activity;
        this.popupType = popupType;
    }

    @Override
    public void handle(Exception e, ZhipinResult result, int what) {
        // Both checks must pass. A null result with no exception also falls to the logging branch,
        // where the throwable passed to the logger is then null.
        if (e == null && result != null) {
            if (popupType == 1) {
                Toast.makeText(activity, "调取了优惠券弹窗", Toast.LENGTH_SHORT).show();
            } else if (popupType == 2) {
                Toast.makeText(activity, "调取了评论员活动弹窗", Toast.LENGTH_SHORT).show();
            } else if (popupType == 3) {
                Toast.makeText(activity, "调取了热文榜弹窗", Toast.LENGTH_SHORT).show();
            }

        } else {
            Logger.errorWithThrowable("FrameActivityBase", "showTestPopup error : ", e);
        }
    }

    @Override
    public void onBegin() {

    }
}
