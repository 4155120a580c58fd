package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the app's clips when the model has none yet; the post screen reads its clip (template,
 * post tip, sub type) from them. The result stays null when the clips were already there.
 */
class InitLoadTask extends AsyncQueryTask<ClipMetaList> {
    final PostArticleActivity activity;

    InitLoadTask(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        if (activity.zhiyueModel.getAppClips() == null) {
            result.result = activity.zhiyueModel.queryAppClips(CachedLoader.LoadPolicy.LOCAL_FIRST, false, false);
        }
    }
}
