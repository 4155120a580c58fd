/*
 * Turns a job post response into list content for the controller. On a non-empty result, each
 * JobBvo is tagged and wrapped in a MixFeedItemBvo of type "job", the new list replaces the
 * controller's data, and load-more is switched off. On an error or empty result, it clears the
 * no-data text and adds a job empty-state footer whose wording depends on whether the viewer owns
 * the page.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;
import java.util.List;

class JobsCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<JobBvo>>> {
    final CorporateHomeLoadController controller;

    JobsCallback(CorporateHomeLoadController controller) { this.controller = controller; }

    @Override
    public void handle(Exception e, CommonResponseWrapper<List<JobBvo>> result, int count) {
        // Ends any pull-to-refresh spinner first, whatever the outcome.
        controller.completeRefreshIfNeeded();
        if (controller.listView.getRefreshableView().getFooterViewsCount() > 0) {
            // The old empty-state footer is removed before a new one may be added below.
            controller.listView.getRefreshableView().removeFooterView(controller.frameActivity.getJobNoDataView("-"));
        }
        if (e == null && result != null && result.getData() != null && result.getData().size() > 0) {
            List<JobBvo> list = result.getData();
            boolean hasData = (list != null && list.size() > 0) ? true : false;
            if (list != null) {
                // 数据转换为MixFeedItemBvo
                List<MixFeedItemBvo> newList = new ArrayList<>();
                for (JobBvo jobBvo : list) {
                    // The entry value marks these jobs as coming from the corporate home.
                    jobBvo.setEntry("corporateHome");
                    MixFeedItemBvo item = new MixFeedItemBvo();
                    item.setType("job");
                    item.setJob(jobBvo);
                    newList.add(item);
                }
                // Replaces rather than appends the controller's data, since job results come in a
                // single page.
                controller.setData(newList);
            }
            if (!hasData) {
                // 无数据
                controller.setNoDataText("");
            } else {
                // job不分页
                controller.setLoadMoreEnabled(false);
            }
        } else {
            controller.setNoDataText("");
            // Owners get a prompt to add a job; visitors get a title and a hint, with no action
            // handlers.
            if (controller.isOwner)
                controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getJobNoDataView("添加职位帮你快速招人"));
            else controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getJobNoDataViewWithAction("暂无职位", "点击右上角关注最新职位随时看", null, null));
        }
    }

    @Override
    public void onBegin() {

    }
}
