/*
 * Background query that fetches a ClearMsgResult from the fragment's model for the message type
 * fixed at construction.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.ClearMsgResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ClearMsgTask extends AsyncQueryTask<ClearMsgResult> {

    final String type;
    final ZhipinJobResumeFragment fragment;


    ClearMsgTask(ZhipinJobResumeFragment context, String str) {
        fragment = context;
        type = str;
    }

    @Override
    protected void query(AsyncQueryTask<ClearMsgResult>.QueryResult holder) throws Exception {
        // The result goes into the holder instead of being returned, and an exception from the
        // model propagates out of query.
        holder.result = fragment.zhiyueModel.getClickMsg(0, type);
    }
}
