/*
 * Query step of an AsyncQueryTask that asks the model for one page of show cases of the given
 * type, 20 at a time, from the selector's static offset. A refresh rewinds the offset to 0 before
 * the request. Afterwards the offset moves to the server's next value, so the following load-more
 * continues from there.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import com.dormevio.zhiyue.android.model.meta.showcase.ShowCaseBean;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ShowCaseQueryTask extends AsyncQueryTask<ShowCaseBean> {
    final ShowCaseSelector controller;
    final boolean isRefresh;
    final int type;

    ShowCaseQueryTask(ShowCaseSelector controller, boolean isRefresh, int type) {
        this.controller = controller;
        this.isRefresh = isRefresh;
        this.type = type;
    }

    @Override
    protected void query(AsyncQueryTask<ShowCaseBean>.QueryResult holder) throws Exception {
        if (isRefresh) {
            controller.offset = 0;
        }
        Logger.debug(controller.TAG,"请求的type="+type);
        holder.result = controller.zhiyueModel.getShowCaseDetail(String.valueOf(type), String.valueOf(controller.offset), String.valueOf(20));
        holder.count = holder.result == null ? 0 : holder.result.getData().getItems().size();
        // Example: a refresh requests offset 0; if the response's next is 20, the next load-more
        // asks for offset 20, and a next of 0 is what the callback reads as no more pages.
        controller.offset = holder.result != null ? holder.result.getData().getNext() : 0;
    }
}
