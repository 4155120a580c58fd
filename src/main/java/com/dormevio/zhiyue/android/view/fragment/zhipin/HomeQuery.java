/*
 * Background query that fetches the fragment's home data with an empty argument. A thrown
 * exception is logged and stored as the query error, so HomeLoadCallback treats the load as
 * failed.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class HomeQuery extends AsyncQueryTask<CommonResponseWrapper<HomeBvo>> {
    final ZhipinJobResumeFragment outer;

    HomeQuery(final ZhipinJobResumeFragment zhipinJobResumeFragment) {
        this.outer = zhipinJobResumeFragment;
    }

    @Override
    protected void query(final QueryResult queryResult) throws Exception {
        try {
            // The result is a wrapper whose code HomeLoadCallback checks before using the data.
            queryResult.result = this.outer.zhiyueModel.zhipinHome("");
        } catch (Exception error) {
            queryResult.error = error;
            Logger.errorWithThrowable("ZhipinJobResumeFragment", "loadData error ",error);

        }
    }
}
