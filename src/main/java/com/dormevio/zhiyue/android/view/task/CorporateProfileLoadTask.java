/*
 * Fetches a user's corporate profile from the model on a BaseAsyncTask. The profile, or the
 * exception thrown while loading it, travels in a single ProfileResult from doInBackground to
 * onPostExecute. setListener has to be called before execute, or onBeginLoad and the result are
 * not delivered.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

/**
 * Loads the corporate (shop) profile of a user; lbs is the viewer's position "lng,lat" or "".
 */
public class CorporateProfileLoadTask extends BaseAsyncTask<Void, Void, CorporateProfileLoadTask.ProfileResult> {

    public interface ProfileListener {
        void onBeginLoad();

        void onProfileResult(Exception e, VoCorporateProfile profile);
    }

    /**
     * Holds one of the two outcomes: either e is set and profile stays null, or profile holds what
     * the model returned.
     */
    static class ProfileResult {
        Exception e;
        VoCorporateProfile profile;
    }

    final ZhiyueModel zhiyueModel;
    final String userId;
    final String lbs;
    ProfileListener listener;

    public CorporateProfileLoadTask(ZhiyueModel zhiyueModel, String userId, String lbs) {
        this.zhiyueModel = zhiyueModel;
        this.userId = userId;
        this.lbs = lbs;
    }

    public CorporateProfileLoadTask setListener(ProfileListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onBeginLoad();
        }
    }

    @Override
    protected ProfileResult doInBackground(Void... params) {
        ProfileResult result = new ProfileResult();
        try {
            result.profile = zhiyueModel.getCorporateProfile(userId, lbs);
        } catch (Exception e) {
            // The exception is caught here rather than thrown, so onPostExecute always gets a
            // non-null result.
            result.e = e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(ProfileResult result) {
        super.onPostExecute(result);
        // Without a listener the loaded profile is dropped.
        if (listener != null) {
            listener.onProfileResult(result.e, result.profile);
        }
    }
}
