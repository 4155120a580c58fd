/*
 * Background query that asks the model for a privacy call to the dialog's receiver. It removes
 * spaces and hyphens from both numbers and uses formattedPhone, when it is not empty, in place of
 * the caller number. The chosen number is stored in cleanPhone, sent with the dialog's type, and
 * then saved through formatAndSavePhone.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.CallByPrivacyBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class CallByPrivacyQuery extends AsyncQueryTask<CallByPrivacyBean> {
    final CallDialog dialog;

    CallByPrivacyQuery(CallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void query(AsyncQueryTask<CallByPrivacyBean>.QueryResult context) throws Exception {
        // Both numbers become bare digit strings; for example "12 34-56" becomes "123456".
        String callerPhone = this.dialog.phoneNum.replaceAll(" ", "").replace("-", "");
        String receiverPhone = this.dialog.receivePhone.replaceAll(" ", "").replaceAll("-", "");
        this.dialog.cleanPhone = "";
        if (!TextUtils.isEmpty(this.dialog.formattedPhone)) {
            this.dialog.cleanPhone = this.dialog.formattedPhone;
        } else {
            this.dialog.cleanPhone = callerPhone;
        }

        context.result = this.dialog.zhiyueModel.getCallByPrivacy(this.dialog.cleanPhone, receiverPhone, this.dialog.type);
        // Runs only when getCallByPrivacy returns without throwing.
        this.dialog.formatAndSavePhone(this.dialog.cleanPhone);
    }
}
