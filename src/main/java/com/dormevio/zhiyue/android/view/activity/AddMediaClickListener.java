/*
 * Handles a tap on the add cell of a non-empty picker grid. Once the selected count has reached
 * the limit it only shows a toast; otherwise it opens the source dialog for picking media.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AddMediaClickListener implements View.OnClickListener {

    private final ImagePickerView.ImageAdapter adapter;

    AddMediaClickListener(ImagePickerView.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // 验证图片数量
        if (adapter.outer.selectedImageInfos.size() >= adapter.outer.maxSize) {
            ToastUtils.showToast(adapter.activity, "图片不能大于"
                    + adapter.outer.maxSize + "张");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Multiple selection is asked for only when the limit is above one. The current selection
        // and the option labels are passed so the dialog can respect them.
        adapter.outer.sourceDialog.showPickDialog(adapter.outer.maxSize > 1 ? true
                        : false, adapter.outer.maxSize,
                adapter.outer.selectedImageInfos, adapter.outer.pickOptions);
        NBSActionInstrumentation.onClickEventExit();
    }
}
