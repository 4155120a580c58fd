/*
 * Background query that loads the hot keyword list for the search screen, using the application id
 * and the activity's clipId. The returned list is stored in result.result for the task to deliver.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class SquareHotKeywordsQuery extends AsyncQueryTask<List<String>> {

    final SquareSearchActivity activity;

    SquareHotKeywordsQuery(SquareSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        result.result = activity.zhiyueModel.getHotKeywords(ZhiyueApplication.getInstance().getAppId(), activity.clipId);
    }
}
