/*
 * Handles the outcome of the agree toggle for the video detail view. It disables the agree control
 * when the request begins and re-enables it on completion. On success it syncs the agree count,
 * the agreed flag and the icon with the new state.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * LoadCallback is used as a raw type here, so handle receives an Object and casts it to
 * LikeResult; any other result type would throw ClassCastException.
 */
class VideoAgreeCallback implements AsyncQueryTask.LoadCallback {
    final VideoDetailView detailView;
    final Article article;
    final boolean wasAgreed;

    VideoAgreeCallback(VideoDetailView detailView, Article article, boolean wasAgreed) {
        this.detailView = detailView;
        this.article = article;
        this.wasAgreed = wasAgreed;
    }

    @Override
    public void handle(Exception e, Object result, int requestCode) {
        onAgreeResult(e, (LikeResult) result, requestCode);
    }

    @Override
    public void onBegin() {
        // Taps are blocked while the request runs; the result handler re-enables the layout.
        detailView.agreeLayout.setClickable(false);
    }

    public void onAgreeResult(Exception e, LikeResult result, int requestCode) {
        // The control is re-enabled before any early return, so it stays usable after a failure
        // too.
        detailView.agreeLayout.setClickable(true);
        if (e != null || result == null) {
            ToastUtils.showToast(detailView.getContext(), "获取数据失败");
            return;
        }
        // A non-zero code shows the result's message and leaves the local state unchanged.
        if (result.getCode() != 0) {
            ToastUtils.showToast(detailView.getContext(), result.getMessage());
        } else {
            detailView.agreeLayout.setClickable(true);
            // The new count is read from the article passed in, not from the LikeResult, and
            // copied into articleBvo's stats.
            int agreeNum = article.getStat().getAgrees();
            //更新本地点赞数量
            ArticleStatBvo statBvo = detailView.articleBvo.getStat();
            statBvo.setAgrees(agreeNum);
            // wasAgreed is the state before the tap, so the flag and icon flip: false becomes
            // agreed with the red icon, and true returns to the white one.
            detailView.articleBvo.setAgreed(!wasAgreed);
            detailView.articleBvo.setStat(statBvo);
            detailView.agreeNum.setText(statBvo.getAgrees() > 0 ? String.valueOf(statBvo.getAgrees()) : "点赞");
            if (!wasAgreed) {
                detailView.agreeIcon.setImageResource(R.drawable.icon_video_zan_red);
            } else {
                detailView.agreeIcon.setImageResource(R.drawable.icon_video_zan_white);
            }
        }
    }
}
