package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * Tells a signed-in user what an action earned, e.g. after a share: "经验+5  积分+10". A blank
 * amount leaves its part out; the dismiss listener, if any, is told when the tip closes.
 */
public class RewardTipDialog {

    final Activity activity;
    final AlertDialogBuilder.DialogDismissListener dismissListener;

    public RewardTipDialog(Activity activity, AlertDialogBuilder.DialogDismissListener dismissListener) {
        this.activity = activity;
        this.dismissListener = dismissListener;
    }

    public Dialog showRewardDialog(String title, String expLabel, String exp, String scoreLabel, String score) {
        StringBuilder message = new StringBuilder();
        if (exp != null && exp.trim().length() > 0) {
            message.append(expLabel).append(exp);
        }
        if (score != null && score.trim().length() > 0) {
            if (message.length() > 0) {
                message.append("  ");
            }
            message.append(scoreLabel).append(score);
        }
        Dialog dialog = AlertDialogBuilder.showMessageDialog(activity, title, message.toString(), "确定", null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        return dialog;
    }
}
