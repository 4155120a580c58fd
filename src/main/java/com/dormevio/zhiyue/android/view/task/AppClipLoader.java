/*
 * Loads the app's clip list on an AsyncTask using the LOCAL load policy, falls back to the
 * application's default clips when that yields nothing, and hands the list plus any error to the
 * callback on the main thread. Timestamps taken at construction, at the start of background work
 * and at its end are logged to show queue wait, load time and delivery delay.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.utils.Logger;

import java.util.List;

public class AppClipLoader extends AsyncTask<Void, Void, AppClipLoader.ClipLoadResult> {
    /**
     * Set at construction, so the "wait" value in doInBackground measures how long the task sat
     * before running.
     */
    long startTime = System.currentTimeMillis();
    /**
     * Set when background loading ends; deliverResult subtracts it to log the delay before
     * delivery.
     */
    long endTime;

    final ZhiyueApplication app;
    /**
     * Package-visible with no setter in this class; when null the result is dropped.
     */
    ClipsLoadedCallback callback;

    public AppClipLoader(ZhiyueApplication app) {
        endTime = 0;
        this.app = app;
    }

    @Override
    protected ClipLoadResult doInBackground(Void... params) {
        long doInBackground = System.currentTimeMillis();
        Logger.debug("LocalAppClipLoader", "begin doInBackground = " + doInBackground);
        Logger.debug("LocalAppClipLoader", "wait doInBackground = " + (doInBackground - startTime));
        ClipLoadResult result = loadAppClips();
        endTime = System.currentTimeMillis();
        Logger.debug("LocalAppClipLoader", "end doInBackground = " + (endTime - doInBackground));
        return result;
    }

    public ClipLoadResult loadAppClips() {
        ZhiyueModel api = app.getZhiyueModel();
        long cost = System.currentTimeMillis();
        ClipLoadResult r = new ClipLoadResult();

        try {
            // A thrown exception is kept in r.e instead of being propagated, leaving appClips
            // null.
            r.appClips = api.queryAppClips(CachedLoader.LoadPolicy.LOCAL, app.getClipListConfig(), app.getClipListExtra());
        } catch (Exception e) {
            e.printStackTrace();
            r.e = e;
        } finally {
            Logger.debug("LocalAppClipLoader", "cost = " + (System.currentTimeMillis() - cost));
        }
        // fall back to the default clips when nothing is cached locally
        if (r.appClips == null) {
            // Reached both after an exception and after a null return. The default list is wrapped
            // with the same config and extra, registered on the model, and the error cleared, so
            // the callback sees success. If there are no defaults, appClips stays null and any
            // error remains.
            List<ClipMeta> appClips = app.getDefaultAppClips();
            if (appClips != null) {
                r.appClips = new ClipMetaList(appClips, app.getClipListConfig(), app.getClipListExtra());
                api.setComplierAppClips(r.appClips);
                r.e = null;
            }
        }
        return r;
    }

    @Override
    protected void onPostExecute(ClipLoadResult result) {
        deliverResult(result);
    }

    protected void deliverResult(ClipLoadResult result) {
        super.onPostExecute(result);
        Logger.debug("LocalAppClipLoader", "post cost = " + (System.currentTimeMillis() - endTime));
        if (callback != null) {
            // Both values can be null together when nothing was cached, no defaults exist and no
            // exception occurred.
            callback.onClipsLoaded(result.appClips, result.e);
        }
    }

    public static interface ClipsLoadedCallback {
        void onClipsLoaded(ClipMetaList list, Exception exception);
    }

    public class ClipLoadResult {
        public ClipMetaList appClips;
        public Exception e;
    }
}
