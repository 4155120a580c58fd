/*
 * Shows a phone-call dialog for a number sent by the page, without requiring login. The number is
 * the second positional parameter, and the dialog is built through PhoneCallDialogHelper with the
 * app model and this activity. Any Throwable from reading the number or showing the dialog is
 * logged, not rethrown.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

public class DoPhoneJsApi extends BaseJsApi {
    /**
     * Number of parameters this API takes
     */
    static int minParamCount = 2;

    Activity activity;

    public DoPhoneJsApi(Activity activity) {
        super("doPhone", minParamCount);
        this.activity = activity;
    }

    public String getTelephone() {
        // Index 1, the second positional parameter, holds the number; index 0 is not read by this
        // class.
        return getApiParam(1);
    }

    /**
     * Reports that this API can run without a signed-in user.
     */
    @Override
    public boolean needLoginIn() {
        return false;
    }

    @Override
    public void doJsApi() {
        try {
            String telephone = getTelephone();
            Logger.debug("DoPhoneJsApi", "DoPhoneJsApi doJsApi  telephone: " + telephone);
            // An empty or missing number shows no dialog.
            if (StringUtils.hasContent(telephone)) {
                dialPhone(telephone);
            }
        } catch (Throwable e) {
            Logger.errorWithThrowable("DoPhoneJsApi", "DoPhoneJsApi error ", e);
        }
    }
    /**
     * Shows the call dialog for the given number
     *
     */
    private void dialPhone(String telephone) {
        ZhiyueApplication zy = ZhiyueApplication.getInstance();
        ZhiyueModel model = zy.getZhiyueModel();

        // Only the number and the fixed "jsapi" value vary; the other optional fields are passed
        // empty.
        PhoneCallDialogHelper.showCallDialog(model, activity, telephone, "", "jsapi",
                "", "", "", "");
    }
}
