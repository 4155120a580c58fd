package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.article.ShareArticleMeta;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * The dialogs of the member screens. showShareResult tells that a share was posted; closing it,
 * by its button or otherwise, calls the callback once.
 */
public class VipDialog {

    public interface VipDialogCallback {
        void onClose();
    }

    public static Dialog showShareResult(Activity activity, ShareArticleMeta result, final VipDialogCallback callback) {
        Dialog dialog = AlertDialogBuilder.showMessageDialog(activity, null,
                activity.getString(R.string.text_share_succeed), "确定", null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        return dialog;
    }
}
