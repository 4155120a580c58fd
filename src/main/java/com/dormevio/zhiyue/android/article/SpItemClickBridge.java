/*
 * Forwards an SpItemHolder click to the adapter's listener together with the adapter's context,
 * reading the listener at click time.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.sp.SpItem;

class SpItemClickBridge implements com.dormevio.zhiyue.android.view.activity.vip.SpItemHolder.SpItemClickListener {
    final ProfileFeedAdapter adapter;

    SpItemClickBridge(ProfileFeedAdapter profileFeedAdapter) {
        this.adapter = profileFeedAdapter;
    }

    @Override
    public void onSpItemClick(SpItem info, View view) {
        adapter.itemListener.onSpItemClick(info, adapter.context, view);
    }
}
