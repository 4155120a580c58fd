/*
 * Opens a call dialog for a phone number, and sends anonymous users to the login screen instead.
 * The number to call from is the last stored number if there is one, otherwise the user's profile
 * phone. If the user has neither, the bind-phone screen is started and the dialog still opens with
 * an empty sender. One static CallDialog is shared by every call: it is created on first use, then
 * refilled with new data and shown again.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.tencent.open.utils.Global;

public class PhoneCallDialogHelper {
    /**
     * Shortcut for callers that only have the target number: isUserFirst is "0" and every tracking
     * field is passed as an empty string.
     */
    public static void showCallDialog(ZhiyueModel zhiyueModel, Activity activity, String phoneNumber) {
        showCallDialogWithNumber(zhiyueModel, activity , phoneNumber, "0", "", "", "", "", "", "");
    }

    /**
     * Passes the caller's tracking fields through unchanged, with isUserFirst fixed at "0".
     */
    public static void showCallDialog(ZhiyueModel zhiyueModel, Activity activity, String phoneNumber, String channelId, String callChannel, String callTitle, String callClass, String callDesc, String callTime) {
        showCallDialogWithNumber(zhiyueModel, activity , phoneNumber, "0", channelId, callChannel, callTitle, callClass, callDesc, callTime);
    }

    public static void showCallDialogWithNumber(ZhiyueModel zhiyueModel, Activity activity, String phoneNumber, String isUserFirst, String channelId, String callChannel, String callTitle, String callClass, String callDesc, String callTime) {
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.start(activity);
        } else {
            String num = getSendNumber(zhiyueModel, activity);
            // Only the first call creates the dialog. Later calls overwrite the same instance's
            // data through setCallData, so a dialog still on screen shows the newest call data.
            if (callDialog == null) {
                callDialog = CallDialog.newInstance(num, phoneNumber, isUserFirst, channelId, callChannel, callTitle, callClass, callDesc, callTime);
            } else {
                callDialog.setCallData(num, phoneNumber, isUserFirst, channelId, callChannel, callTitle, callClass, callDesc, callTime);
            }

            try{
                // The reused fragment is removed before it is shown again under the tag
                // EditDialog. Any exception from the transaction or from show is caught with
                // nothing done, so in that case the dialog may simply not appear.
                activity.getFragmentManager().beginTransaction().remove(callDialog).commit();
                callDialog.show(activity.getFragmentManager(), "EditDialog");
            }catch (Exception e){

            }
        }
    }

    private static String getSendNumber(ZhiyueModel zhiyueModel, Activity activity) {

        // Stays empty when the preferences are missing, when any step throws, or when the user has
        // no phone. In that last case the bind screen is started with request code 100.
        String sendNum = "";
        try {
            SharedPreferences prefs = Global
                    .getSharedPreferences("telPhone", Context.MODE_PRIVATE);

            if (prefs == null) {
                return sendNum;
            }
            String lastPhoneNum = prefs.getString("lastPhoneNum", "");
            if (TextUtils.isEmpty(lastPhoneNum)) {
                if (StringUtils.isBlank(zhiyueModel.getUser().getPhone())) {
                    VipBindPhoneActivity.startForResult(activity, 100, "", "bind");
                } else {
                    sendNum = zhiyueModel.getUser().getPhone();
                }
            } else {
                sendNum = lastPhoneNum;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ShowCallDialog", "GetSendNum error ", e);
        }

        return sendNum;
    }

    /**
     * Static, so it holds the last dialog built from any activity, and every caller of this helper
     * reuses it.
     */
    public static CallDialog callDialog;
}
