/*
 * Background query that fetches one page of topic list items into the holder. It uses the
 * controller's clip, subject, both cursors, page size, inform flag and sort. These fields are read
 * when query runs, so they must be set before the task executes.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class TopicListQuery extends AsyncQueryTask<TopicListMainBean> {

  final TopicMainNewActivityController controller;

  TopicListQuery(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  protected void query(AsyncQueryTask<TopicListMainBean>.QueryResult holder) throws Exception {
    try {
      // The sort passed here is the same value TopicListLoadCallback checks to decide whether the
      // result still applies.
      holder.result =this.controller.  zhiyueModel.subjectItems(controller.clipId,
        controller.subjectId,
        controller.nextCursor,controller.helpNextCursor,
        controller.pageSize,controller.inform, controller.sort,
        "1","");
    } catch (HttpException e) {
      // Only HttpException is stored in holder.e. ApiException is printed, and holder stays as it
      // was.
      holder.error = e;
      e.printStackTrace();
    }catch (ApiException a2){
      a2.printStackTrace();
    }
  }
}
