/*
 * Paged clip adapter whose bindImage does nothing, so each item's image keeps the size from its
 * inflated layout. All data access comes from PagedClipAdapter.
 */
package com.dormevio.zhiyue.android.view.navigation.adapter;

import android.widget.ImageView;

import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipRenderState;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipPager;

/**
 * クリップアダプター（グリッド表示用）。ページング対応。
 */
public class PlainClipAdapter extends PagedClipAdapter
{
    public PlainClipAdapter(ClipRenderState navigator, ClipPager pager, int pageIndex) {
        super(navigator, pager, pageIndex);
    }

    @Override
    protected void bindImage(ImageView img, ClipImageSize imgSize) {
    }
}
