/*
 * Loads one page of the user's liked articles in the background using the controller's static
 * offset. A refresh first resets offset to 0, the request starts at the current offset, and the
 * page's next value becomes the new offset. Because offset is static, ServiceListQuery and
 * CollectPostCallback read and write the same value.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class LikedClipQuery extends AsyncQueryTask<ClipItemPage> {
    final OtherProfileActivitiesController fragment;
    final boolean refresh;

    LikedClipQuery(OtherProfileActivitiesController otherProfileActivitiesController, boolean refresh) {
        this.fragment = otherProfileActivitiesController;
        this.refresh = refresh;
    }

    @Override
    protected void query(AsyncQueryTask<ClipItemPage>.QueryResult queryResult) throws Exception {
        if (this.refresh) {
            OtherProfileActivitiesController.offset = 0;
        }
        queryResult.result = this.fragment.zhiyueModel.getMyLiked(String.valueOf(OtherProfileActivitiesController.offset), "1", "1013");
        // A null result gives a count of 0 and resets offset to 0, so the following load starts
        // from the beginning.
        queryResult.count = queryResult.result == null ? 0 : queryResult.result.getArticles().size();
        // For example, a page whose next is "20" leaves offset at 20 for the next load-more.
        OtherProfileActivitiesController.offset = queryResult.result == null ? 0 : NumberUtils.parseLong(queryResult.result.getNext());
    }
}
