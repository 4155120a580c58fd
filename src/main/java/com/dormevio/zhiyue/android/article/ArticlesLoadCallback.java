/*
 * Applies the result of an article list query to the adapter. On success it replaces the list
 * data, updates paging and shows or hides the header's empty placeholder. On failure it shows a
 * toast. In every case the outcome is reported to refreshCallback, if one is set.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VoArticles;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ArticlesLoadCallback implements AsyncQueryTask.LoadCallback {
    final ArticleDetailAdapter view;

    ArticlesLoadCallback(ArticleDetailAdapter view) {
        this.view = view;
    }

    @Override
    public void handle(Exception ex, Object result, int count) {
        // The cast expects the task to have produced VoArticles. Any other result type throws
        // ClassCastException.
        handleResult(ex, (VoArticles) result, count);
    }

    public void handleResult(Exception ex, VoArticles result, int count) {
        // Loading is ended first, so the list leaves its loading state on both the success path
        // and the failure path.
        view.adapter.finishLoading();
        if (ex == null && result != null) {
            if (view.refreshCallback != null) {
                view.refreshCallback.onLoadSuccess();
            }
            view.adapter.setData(result.getItems());
            // isEmpty is true when the item list is null or has size 0.
            boolean isEmpty = !(result.getItems() != null && result.getItems().size() > 0);
            // Paging stops only when the next marker equals the string "-1" (String.valueOf(-1)).
            // Any other marker, for example "2", keeps hasNext true.
            boolean hasNext = (!StringUtils.equals(result.getNext(), String.valueOf(-1)));
            if (isEmpty) {
                // The empty branch does not call setHasMore. It clears the no-data text and shows
                // the header placeholder image and text instead.
                view.adapter.setNoDataText("");
                if (view.headerHolder != null && view.headerHolder.getDefaultView() != null) {
                    view.headerHolder.getDefaultView().setVisibility(View.VISIBLE);
                    view.headerHolder.setDefaultImage(R.drawable.pic_dongtai_default);
                    view.headerHolder.setDefaultText("闭关修炼中......");
                }
                if (view.refreshCallback != null) {
                    view.refreshCallback.onEmpty();
                }
            } else {
                view.adapter.setHasMore(hasNext);
                if (view.headerHolder != null && view.headerHolder.getDefaultView() != null) {
                    view.headerHolder.getDefaultView().setVisibility(View.GONE);
                }
                if (view.refreshCallback != null) {
                    view.refreshCallback.onHasData();
                }
            }
        } else {
            if (view.refreshCallback != null) {
                view.refreshCallback.onLoadFailed();
            }
            // The message is the get_fail string followed by the exception message. When the
            // result is null and there is no exception, nothing is appended.
            ToastUtils.showToast(view.activity,
                    view.activity.getString(R.string.get_fail) + (ex != null ? ex.getMessage() : ""));
        }
    }

    @Override
    public void onBegin() {
    }
}
