/*
 * Video click callback for a subject article row. It records an article view marked as video,
 * pauses the inline player and opens VideoPreviewActivity for the same URL. All ids, the user, the
 * view and the URL are captured at construction.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;

import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

class VideoPreviewClickCallback implements CustomVideoView.VideoClickCallback {
   final String articleId;
   final String clipId;
   final Context context;
   final String itemId;
   final SubjectArticleViewHolder owner;
   final String subjectId;
   final User user;
   final CustomVideoView videoView;
   final String videoUrl;

   VideoPreviewClickCallback(SubjectArticleViewHolder owner, String clipId, String articleId, String itemId, String subjectId, User user, CustomVideoView videoView, Context context, String videoUrl) {
      this.owner = owner;
      this.clipId = clipId;
      this.articleId = articleId;
      this.itemId = itemId;
      this.subjectId = subjectId;
      this.user = user;
      this.videoView = videoView;
      this.context = context;
      this.videoUrl = videoUrl;
   }

   public void onClick() {
      // buildTrackParam builds the stamp from the ids and user captured here. Its detail is then
      // overwritten to mark this view as a video view.
      ArticleViewTask.ViewStamp stamp = this.owner.buildTrackParam(this.clipId, this.articleId, this.itemId, this.subjectId, this.user);
      stamp.detail = "video";
      StatisticalUtil.runArticleViewTask(stamp);
      // The inline player is paused before the preview screen starts, so both do not play at once.
      this.videoView.pause();
      VideoPreviewActivity.startLooping(this.context, this.videoUrl, true);
   }
}
