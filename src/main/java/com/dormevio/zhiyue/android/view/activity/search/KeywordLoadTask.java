/*
 * Background query that fetches the job keyword list from the activity's model and stores it as
 * the task result, which AsyncQueryTask then hands to the callback set on it.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class KeywordLoadTask extends AsyncQueryTask<CommonResponseWrapper<List<String>>> {

    final NewSearchActivity activity;

    KeywordLoadTask(NewSearchActivity a) {
        this.activity = a;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<List<String>>>.QueryResult result) throws Exception {
        // query declares Exception, so a failed fetch is left to AsyncQueryTask to report.
        result.result = activity.zhiyueModel.zhipinJobKeywords();
    }

}
