/*
 * Handles the page's voteRemove call by showing a bottom sheet with confirm and cancel buttons.
 * Confirm goes to VoteRemoveConfirmClickListener, and CancelClickListener dismisses the dialog
 * stored in the dialog field. Each call builds a new dialog and overwrites the field.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;

public class VoteRemoveJsApi extends JsApi {
    /**
     * Package-visible so the click listeners can reach the most recently shown dialog.
     */
    Dialog dialog;

    public VoteRemoveJsApi(Activity activity, WebView webView) {
        super("voteRemove", apiVersion);
        this.activity = activity;
        this.webView = webView;
    }


    @Override
    public void doJsApi() {
        showDialog();
    }

    private void showDialog() {
        Logger.debug("ActionSheetJsApi--->actions:", "进入dialog方法");
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View actionView = LayoutInflater.from(activity).inflate(R.layout.dialog_vote_update, null);
        TextView confirmView = (TextView) actionView.findViewById(R.id.tv_vote_update);
        TextView cancelView = (TextView) actionView.findViewById(R.id.tv_cancel);
        confirmView.setBackgroundResource(R.drawable.btn_vote_update);
        cancelView.setBackgroundResource(R.drawable.btn_vote_cancle);
        confirmView.setOnClickListener(new VoteRemoveConfirmClickListener(this));

        cancelView.setOnClickListener(new CancelClickListener(this));

        dialog.setContentView(actionView);
        // Tapping outside the sheet also closes it, just as cancel does.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, this raises the sheet 20 pixels above the bottom edge.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }


    WebView webView;
    Activity activity;
    static int apiVersion;
}
