/*
 * Handles the result of an asynchronous query that returns a DeleteServiceResult. On code 0 it
 * hides the soft keyboard, shows a success toast and dismisses the dialog's extensionDialog. On
 * any other code it shows the server's message and data. Both fields are set once in the
 * constructor and only read afterwards.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ApplyResultCallback implements AsyncQueryTask.LoadCallback {
    final RelativeLayout dialogRootLayout;
    final LocalServiceDialog localServiceDialog;
    ApplyResultCallback( LocalServiceDialog localServiceDialog,RelativeLayout dialogRootLayout){
        this.dialogRootLayout = dialogRootLayout;
        this.localServiceDialog = localServiceDialog;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception error, Object data, int accessMode) {
        // The cast assumes the task delivers a DeleteServiceResult or null; any other result type
        // throws ClassCastException here.
        showResult(error, (DeleteServiceResult) data, accessMode);
    }

    public void showResult(Exception e, DeleteServiceResult result, int accessMode) {

        // Code 0 means success. A null result, such as when the query failed and only the error is
        // set, matches neither branch, so nothing is shown and the error is ignored.
        if (result != null && result.getCode() == 0) {
            InputMethodManager imm = ((InputMethodManager) ((ZhiyueApplication.getInstance().getSystemManagers().getSystemService(Context.INPUT_METHOD_SERVICE))));
            if(imm != null){
                // The root layout's window token is used to hide the keyboard while the dialog is
                // still open, before it is dismissed below.
                imm.hideSoftInputFromWindow(dialogRootLayout.getWindowToken(), 0);
            }

            Toast.makeText(localServiceDialog.context, "提交成功", Toast.LENGTH_SHORT).show();
            if(localServiceDialog.extensionDialog != null){
                localServiceDialog.extensionDialog.dismiss();
            }
        }else if(result != null
                && result.getCode() != 0){
            // For example, message "x" and data "y" give the toast "x:y". A null part is
            // concatenated as the text "null".
            Toast.makeText(localServiceDialog.context, result.getMessage()+":"+result.getData(), Toast.LENGTH_SHORT).show();
        }
    }
}
