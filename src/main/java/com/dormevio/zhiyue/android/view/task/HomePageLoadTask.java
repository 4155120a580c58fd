/*
 * Fetches the profile of one user for their home page on a BaseAsyncTask. A UserResult carries
 * either the User or the exception from doInBackground to onPostExecute. The callback is optional
 * and must be set before execute to see onBeginLoad.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

/**
 * Loads the profile of the user whose home page is shown.
 */
public class HomePageLoadTask extends BaseAsyncTask<Void, Void, HomePageLoadTask.UserResult> {

    public interface UserLoadCallback {
        void onBeginLoad();

        void handle(Exception e, User user);
    }

    /**
     * Holds one of the two outcomes. When getUserInfo throws, user stays null and e is set.
     */
    static class UserResult {
        Exception e;
        User user;
    }

    final ZhiyueModel zhiyueModel;
    final String userId;
    UserLoadCallback callback;

    public HomePageLoadTask(ZhiyueModel zhiyueModel, String userId) {
        this.zhiyueModel = zhiyueModel;
        this.userId = userId;
    }

    public HomePageLoadTask setCallback(UserLoadCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onBeginLoad();
        }
    }

    @Override
    protected UserResult doInBackground(Void... params) {
        UserResult result = new UserResult();
        try {
            result.user = zhiyueModel.getUserInfo(userId);
        } catch (Exception e) {
            // The exception is caught here, so the result passed to onPostExecute is never null.
            result.e = e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(UserResult result) {
        super.onPostExecute(result);
        // Without a callback the loaded user is dropped.
        if (callback != null) {
            callback.handle(result.e, result.user);
        }
    }
}
