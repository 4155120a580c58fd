/*
 * Asynchronous query that passes a tab type to the model's getClickMsg and stores the returned
 * ClearMsgResult in the holder for the task's callback.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.ClearMsgResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 传递参数为清理的Tab类型（职位、人才）<br>
 * 重写query方法实现异步调取接口<br>
 * 使用泛型规定返回的是ClearMsgResult<br>
 */
class ClearMsgTask extends AsyncQueryTask<ClearMsgResult> {

    final ZhipinMainController controller;
    final String type;

    ClearMsgTask(ZhipinMainController controller, String type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    protected void query(AsyncQueryTask<ClearMsgResult>.QueryResult holder) throws Exception {
        // The first argument is always 0. This reads the controller's zhiyueModel, which
        // initialize sets, so the task must run after that.
        holder.result = controller.zhiyueModel.getClickMsg(0, type);
    }
}
