/*
 * Applies the outcome of the star toggle to the detail view. On success it flips the starred flag
 * and the icon and adjusts the local like count by one.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 视频收藏回调
 */
class VideoStarCallback implements AsyncQueryTask.LoadCallback {
    final VideoDetailView detailView;
    final Article article;
    final boolean wasStarred;

    VideoStarCallback(VideoDetailView detailView, Article article, boolean wasStarred) {
        this.detailView = detailView;
        this.article = article;
        this.wasStarred = wasStarred;
    }

    /**
     * LoadCallback is used as a raw type here, so the Object result is cast to LikeResult.
     */
    @Override
    public void handle(Exception e, Object result, int requestCode) {
        onStarResult(e, (LikeResult) result, requestCode);
    }

    public void onStarResult(Exception e, LikeResult result, int requestCode) {
        // A failure or a missing result shows a generic toast and changes nothing.
        if (e != null || result == null) {
            ToastUtils.showToast(detailView.getContext(), "获取数据失败");
            return;
        }
        // A non-zero code shows the result's message and leaves the icon, count and flag
        // unchanged.
        if (result.getCode() != 0) {
            ToastUtils.showToast(detailView.getContext(), result.getMessage());
        } else {
            detailView.collectLayout.setClickable(true);
            ArticleStatBvo stat = detailView.articleBvo.getStat();
            // The count is the passed article's likes adjusted by one: if the article wasn't
            // starred, 7 likes becomes 8; if it was starred, 7 becomes 6.
            int starNum = article.getStat().getLikes();
            if (!wasStarred) {
                detailView.collectIcon.setImageResource(R.drawable.icon_video_collect_select);
                stat.setLikes(starNum + 1);
            } else {
                detailView.collectIcon.setImageResource(R.drawable.icon_video_collect);
                stat.setLikes(starNum - 1);
            }
            detailView.articleBvo.setStarred(!wasStarred);
            detailView.articleBvo.setStat(stat);
            // The counter always shows the fixed label, whatever the count is.
            detailView.collectNum.setText("收藏");
        }
    }

    @Override
    public void onBegin() {
    }
}
