/*
 * Subscribes to a grab product by productId through the grab manager and returns its
 * VoActionResult; exceptions are kept in result.error rather than leaving query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;

class GrabSubscribeTask extends AsyncQueryTask<VoActionResult> {

    private final OrderTasks tasks;
    private final String productId;

    GrabSubscribeTask(OrderTasks tasks, String productId) {
        this.tasks = tasks;
        this.productId = productId;
    }

    @Override
    protected void query(AsyncQueryTask<VoActionResult>.QueryResult result) throws Exception {
        try {
            result.result = tasks.zhiyueModel.getMyGrabManager().grabSubscribe(productId);
        } catch (Exception e) {
            result.error = e;
        }
    }

}
