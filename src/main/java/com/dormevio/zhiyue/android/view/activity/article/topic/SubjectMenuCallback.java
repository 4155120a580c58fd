/*
 * Handles clicks on post popup items. Index 0 opens a subject post through the controller. Every
 * other index logs a help action, opens the draft editor with a new draft for the current topic,
 * and replaces the sticky PostStickyEvent with one for that topic.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import io.rong.eventbus.EventBus;

class SubjectMenuCallback implements TopicPostPopup.OnItemClickListener {

  final TopicMainNewActivityController controller;

  SubjectMenuCallback(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public void onItemClick(View v, int itemIndex) {
    if (itemIndex == 0) {
      controller.openSubjectPost();
    } else {
      // If any step in this branch throws, for example because topBean is null, the remaining
      // steps are skipped and the exception is not reported.
      try {
        new ActionLogTask(ZhiyueApplication.getInstance())
                .log("helpbt", "1",
                        "20001", controller.topBean.getClipTopicId()+"", (AsyncQueryTask.LoadCallback) null);
        // The new draft is stamped with the current time in milliseconds and carries the same
        // string as the log call. The topic id, the video-help flag and request code 18113 go to
        // the editor.
        IntentExtras
                .startDraftEditor(
                        controller.getActivity
                                (),
                        new TougaoDraft(
                                System.currentTimeMillis(),
                                "", 0, "",
                                "20001", null),
                        controller.topBean.getClipTopicId()+"", controller.topBean.getIsVideoHelpClip(), 18113);
        // The sticky event is replaced only after the editor has started, so a failure before this
        // point leaves the previous sticky event in place.
        EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
        EventBus.getDefault().postSticky(new PostStickyEvent(1,5,-1, controller.topBean.getClipTopicId()+"",""));
      } catch (Exception e) {
      }
    }
  }
}
