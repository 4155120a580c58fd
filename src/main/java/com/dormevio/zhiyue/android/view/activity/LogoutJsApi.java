/*
 * Web-page "logout" call that runs a LogoutTask for the hosting activity. A LogoutResultCallback
 * handles the outcome, either finishing activities or showing the error, and onActivityResult does
 * nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.LogoutTask;

public class LogoutJsApi extends JsApi {

    static int apiType = 0;
    Activity activity;

    public LogoutJsApi(Activity activity) {
        super("logout", apiType);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        Logger.debug("LogoutJsApi", "doJsApi");
        LogoutTask task = new LogoutTask(activity);
        LogoutResultCallback callback = new LogoutResultCallback(this);
        task.setCallback(callback);
        task.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
