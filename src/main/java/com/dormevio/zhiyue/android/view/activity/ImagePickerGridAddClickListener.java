/*
 * Click listener for the empty trailing cells of a partly filled grid. It refuses with a toast
 * once the selected image count reaches maxSize; otherwise it opens the source dialog, with
 * multi-select only when maxSize exceeds one, and passes the current selection and the source
 * options.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImagePickerGridAddClickListener implements View.OnClickListener {
    final ImagePickerGridView.ImageGridAdapter adapter;

    ImagePickerGridAddClickListener(ImagePickerGridView.ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Example: maxSize 9 with 9 selected shows the limit toast; with 4 selected the dialog
        // opens with multi-select on.
        if (this.adapter.outer.selectedImageInfos.size() >= this.adapter.outer.maxSize) {
            ToastUtils.showToast(this.adapter.activity, "\u56fe\u7247\u4e0d\u80fd\u5927\u4e8e" + this.adapter.outer.maxSize + "\u5f20");
        } else {
            this.adapter.outer.sourceDialog.showPickDialog(this.adapter.outer.maxSize > 1, this.adapter.outer.maxSize,
                    this.adapter.outer.selectedImageInfos, this.adapter.outer.sourceOptions);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
