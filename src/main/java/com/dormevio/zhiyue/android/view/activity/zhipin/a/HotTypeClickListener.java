/*
 * Opens the hot-job screen for the tapped tag with an empty second argument and the tag's name,
 * then has the adapter report the click. Navigation starts before the event is reported.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.a;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinHotJobActivity;

class HotTypeClickListener implements View.OnClickListener {
    final HotTypeAdapter adapter;
    final ClipTagFilterMeta meta;

    HotTypeClickListener(HotTypeAdapter adapter, ClipTagFilterMeta meta) {
        this.adapter = adapter;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        ZhipinHotJobActivity.start(adapter.context, meta.getTagId(), "", meta.getName());
        adapter.trackTagClick(meta.getTagId(), meta.getName());
    }

}
