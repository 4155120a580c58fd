/*
 * Replays the open requests that WXEntryActivity queued while the app was still initialising. When
 * initialisation ends, it unregisters itself, takes a snapshot of the activity's pending list and
 * empties it, then sends each non-null entry back through openApp.
 */
package com.torberio.app965004.wxapi;

import com.dormevio.zhiyue.android.utils.AppInitManager;
import com.dormevio.zhiyue.android.utils.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

class BindAppInitListener extends AppInitManager.AppInitListener {

    final WXEntryActivity activity;

    BindAppInitListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doEnd() {
        super.doEnd();
        Logger.debug("WXEntryActivity", "WXOPEN openApp doEnd");
        AppInitManager.getInstance().removeListener(activity.bindAppInitImp);
        // Cloning before clearing means that any entries openApp adds again during the loop go to
        // the live list and are not replayed in this pass.
        CopyOnWriteArrayList<WXEntryActivity.PendingOpen> copy = (CopyOnWriteArrayList<WXEntryActivity.PendingOpen>) activity.bindList
                .clone();
        activity.bindList.clear();
        for (WXEntryActivity.PendingOpen pending : copy) {
            if (pending != null) {
                activity.openApp(pending.getOpenId(), pending.getArticleId());
            }
        }
    }
}
