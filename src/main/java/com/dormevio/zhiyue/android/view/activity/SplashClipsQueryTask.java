/*
 * Background query that loads the app clips as its result and also loads the app resources with
 * the LOCAL policy for the current app id. The two logStartup calls mark where this work starts
 * and ends.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.task.AppClipLoader;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SplashClipsQueryTask extends AsyncQueryTask<ClipMetaList> {

    final SplashActivity splashActivity;

    SplashClipsQueryTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    protected void query(AsyncQueryTask<ClipMetaList>.QueryResult query) throws Exception {
        splashActivity.logStartup("SplashActivityquery--");
        query.result = new AppClipLoader(splashActivity.app).loadAppClips().appClips;
        splashActivity.app.getZhiyueModel().loadAppResource(CachedLoader.LoadPolicy.LOCAL, splashActivity.app.getAppId());

        splashActivity.logStartup("SplashActivityquery--");
    }

}
