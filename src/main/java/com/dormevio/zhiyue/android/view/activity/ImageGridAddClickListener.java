/*
 * Handles a tap on the add cell that the grid shows while it has no images. When the selected
 * count has already reached the grid's maximum it shows a toast with the limit. Otherwise it opens
 * the image source dialog with the limit, the current selection and the grid's choice labels.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageGridAddClickListener implements View.OnClickListener {
    final ImageGridView.ImageListAdapter adapter;

    ImageGridAddClickListener(ImageGridView.ImageListAdapter imageListAdapter) {
        this.adapter = imageListAdapter;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Uses >=, so with maxSize 9 and 9 images selected the toast shows and no dialog opens.
        if (this.adapter.imageGridView.selectedImageInfos.size() >= this.adapter.imageGridView.maxSize) {
            ToastUtils.showToast(this.adapter.activity, "图片不能大于" + this.adapter.imageGridView.maxSize + "张");
            // The exit is recorded on this early return as well, so each onClickEventEnter is
            // paired with an exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The first argument is true in vote mode or when more than one image is allowed. For
        // example, maxSize 1 outside vote mode passes false.
        this.adapter.imageGridView.uploadHelper.showPickDialog(SubjectPostActivity.isVoteMode() || this.adapter.imageGridView.maxSize > 1, this.adapter.imageGridView.maxSize, this.adapter.imageGridView.selectedImageInfos, this.adapter.imageGridView.choiceItems);
        NBSActionInstrumentation.onClickEventExit();
    }
}
