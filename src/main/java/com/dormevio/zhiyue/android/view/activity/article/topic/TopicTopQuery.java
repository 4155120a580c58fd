/*
 * Background query that loads the topic home data for the controller's clip id into the holder.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicTopBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class TopicTopQuery extends AsyncQueryTask<TopicTopBean> {

  final TopicMainNewActivityController controller;

  TopicTopQuery(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  protected void query(AsyncQueryTask<TopicTopBean>.QueryResult holder) {
    try {
      // clipId is read when query runs, so it must be set on the controller before the task
      // executes.
      holder.result = this.controller.zhiyueModel.subjectHome(controller.clipId);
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
