/*
 * Handles the grid's "add more" tile. It refuses to pick once selectedImageInfos has reached
 * maxSize, and otherwise opens the upload helper's pick dialog with the current selection and
 * choice items.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageGridAddMoreClickListener implements View.OnClickListener {

    final ImageGridView.ImageListAdapter adapter;

    ImageGridAddMoreClickListener(ImageGridView.ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // At the limit a toast naming maxSize is shown, and exit is called before the early return
        // so every enter has a matching exit.
        if (adapter.imageGridView.selectedImageInfos.size() >= adapter.imageGridView.maxSize) {
            ToastUtils.showToast(adapter.activity, "图片不能大于" + adapter.imageGridView.maxSize + "张");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Multi-select is on only when maxSize is above 1; for example, maxSize 1 gives a
        // single-pick dialog.
        adapter.imageGridView.uploadHelper.showPickDialog(adapter.imageGridView.maxSize > 1, adapter.imageGridView.maxSize,
                adapter.imageGridView.selectedImageInfos, adapter.imageGridView.choiceItems);
        NBSActionInstrumentation.onClickEventExit();
    }

}
