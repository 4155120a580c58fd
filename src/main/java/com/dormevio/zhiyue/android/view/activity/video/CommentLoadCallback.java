/*
 * Applies the result of one comment page request to CommentAdapter. The next cursor it was built
 * with separates a first load (null) from a load-more: a first load replaces the list, and later
 * loads append to it. Errors only show a toast. Every outcome, failed or not, ends with
 * finishRefresh so the refresh control stops.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.CommentLoader;

import java.util.List;

import org.apache.http.HttpException;

class CommentLoadCallback implements CommentLoader.CommentLoadCallback {

  final CommentAdapter adapter;
  final String next;

  CommentLoadCallback(CommentAdapter adapter, String next) {
    this.adapter = adapter;
    this.next = next;
  }

  @Override
  public void onCommentsLoaded(final List<ArticleComment> list, String cursor, boolean more,
                               List<GrabWinnerMeta> winners, int total, List<ArticleComment> topList, Exception exception) {
    if (exception != null) { // 加载出错
      ToastUtils.showError(adapter.activity, exception);
      if (!(exception instanceof ApiResponseException)) {
        boolean httpError = exception instanceof HttpException;
      }
    } else { // 正常获取到评论数据
      if (next == null) {
        // Before the rows are replaced, a first load recycles the player manager if one exists.
        if (adapter.playerManager != null) {
          adapter.playerManager.recycle();
        }
        adapter.commentAdapter.setData(list);
      } else {
        // Appends whenever the list is non-empty, and shows the no-more toast when no further
        // pages remain or the list is empty.
        if (list != null && list.size() > 0) { // 获取更多评论
          adapter.commentAdapter.addMoreData(list);
        }
        if (!more || list == null || list.size() == 0) { // 没有更多数据
          ToastUtils.showToast(adapter.activity, R.string.no_more);
        }
      }
      // Visibility follows the adapter's full data after the update, not the page just received,
      // so an empty load-more keeps the list shown when earlier rows exist.
      final List<ArticleComment> data = adapter.commentAdapter.getData();
      if (data == null || data.size() == 0) {
        adapter.refreshLayout.setVisibility(View.GONE);
      } else {
        adapter.refreshLayout.setVisibility(View.VISIBLE);
      }
    }
    adapter.finishRefresh();
  }

  @Override
  public void onLoadStart() {
  }
}
