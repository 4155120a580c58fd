/*
 * Shows the user's liked peripheral items on the profile list. After a load it ends the refresh
 * and removes an empty-state footer. It then wraps each SpItem in a MixFeedItemBvo of type "rim"
 * and replaces the controller's data with them. Unlike the post callback it never appends, and it
 * always turns load-more off. Errors and empty results show the empty-state footer only on the
 * user's own profile.
 */
package com.dormevio.zhiyue.android.article;

import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.model.meta.sp.SpItemList;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class CollectRimCallback implements AsyncQueryTask.LoadCallback {
    final OtherProfileActivitiesController fragment;

    CollectRimCallback(OtherProfileActivitiesController otherProfileActivitiesController) {
        this.fragment = otherProfileActivitiesController;
    }

    @Override
    public void handle(Exception exception, Object obj, int i) {
        // The cast is outside the try block, so a wrong result type throws here instead of being
        // logged.
        onCollectRimLoaded(exception, (SpItemList) obj, i);
    }

    @Override
    public void onBegin() {
    }

    public void onCollectRimLoaded(Exception error, SpItemList spItemList, int i) {
        try {
            this.fragment.completeRefreshIfRefreshing();
            if (this.fragment.listView.getRefreshableView().getFooterViewsCount() > 0) {
                this.fragment.listView.getRefreshableView().removeFooterView(this.fragment.frameActivity.getCollectionNoDataView("-"));
            }
            // getItems() is used without a null check; a null list throws, and the catch below
            // logs it.
            if (error == null && spItemList != null && spItemList.getItems().size() > 0) {
                ArrayList arrayList = new ArrayList();
                Logger.debug("收藏的周边：", spItemList.getItems().size() + "");
                int index = 0;
                // Order is kept: for example, 3 items give 3 rim entries at positions 0 to 2.
                while (index < spItemList.getItems().size()) {
                    SpItem spItem = spItemList.getItems().get(index);
                    MixFeedItemBvo mixFeedItemBvo = new MixFeedItemBvo();
                    mixFeedItemBvo.setSpItem(spItem);
                    mixFeedItemBvo.setType("rim");
                    arrayList.add(mixFeedItemBvo);
                    index++;
                }
                // setData receives a new list, so earlier rows are replaced rather than extended.
                this.fragment.setData(arrayList);
                boolean hasItems = spItemList != null && spItemList.getItems().size() > 0;
                boolean hasNext = NumberUtils.parseLong(spItemList.getNext()) > 0;
                Logger.debug("周边result.getNext():", spItemList.getNext() + "");
                Logger.debug("周边NumberUtils.parseLong(result.getNext()):", NumberUtils.parseLong(spItemList.getNext()) + "");
                Logger.debug("周边collPosthaveNext:", hasNext + "");
                // setHasMore(false) is passed whatever the parsed next value is; the next value is
                // only written to the log.
                if (hasItems) {
                    this.fragment.setHasMore(false);
                } else {
                    this.fragment.showNoData("");
                }
            } else if (this.fragment.isSelf) {
                this.fragment.showNoData("");
                this.fragment.listView.getRefreshableView().addFooterView(this.fragment.frameActivity.getCollectionNoDataView("您还没有收藏周边哦~"));
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(this.fragment.TAG, "loadCollectShop handle error : ", e);
        }
    }
}
