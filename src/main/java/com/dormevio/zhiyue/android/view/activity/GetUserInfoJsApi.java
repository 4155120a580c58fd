/*
 * Answers the page's getUserInfo request with the signed-in user as JSON. The user id, name,
 * avatar, phone and stored user token are copied into a JsUserInfo, and Gson turns it into JSON.
 * The JSON is escaped and sent back to the page as a single quoted string argument.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;

@NBSInstrumented
public class GetUserInfoJsApi extends JsApi {
    Activity activity;

    WebView webView;
    static int jsApiCode = 0;

    public GetUserInfoJsApi(Activity activity, WebView webView) {
        super("getUserInfo", jsApiCode);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        Logger.debug("GetUserInfoJsApi", "doJsApi");
        JsUserInfo userInfo = new JsUserInfo();
        try {
            User user = ZhiyueApplication.getInstance().getZhiyueModel().getUser();

            // If there is no user, or reading the user fails partway, the missing fields stay null
            // and Gson leaves them out of the JSON.
            if (user != null) {
                userInfo.setUserId(user.getId());
                userInfo.setName(user.getName());
                userInfo.setAvatar(user.getAvatar());
                userInfo.setPhone(user.getPhone());
                userInfo.setToken(ZhiyueApplication.getInstance().getUserSettings().getUserToken());
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("GetUserInfoJsApi","doJsApi error ", e);
        } finally {
            // The reply is built in finally, so a failure while reading the user still sends an
            // answer. A failure while serializing or calling back is only logged.
            try {
                Gson gson  = new Gson();
                // The JSON is escaped before it is wrapped in single quotes as one string
                // argument.
                String json = StringUtils.escapeJson(gson.toJson(userInfo));
                callBackToJs(webView, "'" + json + "'");
            } catch (Exception ex) {
                Logger.errorWithThrowable("GetUserInfoJsApi","doJsApi ex error ", ex);
            }
        }
    }

    /**
     * Plain holder whose field names become the JSON keys, such as userId and token.
     */
    public static class JsUserInfo implements Serializable {
        String userId, token, name, avatar, phone;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
