/*
 * Runs the background query for one user's posts. The first page is loaded fresh, optionally after
 * clearing that user's cached list, and is counted from its items. Later pages are appended by the
 * manager, which returns the added count, and then the whole list is read back with getPosts. Both
 * paths pass the same "20" argument.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.VoArticles;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class DongtaiLoadTask extends AsyncQueryTask<VoArticles> {
    final ArticleDetailAdapter view;

    final boolean isFirstPage;

    final boolean clearCache;

    final String userId;

    DongtaiLoadTask(
            ArticleDetailAdapter view, boolean isFirstPage, boolean clearCache, String userId) {
        super();
        this.view = view;
        this.isFirstPage = isFirstPage;
        this.clearCache = clearCache;
        this.userId = userId;
    }

    @Override
    protected void query(AsyncQueryTask<VoArticles>.QueryResult qs) throws Exception {
        if (isFirstPage) {
            if (clearCache) {
                view.zhiyueModel.getOtherCenterDontaiManager().clean(userId);
            }
            // When userId equals the model's own user id, the query uses "1013". Any other user id
            // uses "person".
            if (StringUtils.equals(view.zhiyueModel.getUserId(), userId)) {
                qs.result = view.zhiyueModel.getOtherCenterDontaiManager().loadDongtaiListNew(userId, "20", "1013");
            } else {
                qs.result = view.zhiyueModel.getOtherCenterDontaiManager().loadDongtaiListNew(userId, "20", "person");
            }
            // A null first-page result or item list counts as 0 items.
            qs.count = (qs.result == null || qs.result.getItems() == null ? 0 : qs.result.getItems().size());
        } else {

            if (StringUtils.equals(view.zhiyueModel.getUserId(), userId)) {
                // Here count is the value returned by loadDongtaiListMore. The result is the full
                // list from getPosts, not just the new page.
                qs.count = view.zhiyueModel.getOtherCenterDontaiManager().loadDongtaiListMore(userId, "20", "1013");
            } else {
                qs.count = view.zhiyueModel.getOtherCenterDontaiManager().loadDongtaiListMore(userId, "20", "person");
            }
            qs.result = view.zhiyueModel.getOtherCenterDontaiManager().getPosts(userId);
        }
    }
}
