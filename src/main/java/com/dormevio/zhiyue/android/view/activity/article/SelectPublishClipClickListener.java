/*
 * Maps a tap in the first clip grid straight to the same index in the activity's loaded clip list,
 * then opens that clip.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

/**
 * A tap on one of the first six clips opens posting to it.
 */
class SelectPublishClipClickListener implements BGAOnRVItemClickListener {
    final SelectPublishActivity activity;

    SelectPublishClipClickListener(SelectPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Taps that come before the clips arrive, or fall past the end of the list, are ignored
        // instead of throwing.
        if (activity.mList != null && position < activity.mList.size()) {
            activity.openClip(activity.mList.get(position));
        }
    }
}
