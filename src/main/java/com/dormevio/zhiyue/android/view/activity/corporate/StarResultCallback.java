/*
 * Reports the outcome of a star or unstar request with a toast, choosing the wording from the
 * listener's starred flag. A non-zero result code means the request was refused and code 0 means
 * success. An exception or a null result gives a generic failure toast.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class StarResultCallback implements AsyncQueryTask.LoadCallback {

    final UnstarArticleClickListener clickListener;

    StarResultCallback(UnstarArticleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void handle(Exception e, Object result, int tag) {
        LikeResult likeResult = (LikeResult) result;
        onStarResult(e, likeResult, tag);
    }

    public void onStarResult(Exception e, LikeResult result, int tag) {
        if (e == null && result != null) {
            // Any code other than 0 is treated as failure, whatever its value.
            if (result.getCode() != 0) {
                if (clickListener.starred)
                    ToastUtils.showToast(clickListener.context, "取消收藏失败");
                else
                    ToastUtils.showToast(clickListener.context, "收藏失败");
            } else {
                // After a successful unstar the current tab is reloaded from the start so the list
                // matches the server; a successful star only shows a toast.
                if (clickListener.starred) {
                    ToastUtils.showToast(clickListener.context, "已取消收藏");
                    clickListener.controller.refreshByOrderType(true, true);
                } else {
                    ToastUtils.showToast(clickListener.context, "收藏成功");

                }
            }
        } else {
            ToastUtils.showToast(clickListener.context, "获取数据失败");
        }
    }

    @Override
    public void onBegin() {

    }
}
