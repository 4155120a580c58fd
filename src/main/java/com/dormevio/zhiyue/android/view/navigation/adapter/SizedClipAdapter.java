/*
 * Paged clip adapter that sets each image view to the shared clip image size. At construction it
 * sets the render state's display type to a third of the clip base width by integer division: a
 * width of 300 gives 100, and 320 gives 106.
 */
package com.dormevio.zhiyue.android.view.navigation.adapter;

import android.widget.ImageView;

import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipRenderState;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipPager;

/**
 * クリップアダプター（グリッド表示用）。ページング対応。
 */
public class SizedClipAdapter extends PagedClipAdapter
{
    public SizedClipAdapter(ClipRenderState navigator, ClipPager pager, int pageIndex) {
        super(navigator, pager, pageIndex);
        navigator.setDisplayType(navigator.getClipBase().getWidth() / 3);
    }

    @Override
    protected void bindImage(ImageView img, ClipImageSize imgSize) {
        // Skipped when the layout has no image view or no image size has been set.
        if (img != null && imgSize != null) {
            img.getLayoutParams().width = imgSize.getWidth();
            img.getLayoutParams().height = imgSize.getHeight();
        }
    }
}
