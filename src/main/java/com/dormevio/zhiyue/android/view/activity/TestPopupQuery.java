/*
 * Background query that asks the model to show the test popup of a given type. The type is sent as
 * its decimal string, so type 2 is sent as "2". The result goes to the task's callback, such as
 * TestPopupCallback.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TestPopupQuery extends AsyncQueryTask<ZhipinResult> {

    final ShowTestPopupActivity activity;
    final int popupType;

    TestPopupQuery(ShowTestPopupActivity activity, int popupType) {
        this.activity = activity;
        this.popupType = popupType;
    }

    @Override
    protected void query(AsyncQueryTask<ZhipinResult>.QueryResult queryContext) throws Exception {
        // The model is written back onto the activity, so later queries reuse it instead of
        // looking it up from the application again.
        if (activity.zhiyueModel == null) {
            activity.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        }
        queryContext.result = activity.zhiyueModel.showTestPopup(String.valueOf(popupType));
    }
}
