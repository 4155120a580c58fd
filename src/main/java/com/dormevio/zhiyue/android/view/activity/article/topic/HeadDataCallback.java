/*
 * Applies the topic header request result to TopicListActivity. On success it stores the
 * contribute flag, hides the publish layout when that flag is 0 and shows it otherwise, binds the
 * header and installs the header view in the list loader. On failure it installs a fallback text
 * view as the header, but only while the list holds no items.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListHeadMainBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class HeadDataCallback implements AsyncQueryTask.LoadCallback {
    final TopicListActivity activity;

    HeadDataCallback(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int where) {
        // The cast assumes data is a TopicListHeadMainBean or null, which matches HeadDataTask's
        // result type.
        handleHeadResult(e, (TopicListHeadMainBean) data, where);
    }

    /**
     * 处理话题头部数据请求结果
     */
    public void handleHeadResult(Exception e, TopicListHeadMainBean result, int where) {


        if (e == null && result != null) {// 获取数据成功，刷新UI显示


            this.activity.canContribute = result.getCanContribute();


            // 切换参与按钮显示
            if (activity.canContribute == 0) {

                activity.publishLayout.setVisibility(View.GONE);
            } else {

                activity.publishLayout.setVisibility(View.VISIBLE);
            }

            // 绑定头部数据
            activity.bindHead(result);
            activity.listLoader.setHeaderView(activity.headerView);

        } else {// 获取数据失败，判断是否显示错误布局
            if (activity.listLoader.getData().size() == 0) {

                activity.listLoader.setHeaderView(activity.getTextView());
            }
        }
    }

}
