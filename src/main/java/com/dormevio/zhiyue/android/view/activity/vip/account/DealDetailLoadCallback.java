/*
 * Receives one page of a DealDetailActivity's trade list, parsed as DealDetailMeta. The activity's
 * current next cursor decides whether the page replaces or extends the list. After that the cursor
 * is advanced, the total text is updated and, when present, the key-values that the filter grid
 * reads are saved. GridItemClickListener resets the cursor to "0" before reloading, which makes a
 * newly chosen type start over.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import com.dormevio.zhiyue.android.view.activity.vip.account.meta.DealDetailMeta;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * One page of trades; the cursor moves so the next load-more asks for the following page.
 */
class DealDetailLoadCallback extends CallbackOk<DealDetailMeta> {

    final DealDetailActivity activity;

    DealDetailLoadCallback(DealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        activity.refreshLayout.endLoadingMore();
        if (response != null && response.isSuccessful() && response.getData() instanceof DealDetailMeta) {
            DealDetailMeta meta = (DealDetailMeta) response.getData();
            if (meta.getCode() == 0 && meta.getData() != null) {
                DealDetailMeta.Data data = meta.getData();
                // The page sent with cursor "0" starts the list over (first load or a new trade type).
                if ("0".equals(activity.next) || activity.next == null) {
                    // Replacing passes the items as they are, so a null list reaches setData;
                    // appending skips a null list.
                    activity.adapter.setData(data.getItems());
                } else if (data.getItems() != null) {
                    activity.adapter.addMoreData(data.getItems());
                }
                // Must come after the replace-or-append choice above, because that choice reads
                // the old cursor.
                activity.next = data.getNext();
                activity.totalText.setText(data.getTotal());
                if (data.getKeyValues() != null) {
                    activity.keyValues = data.getKeyValues();
                }
            } else {
                activity.notice(meta.getMessage());
            }
        }
    }

    @Override
    public Class<DealDetailMeta> parserResultBean() {
        return DealDetailMeta.class;
    }
}
