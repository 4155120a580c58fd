/*
 * Loads the app's clip list off the UI thread with Android's AsyncTask and reports it to a
 * listener. doInBackground calls ZhiyueModel.queryAppClips with the stored policy and flags and
 * packs either the clips or a caught exception into a Result. onPostExecute runs on the UI thread
 * and unpacks that Result into ResultListener.onResult.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.exception.GetAppClipsFailedException;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;

import java.io.IOException;

import org.apache.http.HttpException;

public class AppClipsLoadTask extends AsyncTask<Void, Void, AppClipsLoadTask.Result> {

    public static interface ResultListener {

        void onResult(Exception e, ClipMetaList appClips);

    }

    /**
     * Carries the outcome of one run: e is null on success, and appClips is null on failure or
     * when fetchOnly is set.
     */
    public static class Result {

        private Exception e;
        private ClipMetaList appClips;

    }

    private final ZhiyueModel zhiyueModel;
    private final CachedLoader.LoadPolicy query;
    private final boolean forceRefresh;
    private final boolean useCache;
    private final boolean fetchOnly;
    private ResultListener listener;

    public AppClipsLoadTask(ZhiyueModel zhiyueModel, CachedLoader.LoadPolicy query, boolean forceRefresh, boolean useCache, boolean fetchOnly) {
        this.zhiyueModel = zhiyueModel;
        this.query = query;
        this.forceRefresh = forceRefresh;
        this.useCache = useCache;
        this.fetchOnly = fetchOnly;
    }

    /**
     * Returns this so the call can be chained onto the constructor; the listener is read only in
     * onPostExecute, so it must be set before that runs to receive the result.
     */
    public AppClipsLoadTask setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected Result doInBackground(Void... params) {
        Result result = new Result();
        result.e = null;

        try {
            // With fetchOnly set, queryAppClips runs only for its side effect, its return value is
            // discarded, and appClips stays null.
            if (!fetchOnly) {
                result.appClips = zhiyueModel.queryAppClips(query, forceRefresh, useCache);
            } else {
                zhiyueModel.queryAppClips(query, forceRefresh, useCache);
            }
        } catch (GetAppClipsFailedException e) {
            result.e = e;
            e.printStackTrace();
        } catch (HttpException e) {
            result.e = e;
            e.printStackTrace();
        } catch (ApiException e) {
            result.e = e;
            e.printStackTrace();
        } catch (ApiResponseException e) {
            result.e = e;
            e.printStackTrace();
        } catch (IOException e) {
            result.e = e;
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // With no listener set, the result is dropped.
        if (listener != null)
            listener.onResult(result.e, result.appClips);
    }

}
