/*
 * Fetches a page of the user's liked clip articles for CollectClipCallback and pages with the
 * static shared offset. reset sets the offset to 0, and each fetch moves it to the page's next
 * value, or to 0 on a null page.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class LikedClipQuery extends AsyncQueryTask<ClipItemPage> {
    final CorporateHomeLoadController controller;
    final boolean reset;

    LikedClipQuery(CorporateHomeLoadController controller, boolean reset) {
        this.controller = controller;
        this.reset = reset;
    }

    @Override
    protected void query(QueryResult queryResult) throws Exception {
        if (reset)
            CorporateHomeLoadController.offset = 0l;
        // The offset is sent as its decimal string, so offset 0 goes out as "0"; the other two
        // arguments are fixed values.
        queryResult.result = controller.zhiyueModel.getMyLiked(String.valueOf(CorporateHomeLoadController.offset), "1", "1013");
        // A non-null page's article list is read directly to get the count.
        queryResult.count = queryResult.result == null ? 0 : queryResult.result.getArticles().size();
        CorporateHomeLoadController.offset = (queryResult.result != null ? NumberUtils.parseLong(queryResult.result.getNext()) : 0);
    }
}
