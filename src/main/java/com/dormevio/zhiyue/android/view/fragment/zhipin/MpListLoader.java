/*
 * Calls the model's zhipinMpList for the fragment's menu type with "0" and stores either the
 * response or the exception on the task, so a load callback receives errors as values instead of
 * as thrown exceptions.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class MpListLoader extends AsyncQueryTask<CommonResponseWrapper<List<String>>>{
    final MessageFragment fragment;

    MpListLoader(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void query(QueryResult task) throws Exception {
        try {
            // menuType is read when the query runs, not when the loader is built.
            task.result = fragment.zhiyueModel.zhipinMpList(fragment.menuType, "0");
        } catch (Exception e) {
            task.error = e;
            Logger.errorWithThrowable("ZhipinMessageFragment", "loadZhipinMpList error ", e);
        }
    }
}
