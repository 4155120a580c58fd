/*
 * Relays the player's auto-completion event to the detail view's listener, which is read at event
 * time, so a listener set later still applies and a null one does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import cn.jzvd.Jzvd;

class AutoCompletionForwarder implements Jzvd.OnAutoCompletionListener {
    final VideoDetailView detailView;

    AutoCompletionForwarder(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onAutoCompletion() {
        if (detailView.onAutoCompletionListener != null) {
            detailView.onAutoCompletionListener.onAutoCompletion();
        }
    }
}
