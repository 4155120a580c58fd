/*
 * Base for background tasks that fetch an AppStartup: subclasses implement requestStartup, any
 * exception is captured into the result, and on completion delivery first applies authorization
 * changes to the application and then calls the callback.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

import java.text.SimpleDateFormat;

import org.apache.http.HttpException;

public abstract class StartupTask extends BaseAsyncTask<Void, Void, StartupTask.StartupTaskResult> {
    protected final ZhiyueApplication app;
    StartupCallback callback;

    public StartupTask(ZhiyueApplication app) {
        this.app = app;
        callback = null;
    }

    public StartupTask setCallback(StartupCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected StartupTaskResult doInBackground(Void... params) throws HttpException, ApiException {
        return loadStartup();
    }

    protected StartupTaskResult loadStartup() {
        StartupTaskResult result = new StartupTaskResult();
        try {
            result.startup = requestStartup();
        } catch (Exception e) {
            e.printStackTrace();
            result.e = e;
        }
        return result;
    }

    protected abstract AppStartup requestStartup() throws Exception;

    @Override
    protected void onPostExecute(StartupTaskResult result) {
        deliverResult(result);
    }

    protected void deliverResult(StartupTaskResult result) {
        super.onPostExecute(result);

        // Auth code 0 on a successful result counts as authorized: the VIP flag goes into user
        // settings, the application is marked authorized, and its auth listener, if any, is
        // notified. This runs even for a cancelled task; only the callback below checks
        // isCancelled.
        if (result.e == null && result.startup != null && result.startup.getAuth() == 0) {
            UserPreferences up = app.getUserSettings();
            // The VIP state is read from the model's current user, not from the startup object.
            if (app.getZhiyueModel().getUser().isVip()) {
                up.setVip(true);
            } else {
                up.setVip(false);
            }
            app.setAuthorized(true);
            if (app.getAuthListener() != null) {
                app.getAuthListener().onAuthorized();
            }
        }

        if (callback != null && !isCancelled())
            callback.onResult(result.startup, result.e);
    }

    public static interface StartupCallback {
        void onResult(AppStartup appStartup, Exception e);
    }

    public static class StartupTaskResult {
        AppStartup startup = null;
        Exception e = null;
    }

    static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
