/*
 * Loads report reasons from the model, appends "其它" as the last entry so the final option is the
 * free-text one, and stores the list as the query result.
 */
package com.dormevio.zhiyue.android.view.activity;

import java.util.List;

import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

 class InformReasonsQuery extends AsyncQueryTask<List<String>> {
    final InformActivity informActivity;

    InformReasonsQuery(InformActivity informActivity) {
        this.informActivity = informActivity;
    }

    @Override
    protected void query(AsyncQueryTask<List<String>>.QueryResult result) throws Exception {
        List<String> informReasons = this.informActivity.app.getZhiyueModel().informReasons();
        informReasons.add("其它");
        result.result = informReasons;
    }
}
