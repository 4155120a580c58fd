/*
 * Posts a review with a score and optional images for an order at a shop, and returns the
 * manager's ActionMessage.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.util.List;

class AddReviewTask extends AsyncQueryTask<ActionMessage> {

    private final OrderTasks tasks;
    private final String shopId;
    private final String orderId;
    private final String content;
    private final List imagePaths;
    private final int score;

    AddReviewTask(OrderTasks tasks, String shopId, String orderId, String content, List imagePaths, int score) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.orderId = orderId;
        this.content = content;
        this.imagePaths = imagePaths;
        this.score = score;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        // uploadImages runs first as an argument, so addReview happens only after it returns; if
        // it throws, no review is sent and, with no catch here, the exception leaves query.
        result.result = tasks.zhiyueModel.getOrderManagers().getOrderPlacedListManager()
                .addReview(shopId, orderId, content, uploadImages(imagePaths), score);
    }

}
