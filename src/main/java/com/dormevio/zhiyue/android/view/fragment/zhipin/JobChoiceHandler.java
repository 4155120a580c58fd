/*
 * Handles messages for the job-resume fragment. For message 1 it shows a confirm dialog asking the
 * user to pick an expected position, unless the model reports a popup already showing, and then
 * records in user settings that the dialog was shown. Other message codes do nothing beyond the
 * base handler.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class JobChoiceHandler extends Handler {
    final ZhipinJobResumeFragment adapter;

    JobChoiceHandler(ZhipinJobResumeFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            if (msg.what == 1) {
                // This check keeps a second dialog from stacking on top of one that is already
                // open.
                if (!adapter.zhiyueModel.isPopShowing()) {
                    // 显示弹出框
                    AlertDialogBuilder.showConfirmDialog(adapter.getActivity(), LayoutInflater.from(adapter.getActivity()), "选择您的期望职位", "系统会根据您的选择，为您匹配最合适的高薪职位！", "快去选择", "取消", false, new AddResumeClickListener(this), new PopDismissClickListener(this));
                    adapter.application.getUserSettings().setZhipinCreationResumeDialog();
                }
            }
        } catch (Exception e) {
            // Any exception raised while building or showing the dialog is logged here instead of
            // escaping handleMessage.
            Logger.errorWithThrowable("TAG", "handleMessage error ", e);
        }
    }
}
