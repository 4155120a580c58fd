/*
 * Handles the page's userMsg call, which opens a private chat with the user whose id is parameter
 * 0 and whose name is parameter 1. An anonymous user is sent to the login screen with the message
 * entry and the target id. A logged-in user who targets their own id gets a toast instead.
 * Otherwise the chat opens and the action is counted and logged.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;

public class UserMsgJsApi extends JsApi {

    Activity activity;
    private ZhiyueApplication application;
    private ZhiyueModel zhiyueModel;

    public UserMsgJsApi(Activity activity) {
        super("userMsg", apiVersion);
        this.activity = activity;
    }

    public String getUserId() {
        return getApiParam(0);
    }

    public String getUserName(){
        return  getApiParam(1);
    }

    @Override
    public void doJsApi() {
        // Assumes the activity's application is a ZhiyueApplication; otherwise this cast throws.
        application = (ZhiyueApplication) activity.getApplication();
        zhiyueModel = application.getZhiyueModel();
        if (zhiyueModel.isUserAnonymous()) {
            //说明没有登录
            VipLoginActivity.startWithEntry(activity, 1, AuthRequestFactory.AuthEntry.MESSAGE, getUserId());
        } else {
            //说明已登录
            String userid = zhiyueModel.getUser().getId();
            // For example, if the signed-in id is "42" and parameter 0 is "42", only the toast is
            // shown and no chat opens.
            if (StringUtils.equals(getUserId(),userid)) {
                ToastUtils.showToast(activity, R.string.error_dont_send_to_self);
            } else {
                ChattingLauncher.startPrivateChatting(activity, getUserName(),getUserId());
                // Statistics and the action log are recorded only after the chat has been
                // launched, never on the toast or login paths.
                StatisticalUtil.openTalkDefault(getUserId(), "enroll");
                new ActionLogTask(ZhiyueApplication.getInstance()).logAction(getUserId(), null);
            }
        }

    }

    @Override
    public boolean needLoginIn() {
        return true;
    }


    static int apiVersion = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
