/*
 * Web-page "login" call. It starts VipLoginActivity for a result when the current user is
 * anonymous, and otherwise shows an already-logged-in toast. It stores the page's callback name.
 * When the login activity returns, onActivityResult either reports the outcome to that callback
 * or, when there is no matching callback, reloads the page for a signed-in user. getUserInfoJson
 * supplies the escaped JSON of the user's id, name, avatar, phone and token.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
public class LoginJsApi extends JsApi {

    static int apiType = 0;
    Activity activity;
    /**
     * Request code used to start login; the callback is answered only when the returning code
     * equals it.
     */
    int requestCode;
    WebView webView;
    /**
     * Set in doJsApi. While it is null or empty, onActivityResult takes the reload branch.
     */
    String callbackName;

    public LoginJsApi(Activity activity, int requestCode, WebView webView) {
        super("login", apiType);
        this.activity = activity;
        this.requestCode = requestCode;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        try {
            Logger.debug("LoginJsApi", "doJsApi");
            ZhiyueApplication mZhiyueAPP = ZhiyueApplication.getInstance();

            // A null model counts as not anonymous, so the toast is shown instead of starting
            // login.
            if (mZhiyueAPP.getZhiyueModel() != null && mZhiyueAPP.getZhiyueModel().isUserAnonymous()) {
                Logger.debug("LoginJsApi", "doJsApi  VipLoginActivity  startForResult  request_login: " + requestCode);
                VipLoginActivity.startForResult(activity, requestCode);
            } else {
                ToastUtils.showToast(activity, "您已登录，不能进行登录操作");
            }

            // Read after the login activity is launched; startForResult returns before any result
            // arrives, so the name is stored by the time onActivityResult runs.
            HashMap<String, String> params = getOtherApiParams();
            if (webView != null && params != null)
                callbackName = params.get("callback");
        } catch (Exception e) {
            Logger.errorWithThrowable("LoginJsApi", "doJsApi error ", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Logger.debug("LoginJsApi", "onActivityResult  requestCode: " + requestCode);

            if (StringUtils.hasContent(callbackName) && this.requestCode == requestCode) {
                Logger.debug("LoginJsApi", "onActivityResult  callBack is not blank");
                // resultCode 1 counts as success and passes the user JSON. Any other code replies
                // -1 with an empty string.
                if (resultCode == 1) {
                    executeToJs(webView, callbackName, "0,'" + getUserInfoJson() + "'");
                } else {
                    executeToJs(webView, callbackName, "-1,''");
                }
            } else {
                // Without a matching callback, a signed-in user gets the current page reloaded.
                // Auth headers are sent only when ApiUrls.isAppUrl accepts the URL; otherwise an
                // empty header map is used.
                if (ZhiyueApplication.getInstance() != null && ZhiyueApplication.getInstance().getZhiyueModel() != null && !ZhiyueApplication.getInstance().getZhiyueModel().isUserAnonymous() && webView != null) {
                    String oldUrl = webView.getUrl();
                    webView.loadUrl(oldUrl, ApiUrls.isAppUrl(oldUrl) ? ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders() : new HashMap<String, String>());
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("LoginJsApi", "onActivityResult error ", e);
        }
    }

    /**
     * Fields stay unset if there is no user or reading them throws; the finally block still
     * serializes whatever was filled. The trailing "" is reached only when serialization itself
     * fails.
     */
    private String getUserInfoJson() {
        GetUserInfoJsApi.JsUserInfo userInfo = new GetUserInfoJsApi.JsUserInfo();

        try {
            User user = ZhiyueApplication.getInstance().getZhiyueModel().getUser();
            if (user != null) {
                userInfo.setUserId(user.getId());
                userInfo.setName(user.getName());
                userInfo.setAvatar(user.getAvatar());
                userInfo.setPhone(user.getPhone());
                userInfo.setToken(ZhiyueApplication.getInstance().getUserSettings().getUserToken());
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("LoginJsApi", "getUserInfoJson error ", e);
        } finally {
            try {
                Gson gson = new Gson();
                // Serialization goes through NBSGsonInstrumentation.toJson, because gson is always
                // a Gson. The output is escaped with StringUtils.escapeJson before it is placed
                // inside the single-quoted callback argument.
                return StringUtils.escapeJson(!(gson instanceof Gson) ? gson.toJson(userInfo) : NBSGsonInstrumentation.toJson(gson, userInfo));
            } catch (Exception e) {
                Logger.errorWithThrowable("LoginJsApi", "getUserInfoJson ex error ", e);
            }
        }

        return "";
    }

}
