/*
 * Reacts to a click on an inline feed video. It records an article-view statistic marked as video,
 * pauses the inline player and opens the video URL in a looping preview screen. All values are
 * captured from the holder when the callback is built.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;

import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

class VideoPlayCallback implements CustomVideoView.VideoClickCallback {

    final Context context;
    final String videoUrl;
    final String articleId;
    final String itemId;
    final String subjectId;
    final User user;
    final CustomVideoView videoView;
    final String source;
    final BaseFeedViewHolder outer;

    VideoPlayCallback(BaseFeedViewHolder outer, String source, String articleId, String itemId, String subjectId, User user, CustomVideoView videoView, Context context, String videoUrl) {
        this.outer = outer;
        this.source = source;
        this.articleId = articleId;
        this.itemId = itemId;
        this.subjectId = subjectId;
        this.user = user;
        this.videoView = videoView;
        this.context = context;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick() {
        ArticleViewTask.ViewStamp viewStamp = outer.buildTrackParam(source, articleId, itemId, subjectId, user);
        // The detail is set after buildTrackParam returns, so the reported stamp carries "video".
        viewStamp.detail = "video";
        StatisticalUtil.runArticleViewTask(viewStamp);
        // Pausing first stops inline playback before the preview activity starts.
        videoView.pause();
        VideoPreviewActivity.startLooping(context, videoUrl, true);
    }
}
