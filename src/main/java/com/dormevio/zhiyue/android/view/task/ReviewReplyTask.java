/*
 * Posts the stored content against the review id through the model's reviewReply and keeps the
 * returned ActionMessage in the result holder; exceptions are not caught in query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * The shop replies to a review.
 */
class ReviewReplyTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String reviewId;
    final String content;

    ReviewReplyTask(OrderTasks tasks, String reviewId, String content) {
        this.tasks = tasks;
        this.reviewId = reviewId;
        this.content = content;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.reviewReply(reviewId, content);
    }
}
