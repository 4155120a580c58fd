/*
 * Runs company searches on the handler's thread for delayed messages with what equal to 1. Those
 * messages carry the key under "search_Key" and are posted by the text watcher.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.os.Handler;
import android.os.Message;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

class SearchResultHandler extends Handler {
    final CorporateNameSelectActivity activity;

    SearchResultHandler(CorporateNameSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            // Messages with any other what value are ignored.
            if (msg.what == 1) {
                String searchKey = msg.getData().getString("search_Key");
                // An empty or missing key starts no search.
                if (StringUtils.hasContent(searchKey)) {
                    activity.searchCompany(searchKey);
                }
            }
        } catch (Exception e) {
            // Errors are logged under the activity's class name instead of being thrown on the
            // handler thread.
            Logger.errorWithThrowable(CorporateNameSelectActivity.class.getSimpleName(), "handleMessage error ", e);
        }
    }
}
