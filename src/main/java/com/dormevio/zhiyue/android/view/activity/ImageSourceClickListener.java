/*
 * Click listener for the placeholder cells shown when the grid has no images at all. Once the
 * selected count reaches maxSize it only shows a toast containing the limit; otherwise it opens
 * the source dialog, with multi-select enabled when maxSize is above one, and passes the current
 * selection and the source options.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageSourceClickListener implements View.OnClickListener {
    final ImagePickerGridView.ImageGridAdapter adapter;

    ImageSourceClickListener(ImagePickerGridView.ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Counts selectedImageInfos rather than the adapter list, so the limit follows the base
        // controller's selection. Example: maxSize 1 with nothing selected opens a single-select
        // dialog.
        if (this.adapter.outer.selectedImageInfos.size() >= this.adapter.outer.maxSize) {
            ToastUtils.showToast(this.adapter.activity, "\u56fe\u7247\u4e0d\u80fd\u5927\u4e8e" + this.adapter.outer.maxSize + "\u5f20");
        } else {
            this.adapter.outer.sourceDialog.showPickDialog(this.adapter.outer.maxSize > 1, this.adapter.outer.maxSize,
                    this.adapter.outer.selectedImageInfos, this.adapter.outer.sourceOptions);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
