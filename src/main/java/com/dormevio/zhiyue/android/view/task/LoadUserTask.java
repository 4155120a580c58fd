/*
 * Loads the signed-in user through the model on a BaseAsyncTask, checking the device's stored copy
 * first and passing the screen size. The model call's own result is not used here. The task
 * returns only the exception it hit, or null, and onPostExecute calls success only for a null
 * exception.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

/**
 * Loads the signed-in user (the device copy first) and tells the callback when it is there.
 */
public class LoadUserTask extends BaseAsyncTask<Void, Void, Exception> {

    public interface Callback {
        void success();
    }

    final ZhiyueApplication application;
    Callback callback;

    public LoadUserTask(ZhiyueApplication application) {
        this.application = application;
    }

    public LoadUserTask setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected Exception doInBackground(Void... params) {
        try {
            // LOCAL_FIRST asks the loader to try the stored copy before the network. The width and
            // height come from the application's display metrics.
            application.getZhiyueModel().queryUser(CachedLoader.LoadPolicy.LOCAL_FIRST,
                    application.getDisplayMetrics().widthPixels, application.getDisplayMetrics().heightPixels);
            return null;
        } catch (Exception e) {
            // The exception is returned rather than thrown, so onPostExecute decides what to do
            // with it.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Exception e) {
        super.onPostExecute(e);
        // success runs only when all three hold: no error, a callback is set, and the task was not
        // cancelled. Failures are not reported to the callback at all.
        if (e == null && callback != null && !isCancelled()) {
            callback.success();
        }
    }
}
