package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * The dialog after an awarded share (ShareAction): what was shared decides nothing but the type
 * kept here; a null title or message shows the plain share-succeeded text. Closing it calls the
 * callback, if any.
 */
public class VipShareDialog {

    public enum ShareType {
        SHARE_ARTICLE, SHARE_COUPON, SHARE_SHOP, SHARE_GRAB, SHARE_USER, SHARE_APP
    }

    final Activity activity;
    final ShareType shareType;
    final VipDialog.VipDialogCallback callback;

    public VipShareDialog(Activity activity, ShareType shareType, VipDialog.VipDialogCallback callback) {
        this.activity = activity;
        this.shareType = shareType;
        this.callback = callback;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public Dialog show(String title, String message) {
        Dialog dialog = AlertDialogBuilder.showMessageDialog(activity, title,
                message != null ? message : activity.getString(R.string.text_share_succeed), "确定", null);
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
