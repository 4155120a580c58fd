/*
 * Handles "privacyCall" by showing the phone call dialog, with parameter 0 as the phone number and
 * parameter 1 as the call source. An empty phone number makes the call a no-op, and a blank source
 * becomes "jsapi".
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;

public class PrivacyCallJsApi extends JsApi {
    Activity activity;
    WebView webView;
    static int minVersion = 1;

    public PrivacyCallJsApi(Activity activity, WebView webView) {
        super("privacyCall", minVersion);
        this.activity = activity;
        this.webView = webView;
    }

    public String getPhone() {
        return getApiParam(0);
    }

    public String getCallSource() {
        return getApiParam(1);
    }

    @Override
    public void doJsApi() {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String source = getCallSource();
        source = StringUtils.isBlank(source) ? "jsapi" : source;
        // The remaining text arguments are all passed as empty strings.
        PhoneCallDialogHelper.showCallDialog(ZhiyueApplication.getInstance().getZhiyueModel(), activity, phone,
                "", source, "", "", "", "");
    }
}
