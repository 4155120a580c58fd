/*
 * Applies one topic item page result to TopicListActivity. Every call ends the loader's loading
 * state, shows the share and publish controls and strips any footers. A TopicListMainBean result
 * then either replaces the data (refresh) or appends to it (load more), updates cursor, inform and
 * the has-more flag, and shows the success tip. Any other outcome adds the error footer only when
 * the list is empty, then shows the failure tip.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class ItemListLoadCallback implements AsyncQueryTask.LoadCallback  {
    final TopicListActivity activity;
    /**
     * True for a first-page reload and false for a next-page load; fixed for the life of one
     * request.
     */
    final boolean isRefresh;

    ItemListLoadCallback(TopicListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int where) {
        activity.listLoader.finishLoading();

        activity.shareButton.setVisibility(View.VISIBLE);
        activity.publishText.setVisibility(View.VISIBLE);


        // remove footer view

        if (activity.listView.getRefreshableView().getFooterViewsCount() > 0) {
            activity.listView.getRefreshableView().removeFooterView(activity.getErrorView());
            activity.listView.getRefreshableView().removeFooterView(activity.footerView);

        }

        if (e == null && data != null && data instanceof TopicListMainBean) {
            TopicListMainBean result = (TopicListMainBean) data;

            if (result != null && result.getItems() != null) {
                // The server's next token becomes the cursor that ItemsDataTask sends on the
                // following query.
                activity.cursor = result.getNext();
                activity.inform = result.getInform();

                String next = result.getNext();

                List<MixFeedItemBvo> items = result.getItems();

                if (isRefresh) {// 刷新

                    if (items.size() > 0) {

                        activity.listLoader.setData(items);
                        // A next value of "-1" marks the last page and turns further loading off.
                        activity.listLoader.setHasMore(!StringUtils.equals(next, "-1"));

                        activity.listView.getRefreshableView().removeFooterView(activity.footerView);

                    } else {

                        // An empty refresh clears the list and shows the footer view with blank
                        // text in place of items.
                        activity.listView.getRefreshableView().addFooterView(activity.footerView);
                        activity.listLoader.setFooterText("");
                        activity.listLoader.clear();
                    }
                } else {// 加载更多

                    activity.listView.getRefreshableView().removeFooterView(activity.footerView);

                    if (items.size() > 0) {

                        activity.listLoader.appendData(items);

                    }
                    // This runs even for an empty page, so an empty page whose next value is not
                    // "-1" still allows another load.
                    activity.listLoader.setHasMore(!StringUtils.equals(next, "-1"));

                }
            }
            activity.getActivity().runOnUiThread(new ShowTipRunnable(this));

        } else {

            // After a failed load-more, the items already shown stay; only an empty list gets the
            // error footer and a hidden share button.
            if (activity.listLoader.getData().size() == 0) {

                activity.listView.getRefreshableView().removeFooterView(activity.footerView);

                activity.listView.getRefreshableView().addFooterView(activity.getErrorView());

                activity.shareButton.setVisibility(View.INVISIBLE);
            }
            activity.listLoader.setFooterText("");

            activity.getActivity().runOnUiThread(new ShowErrorRunnable(this));
            Logger.debug("TopicListActivity", "单个话题刷新失败！");
        }

    }

}
