/*
 * Turns a star request's result into a toast. An error or a null result shows a load failure, a
 * non-zero code shows a failure message that depends on the listener's starred flag, and a code of
 * 0 shows success. Only a successful removal with starred true reloads tab 0 of the profile.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class StarResultCallback implements AsyncQueryTask.LoadCallback {
    final ArticleStarClickListener click;

    StarResultCallback(ArticleStarClickListener articleStarClickListener) {
        this.click = articleStarClickListener;
    }

    @Override
    public void handle(Exception exception, Object obj, int i) {
        // The cast fails with ClassCastException if the task returns something other than a
        // LikeResult.
        onStarResult(exception, (LikeResult) obj, i);
    }

    @Override
    public void onBegin() {
    }

    /**
     * The exception is only checked for null, and its message is never shown.
     */
    public void onStarResult(Exception ignored, LikeResult likeResult, int i) {
        if (ignored != null || likeResult == null) {
            ToastUtils.showToast(this.click.context, "获取数据失败");
        } else if (likeResult.getCode() != 0) {
            if (this.click.starred) {
                ToastUtils.showToast(this.click.context, "取消收藏失败");
            } else {
                ToastUtils.showToast(this.click.context, "收藏失败");
            }
        } else if (this.click.starred) {
            ToastUtils.showToast(this.click.context, "已取消收藏");
            // Reloading tab 0 with refresh set to true drops the removed article from the list.
            this.click.fragment.loadTabData(0, true);
        } else {
            ToastUtils.showToast(this.click.context, "收藏成功");
        }
    }
}
