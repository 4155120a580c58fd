/*
 * Click handler for the add tile shown while the upload grid is empty. It opens the image source
 * dialog with the owner's current selection, or shows a limit toast if that selection already
 * holds maxSize items.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImagePickClickListener implements View.OnClickListener {
    final HorizontalImageUploadController.ImageGridAdapter adapter;

    ImagePickClickListener(HorizontalImageUploadController.ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The limit is checked against selectedImageInfos. For example, with maxSize 1 and one
        // selected draft, the toast fires and no dialog opens.
        if (adapter.owner.selectedImageInfos.size() >= adapter.owner.maxSize) {
            ToastUtils.showToast(adapter.activity, "图片不能大于" + adapter.owner.maxSize + "张");
        } else {
            // Multi-select is enabled in vote mode or when maxSize exceeds 1, the same rule the
            // controller's addImage uses.
            adapter.owner.mediaPicker.showPickDialog(SubjectPostActivity.isVoteMode() || adapter.owner.maxSize > 1,
                    adapter.owner.maxSize, adapter.owner.selectedImageInfos, adapter.owner.pickerItems);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
