/*
 * Saves the activity's showcase list. query turns activity.showCases into JSON with a new Gson
 * through the agent's Gson wrapper, then passes the string to zhiyueModel.saveShowCase. It stores
 * the returned ZhipinResult in queryResult.result for AsyncQueryTask to deliver.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SaveShowCaseTask extends AsyncQueryTask<ZhipinResult> {
    final EditShowCaseInfoActivity activity;

    SaveShowCaseTask(EditShowCaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(AsyncQueryTask<ZhipinResult>.QueryResult queryResult) throws Exception {
        // The list is read when query runs, so changes made to showCases before then are included.
        queryResult.result = this.activity.zhiyueModel.saveShowCase(NBSGsonInstrumentation.toJson(new Gson(), this.activity.showCases));
    }
}
