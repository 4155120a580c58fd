package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

/**
 * Loads the app's own share text and image (for sharing the app) and hands it to the listener;
 * null when it could not be loaded.
 */
public class ShareAppTask extends BaseAsyncTask<Void, Void, SocialShare> {

    public interface ShareSheetListener {
        void onSocialShareLoaded(SocialShare share);
    }

    final ZhiyueModel zhiyueModel;
    ShareSheetListener listener;

    public ShareAppTask(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    public ShareAppTask setCallback(ShareSheetListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected SocialShare doInBackground(Void... params) {
        try {
            return zhiyueModel.queryShareApp();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(SocialShare share) {
        super.onPostExecute(share);
        if (listener != null) {
            listener.onSocialShareLoaded(share);
        }
    }
}
