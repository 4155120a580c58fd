/*
 * Background query that calls the API client's corporateUplevel with the activity's current user
 * id. It stores the returned NormalResultCode in the query result for the load callback.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 升级为企业用户
 */
class UplevelCorporateTask extends AsyncQueryTask<NormalResultCode> {
    final CorporateOrPersonalActivity activity;

    UplevelCorporateTask(CorporateOrPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result)
            throws Exception {
        // Any exception from the API call leaves query and is handled by the task framework rather
        // than here.
        result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().corporateUplevel(activity.zhiyueModel.getUserId());
    }
}
