/*
 * Fetches the dating menu through the controller's model in the background step of an async query
 * task, storing the response or the thrown exception in the result holder that the task hands on.
 */
package com.dormevio.zhiyue.android.view.activity.dating;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class DatingMenuQueryTask extends AsyncQueryTask<CommonResponseWrapper<List<InitMenuBvo>>> {

    final DatingTabController controller;

    DatingMenuQueryTask(DatingTabController controller) {
        this.controller = controller;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<List<InitMenuBvo>>>.QueryResult holder) throws Exception {
        try {
            holder.result = controller.zhiyueModel.datingHome();
        } catch (Exception e) {
            // The exception is kept in the holder instead of rethrown, so query itself completes
            // normally.
            holder.error = e;
            Logger.errorWithThrowable("ZhipinMainController", "postChooseJobOrResume error ", e);
        }
    }
}
