package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

/**
 * A tap on one of the further clips (after the first six) opens posting to it.
 */
class SelectPublishMoreClickListener implements BGAOnRVItemClickListener {
    final SelectPublishActivity activity;

    SelectPublishMoreClickListener(SelectPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        if (activity.mList != null && position + 6 < activity.mList.size()) {
            activity.openClip(activity.mList.get(position + 6));
        }
    }
}
