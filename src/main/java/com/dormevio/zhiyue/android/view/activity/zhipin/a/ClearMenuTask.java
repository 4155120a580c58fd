/*
 * Background query that calls the application-wide model's getClickMsg with 0 and the menu type,
 * then stores the returned ClearMsgResult as the task result. Exceptions from that call leave
 * query through its throws Exception clause.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.a;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ClearMsgResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ClearMenuTask extends AsyncQueryTask<ClearMsgResult> {
    final MenuAdapter adapter;
    final String type;

    ClearMenuTask(MenuAdapter adapter, String type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        result.result = ZhiyueApplication.getInstance().getZhiyueModel().getClickMsg(0, type);
    }
}
