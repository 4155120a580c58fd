/*
 * Click handler for the trailing add tile that follows existing images in the upload grid. It
 * reopens the image source dialog with the owner's current selection, or shows a limit toast once
 * the selection already holds maxSize items.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageAddClickListener implements View.OnClickListener {
    final HorizontalImageUploadController.ImageGridAdapter adapter;

    ImageAddClickListener(HorizontalImageUploadController.ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Example: with maxSize 4 and four selected drafts, only the toast appears.
        if (adapter.owner.selectedImageInfos.size() >= adapter.owner.maxSize) {
            ToastUtils.showToast(adapter.activity, "图片不能大于" + adapter.owner.maxSize + "张");
        } else {
            // Multi-select is allowed only when maxSize exceeds 1; unlike ImagePickClickListener,
            // this listener does not consult vote mode.
            adapter.owner.mediaPicker.showPickDialog(adapter.owner.maxSize > 1,
                    adapter.owner.maxSize, adapter.owner.selectedImageInfos, adapter.owner.pickerItems);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
