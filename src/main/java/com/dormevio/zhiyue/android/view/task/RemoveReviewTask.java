/*
 * Deletes one review, identified by shopId and reviewId, through removeReview and returns the
 * manager's ActionMessage; there is no catch, so failures propagate out of query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class RemoveReviewTask extends AsyncQueryTask<ActionMessage> {

    private final OrderTasks tasks;
    private final String shopId;
    private final String reviewId;

    RemoveReviewTask(OrderTasks tasks, String shopId, String reviewId) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.reviewId = reviewId;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.getOrderManagers().getOrderPlacedListManager().removeReview(shopId, reviewId);
    }

}
