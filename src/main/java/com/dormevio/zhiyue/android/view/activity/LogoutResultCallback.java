/*
 * Receives the outcome of the logout task started by LogoutJsApi. On success it finishes the
 * topmost activity with result code 2 if that activity is a SettingActivity, then finishes the
 * activity that hosted the JS call. On failure it shows the exception as an error toast.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.setting.SettingActivity;
import com.dormevio.zhiyue.android.view.task.StartupTask;

class LogoutResultCallback implements StartupTask.StartupCallback {
    final LogoutJsApi jsApi;

    LogoutResultCallback(LogoutJsApi jsApi) {
        this.jsApi = jsApi;
    }

    @Override
    public void onResult(AppStartup result, Exception ex) {
        if (ex == null) {
            try {
                // The top activity is checked and finished before the host activity, so a settings
                // screen on top is closed first.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity instanceof SettingActivity) {
                    activity.setResult(2);
                    activity.finish();
                }
                jsApi.activity.finish();
            } catch (Throwable t) {
                Logger.errorWithThrowable("LogoutJsApi", "doJsApi error ", t);
            }
        } else {
            ToastUtils.showError(jsApi.activity, ex);
        }
    }
}
