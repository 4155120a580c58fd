package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.a.a.k;

/**
 * A tap on one of the first six clips opens posting to it.
 */
class SelectPublishClipClickListener implements k {
    final SelectPublishActivity activity;

    SelectPublishClipClickListener(SelectPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(ViewGroup parent, View itemView, int position) {
        if (activity.mList != null && position < activity.mList.size()) {
            activity.openClip(activity.mList.get(position));
        }
    }
}
