/*
 * Shows the outcome of an SMS request as a toast. Code 0 gives a fixed success message and any
 * other code shows the server's message. A null result shows nothing, and the error argument is
 * never read.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SmsResultCallback implements AsyncQueryTask.LoadCallback {
    final LocalServiceDialog localServiceDialog;
    SmsResultCallback(LocalServiceDialog localServiceDialog){
        this.localServiceDialog = localServiceDialog;
    }
    @Override
    public void onBegin() {
    }
    @Override
    public void handle(Exception error, Object data, int accessMode) {
        showResult(error, (DeleteServiceResult) data, accessMode);
    }
    public void showResult(Exception e, DeleteServiceResult result, int accessMode) {

        if (result != null && result.getCode() == 0) {
            Toast.makeText(localServiceDialog.context, "发送成功", Toast.LENGTH_SHORT).show();
        }else if(result != null
                && result.getCode() != 0){
            // Prefixing "" makes a null message display as the text "null" instead of passing null
            // to makeText.
            Toast.makeText(localServiceDialog.context, ""+result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
