/*
 * Applies a finished page request to the fragment's list: on success it moves the offset forward
 * and appends rows; on an empty page or a failure it stops paging or shows the empty and error
 * state.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class TopicLoadCallback implements AsyncQueryTask.LoadCallback {

    final RecommendTopicFragment fragment;

    TopicLoadCallback(RecommendTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception ex, Object result, int startPos) {
        handleResult(ex, (TopicAttentionMain) result, startPos);
    }

    public void handleResult(Exception ex, TopicAttentionMain result, int startPos) {
        // Skips all work once the host is gone, so no view is touched after it finishes.
        if (fragment.activity == null || fragment.activity.isFinishing()) {
            return;
        }
        fragment.listAdapter.finishLoading();

        // Clears an error footer left by an earlier failure before the new outcome is shown.
        if (fragment.listView.getRefreshableView().getFooterViewsCount()>0) {
            fragment.listView.getRefreshableView().removeFooterView(fragment.frameActivity.getErrorView());
        }
        if (ex == null && result != null) {
            // For example a next of 40 sets offset to 40 and keeps paging on, while -1 turns
            // paging off.
            fragment.offset = result.getNext();
            List<TopicListBean> data = result.getItems();
            if (data != null && data.size() > 0) {
                fragment.listAdapter.appendData(data);
                fragment.listAdapter.setHasMore(result.getNext() != -1);
            } else {
                // An empty page after earlier rows just ends paging; with no rows at all the empty
                // text is shown.
                if(fragment.listAdapter.getData() != null && fragment.listAdapter.getData().size() != 0){
                    fragment.listAdapter.setHasMore(false);
                }else{
                    fragment.listAdapter.showEmptyText("");
                }
            }
        } else {
            // A failure with no rows shows the error footer with a retry button; with rows already
            // shown it only stops paging.
            if (fragment.listAdapter.getData().size() <= 0) {
                fragment.listView.getRefreshableView().addFooterView(fragment.frameActivity.getErrorView());
                fragment.frameActivity.getErrorView().findViewById(R.id.bt_dle_action).setOnClickListener(new RetryClickListener(this));
                fragment.listAdapter.showEmptyText("");
            } else {
                fragment.listAdapter.setHasMore(false);
            }
        }
    }

}
