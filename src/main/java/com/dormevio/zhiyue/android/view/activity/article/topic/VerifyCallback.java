/*
 * Handles the server's answer to a phone verification started by VerifyClickListener. Failure
 * shows a toast and re-enables the verify button. Success stores the phone as the verified number,
 * applies the share switch, tells the activity via verifyPhone and closes the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

class VerifyCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<String>> {
    VerifyCallback(VerifyClickListener verifyClickListener, String phoneCode) {
        this.parent = verifyClickListener;
        this.phone = phoneCode;
    }

    private final VerifyClickListener parent;
    private final String phone;

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<String> result, int totalCount) {
        // An exception, a null response and a nonzero code are all treated as a wrong code.
        if (e != null || result == null || result.getCode() != 0) {
            ToastUtils.showToast(parent.activity.getActivity(), "验证码错误");
            parent.verifyButton.setClickable(true);
        } else {
            // After tel is set, PhoneTextWatcher hides the verification layout for this number and
            // VerifyClickListener skips the request for it next time.
            parent.activity.tel = phone;

            if (parent.switchView.getState() == SwitchView.STATE_SWITCH_ON) {
                parent.activity.phoneSharing = 1;
                parent.activity.addText.setText(parent.activity.tel);
            } else {
                parent.activity.phoneSharing = 0;
                parent.activity.addText.setText("不显示");
            }


            parent.activity.verifyPhone(phone);
            parent.activity.phoneDialog.dismiss();
        }
    }
}
