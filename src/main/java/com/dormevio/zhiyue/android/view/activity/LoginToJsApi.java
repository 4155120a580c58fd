/*
 * Web-page "loginto" call that takes a target URL as its first parameter. An anonymous user is
 * sent to VipLoginActivity; once the activity result arrives and the user is no longer anonymous,
 * the URL is opened through LinkRouter. A signed-in user has the URL opened at once, or sees an
 * already-logged-in toast if the URL is empty.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;

public class LoginToJsApi extends JsApi {

    static int apiType = 1;
    Activity activity;
    int requestCode;
    WebView webView;
    /**
     * Kept from doJsApi so onActivityResult can open it after login.
     */
    String toUrl;

    public LoginToJsApi(Activity activity, int requestCode, WebView webView) {
        super("loginto", apiType);
        this.activity = activity;
        this.webView = webView;
        this.requestCode = requestCode;
    }

    public String getToUrl() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {

        try {
            Logger.debug("LoginToJsApi", "doJsApi");
            ZhiyueApplication mZhiyueAPP = ZhiyueApplication.getInstance();
            toUrl = getToUrl();
            Logger.debug("LoginToJsApi", "doJsApi  toUrl: " + toUrl);
            if (mZhiyueAPP.getZhiyueModel() != null && mZhiyueAPP.getZhiyueModel().isUserAnonymous()) {
                VipLoginActivity.startForResult(activity, requestCode);
            } else if (StringUtils.hasContent(toUrl)) {
                LinkRouter.open(activity, new LinkBvo("url", toUrl));
            } else {
                ToastUtils.showToast(activity, "您已登录，不能进行登录操作");
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("LoginToJsApi", "doJsApi error ", e);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked. Any returning result opens toUrl as long as
        // the user is now signed in and the URL has content.
        if (ZhiyueApplication.getInstance() != null && ZhiyueApplication.getInstance().getZhiyueModel() != null && !ZhiyueApplication.getInstance().getZhiyueModel().isUserAnonymous() && StringUtils.hasContent(toUrl)) {
            Logger.debug("LoginToJsApi", "onActivityResult  toUrl: " + toUrl);
            LinkRouter.open(activity, new LinkBvo("url", toUrl));
        }
    }

}
