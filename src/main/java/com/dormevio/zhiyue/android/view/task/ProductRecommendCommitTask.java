/*
 * Commits a product recommendation with a remark directly through ZhiyueModel.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.ProductRecommendMeta;

class ProductRecommendCommitTask extends AsyncQueryTask<ProductRecommendMeta> {

    private final OrderTasks tasks;
    private final String productId;
    private final String remark;

    ProductRecommendCommitTask(OrderTasks tasks, String productId, String remark) {
        this.tasks = tasks;
        this.productId = productId;
        this.remark = remark;
    }

    @Override
    protected void query(AsyncQueryTask<ProductRecommendMeta>.QueryResult result) {
        try {
            result.result = tasks.zhiyueModel.commitProductRecommend(productId, remark);
        } catch (Exception e) {
            result.error = e;
        }
    }

}
