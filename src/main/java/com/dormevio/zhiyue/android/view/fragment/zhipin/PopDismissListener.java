/*
 * When the job push dialog is dismissed, sets both the fragment's shown flag and the model's
 * pop-showing flag back to false.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class PopDismissListener implements AlertDialogBuilder.DialogDismissListener {
    final ZhipinJobResumeFragment fragment;

    PopDismissListener(ZhipinJobResumeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.jobPushShown = false;
        fragment.zhiyueModel.setPopShowing(false);
    }
}
