package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

/**
 * The splash's start-up request: asks the server for the app's start-up data. onResult and
 * onFailed run on the worker thread (so the callback may go on loading there), onPostResult on
 * the main thread.
 */
public class SplashInitTask extends BaseAsyncTask<Void, Void, SplashInitTask.SplashResult> {

    public interface SplashCallback {
        void onStart();

        void onResult(SplashResult result);

        void onFailed();

        void onPostResult(SplashResult result);
    }

    public static class SplashResult {
        public AppStartup startup;
        public Exception error;
    }

    final ZhiyueApplication app;
    final SplashCallback callback;

    public SplashInitTask(ZhiyueApplication app, SplashCallback callback) {
        this.app = app;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.onStart();
    }

    @Override
    protected SplashResult doInBackground(Void... params) {
        SplashResult result = new SplashResult();
        try {
            result.startup = app.getZhiyueModel().appStartup(app.getAppId(), false,
                    app.getDisplayMetrics().widthPixels, app.getDisplayMetrics().heightPixels, "");
            // after the start-up data the clips are fetched into the local store, as AppStartupQuery does
            app.getZhiyueModel().initAppStartupFetchLocal();
        } catch (Exception e) {
            result.error = e;
        }
        if (result.startup != null) {
            callback.onResult(result);
        } else {
            callback.onFailed();
        }
        return result;
    }

    @Override
    protected void onPostExecute(SplashResult result) {
        super.onPostExecute(result);
        callback.onPostResult(result);
    }
}
