/*
 * Shows a page of liked nearby items in the corporate home list. handle casts the task result to
 * SpItemList and forwards it to onNearbyLoaded. That method ends a pending refresh, wraps each
 * SpItem in a MixFeedItemBvo tagged "rim" and gives the new list to controller.setData. It keeps
 * no list of its own, so each call hands setData only the page just loaded, and load-more is
 * decided from the page's next value.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.model.meta.sp.SpItemList;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;
import java.util.List;

class CollectNearbyCallback implements AsyncQueryTask.LoadCallback {
    final CorporateHomeLoadController controller;
    CollectNearbyCallback(CorporateHomeLoadController controller){
        this.controller=controller;
    }
    @Override
    public void handle(Exception e, Object result, int tag) {
        SpItemList orderItemMetas = (SpItemList) result;
        onNearbyLoaded(e, orderItemMetas, tag);
    }

    @Override
    public void onBegin() {

    }

    public void onNearbyLoaded(Exception e, SpItemList result, int tag) {
        try {
            controller.completeRefreshIfNeeded();

            if (controller.listView.getRefreshableView().getFooterViewsCount() > 0)
                controller.listView.getRefreshableView().removeFooterView(controller.frameActivity.getGenericNoDataView("-"));
            // The empty or failed case, meaning an exception, a null page or no items, falls to
            // the owner-only empty footer below.
            if (e == null && result != null && result.getItems().size() > 0) {

                List<MixFeedItemBvo> orderItemMetaList = new ArrayList<>();
                Logger.debug("收藏的周边：",""+result.getItems().size());
                for (int i = 0; i < result.getItems().size(); i++) {
                    SpItem spItem = result.getItems().get(i);
                    MixFeedItemBvo mixFeedItemBvo = new MixFeedItemBvo();
                    mixFeedItemBvo.setSpItem(spItem);
                    // Each row is tagged "rim" so the shared MixFeedItemBvo list records which
                    // kind of item it wraps.
                    mixFeedItemBvo.setType("rim");
                    orderItemMetaList.add(mixFeedItemBvo);
                }

                controller.setData(orderItemMetaList);

                // hasItems is always true inside this branch because the guard above already
                // required at least one item. hasNext is true only for a next value above zero.
                boolean hasItems = result != null && result.getItems().size() > 0 ? true : false;
                boolean hasNext = NumberUtils.parseLong(result.getNext()) > 0 ? true : false;
                Logger.debug("周边result.getNext():", "" + result.getNext());
                Logger.debug("周边NumberUtils.parseLong(result.getNext()):", "" + NumberUtils.parseLong(result.getNext()));
                Logger.debug("周边collPosthaveNext:", hasNext + "");
                if (hasItems == false) {
                    controller.setNoDataText("");
                } else
                    controller.setLoadMoreEnabled(hasNext);

            } else {
                // Only the owner's view gets the empty-state footer.
                if(controller.isOwner) {
                    controller.setNoDataText("");
                    controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getGenericNoDataView("您还没有收藏周边哦~"));
                }
            }
        } catch (Exception ex) {
            // Failures are logged and not rethrown.
            Logger.errorWithThrowable("CorporateHomeLoadController", "loadCollectShop handle error : ", ex);
        }
    }
}
