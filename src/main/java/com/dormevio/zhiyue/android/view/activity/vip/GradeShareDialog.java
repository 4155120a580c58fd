package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;

/**
 * Tells the user that their grade changed (gradeChangeType 1: up, otherwise down). The square
 * page sets the model's pop-showing flag before showing it; closing the dialog clears the flag so
 * the next popup may show.
 */
public class GradeShareDialog {

    final Activity activity;

    public GradeShareDialog(Activity activity) {
        this.activity = activity;
    }

    public Dialog show(int gradeChangeType, UserGradeShareMeta meta) {
        String title = gradeChangeType == 1 ? "恭喜升级" : "等级变化";
        String message = gradeChangeType == 1 ? "你的等级提升了，继续加油！" : "你的等级有变化，多多参与可以提升等级。";
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                ZhiyueApplication.getInstance().getZhiyueModel().setPopShowing(false);
            }
        });
        dialog.show();
        return dialog;
    }
}
