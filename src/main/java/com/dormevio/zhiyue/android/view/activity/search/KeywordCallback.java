/*
 * Receives the keyword list loaded by KeywordLoadTask and passes it to showHotKeywords. A null
 * response or a null or empty list returns early, so the hot section stays hidden. The exception
 * argument is not read.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class KeywordCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<String>>> {

    final NewSearchActivity activity;

    KeywordCallback(NewSearchActivity a) {
        this.activity = a;
    }

    /**
     * No loading state is shown when the request begins.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<List<String>> result, int loadCount) {

        if (result == null) {
            return;
        }

        if (result.getData() == null || result.getData().size() <= 0) {
            return;
        }

        activity.showHotKeywords(result.getData());
    }

}
