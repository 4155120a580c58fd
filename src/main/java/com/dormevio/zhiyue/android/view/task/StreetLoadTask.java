/*
 * Loads street product listings for a type and keyword, either as a fresh page or as the next
 * page. On a fresh load it also pushes the returned counts into the app counts manager for the
 * current user.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.order.StreetMeta;

class StreetLoadTask extends AsyncQueryTask<StreetMeta> {

    private final OrderTasks tasks;
    private final boolean refresh;
    private final boolean clearFirst;
    private final String type;
    private final String keyword;
    private final CachedLoader.LoadOptions listener;
    private final boolean useCache;

    StreetLoadTask(OrderTasks tasks, boolean refresh, boolean clearFirst, String type, String keyword, CachedLoader.LoadOptions listener, boolean useCache) {
        this.tasks = tasks;
        this.refresh = refresh;
        this.clearFirst = clearFirst;
        this.type = type;
        this.keyword = keyword;
        this.listener = listener;
        this.useCache = useCache;
    }

    @Override
    protected void query(AsyncQueryTask<StreetMeta>.QueryResult result) throws Exception {
        // Refresh may clear the stored items for this type first, and clearFirst is also passed on
        // to loadNew; loadNew and loadMore both receive the same "20" argument.
        if (refresh) {
            if (clearFirst) {
                tasks.zhiyueModel.getOrderManagers().getStreetManager().clear(type);
            }
            result.result = tasks.zhiyueModel.getOrderManagers().getStreetManager()
                    .loadNew(type, "20", keyword, clearFirst, listener, useCache);
            // Counts are reset only on refresh, and only when both the result and its counts are
            // present.
            if (result.result != null && result.result.getCounts() != null) {
                tasks.zhiyueModel.getAppCountsManager().resetNewAppCounts(tasks.zhiyueModel.getUserId(), result.result.getCounts());
            }
            // A null result or a null product list both give count 0.
            result.count = result.result == null || result.result.getProducts() == null ? 0 : result.result.getProducts().size();
        } else {
            // Load-more leaves app counts alone: count is the return of loadMore, and the result
            // is read back with getItems(type).
            result.count = tasks.zhiyueModel.getOrderManagers().getStreetManager()
                    .loadMore(type, "20", keyword, listener, useCache);
            result.result = tasks.zhiyueModel.getOrderManagers().getStreetManager()
                    .getItems(type);
        }
    }

}
