/*
 * Background query for one page of hot jobs through zhiyueModel.zhipinJobItems, built from the
 * activity's type, lbs, cateId and emptyText; these fields are read when the query runs, not when
 * the task is constructed.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ZhipinHotJobListTask extends AsyncQueryTask<MixFeedBvo> {
    final ZhipinHotJobActivity activity;
    final boolean refresh;

    ZhipinHotJobListTask(ZhipinHotJobActivity a, boolean r) {
        activity = a;
        refresh = r;
    }

    @Override
    protected void query(QueryResult result)
            throws Exception {
        try {
            if (refresh) {
                // A refresh resets emptyText to "0" so the request does not continue from the next
                // value ZhipinHotJobListCallback saved from the previous page.
                activity.emptyText = "0";
            }
            result.result = activity.zhiyueModel.zhipinJobItems(activity.type, "-1",
                    activity.lbs, activity.cateId,
                    activity.emptyText);
        } catch (Exception e) {
            result.error = e;
            Logger.errorWithThrowable("ZhipinHotJobActivity", "getList error ", e);
        }
    }
}
