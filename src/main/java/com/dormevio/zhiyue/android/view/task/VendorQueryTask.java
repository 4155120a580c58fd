/*
 * Loads the current user through the model's queryUser, using the LOCAL_FIRST policy and the
 * display's pixel width and height, then reports the outcome to a listener. doInBackground returns
 * any exception as the task's result instead of throwing it, so onPostExecute calls success when
 * that result is null and onFailure with the exception otherwise.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

/**
 * Loads the signed-in user (the device copy first) for the splash, which then shows the login
 * button or goes on.
 */
public class VendorQueryTask extends BaseAsyncTask<Void, Void, Exception> {

    public static abstract class VendorQueryListener {
        public abstract void success();

        /**
         * Empty by default, so a subclass that overrides only success ignores failures.
         */
        public void onFailure(Exception e) {
        }
    }

    final ZhiyueApplication app;
    final VendorQueryListener listener;

    public VendorQueryTask(ZhiyueApplication app, VendorQueryListener listener) {
        this.app = app;
        this.listener = listener;
    }

    @Override
    protected Exception doInBackground(Void... params) {
        try {
            app.getZhiyueModel().queryUser(CachedLoader.LoadPolicy.LOCAL_FIRST,
                    app.getDisplayMetrics().widthPixels, app.getDisplayMetrics().heightPixels);
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Exception e) {
        super.onPostExecute(e);
        if (e == null) {
            listener.success();
        } else {
            listener.onFailure(e);
        }
    }
}
