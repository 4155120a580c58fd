/*
 * Handles the page's voteLogin call. An anonymous user is sent to the login screen with no reply
 * to the page. For a logged-in user, the optionId from the named parameters is sent back through
 * callBackToJs.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

import java.util.Map;

public class VoteLoginJsApi extends JsApi {
    Activity activity;
    WebView webView;

    public VoteLoginJsApi(Activity activity, WebView webView) {
        super("voteLogin", apiVersion);
        this.activity = activity;
        this.webView = webView;
    }

    public Map<String,String> getParams() {
        return getOtherApiParams();
    }

    @Override
    public void doJsApi() {
        Logger.debug("VoteLoginApi", " doJsApi ");
        ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.start(activity);
        } else {
            Map<String, String> params = getParams();
            // A null parameter map gives null for both values. The callback value is only logged
            // here.
            String callback = params == null ? null : params.get("callback");
            String optionId = params == null ? null : params.get("optionId");
            Logger.debug("VoteLoginApi"," callback: "+callback);
            Logger.debug("VoteLoginApi"," optionId: "+optionId);
            // 回调名须是函数名；数字选项原样传入，其他值作为转义的字符串传入
            callBackToJs(webView, optionId == null || optionId.matches("-?\\d+") ? String.valueOf(optionId) : "'" + PayOrderJsApi.escapeJs(optionId) + "'");
            Logger.debug("VoteLoginApi"," 执行了js回调 ");
        }
    }

    static int apiVersion;
}
