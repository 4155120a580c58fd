/*
 * Click handler for the header view prepared by HeaderMenuAction, and it acts only on the "url"
 * type. Ordinary links open in a fullscreen web view or a simple browser, depending on open mode.
 * Links whose path starts with /jsapi/ are treated as an embedded JS API call: they pass a login
 * check and then run through the owner's WebViewHelper. Any exception inside is logged, and the
 * instrumentation enter and exit calls bracket the whole handler.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HeaderMenuClickListener implements View.OnClickListener {
    /**
     * Action whose params, activity and helper are read on every click.
     */
    final HeaderMenuAction owner;

    HeaderMenuClickListener(HeaderMenuAction owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        try {

            String type = owner.getType();
            if ("url".equals(type)) {
                String openMode = owner.getOpenMode();
                String url = owner.getLinkUrl();

                String path = Uri.parse(url).getPath();
                // A URL that is empty, does not start with "http", or has no path beginning
                // /jsapi/ is opened as a page. For example, a path of "/news/1" takes this branch,
                // while "/jsapi/share" goes to the else branch.
                if (TextUtils.isEmpty(url) || !url.startsWith("http") || TextUtils.isEmpty(path) || !path.startsWith("/jsapi/")) {
                    // Open mode "1" selects the fullscreen web view; any other value, null
                    // included, uses the simple browser.
                    if ("1".equals(openMode)) {
                        if (StringUtils.hasContent(url))
                            FullscreenWebviewActivity.start(owner.activity,
                                    url);
                    } else {
                        if (StringUtils.hasContent(url))
                            SimpleBorwser.openUrl(owner.activity, "", url);
                    }
                } else {

                    // Keeps everything after the first "/jsapi/", so a link ending in
                    // "/jsapi/share?x=1" yields "share?x=1" for the helper.
                    String jsApiUrl = url.substring(url.indexOf("/jsapi/") + "/jsapi/".length());

                    // action is from native's doing which can cause
                    // login
                    // we should check whether it needs login
                    // before process the action
                    if (owner.jsApi.checkNeedLogin(jsApiUrl)
                            && ZhiyueApplication.getInstance().getZhiyueModel()
                            .isUserAnonymous()) {
                        // An anonymous user who triggers a login-gated action is sent to login
                        // with ClipNavigator.ALT_CODE as the request code, and the action is not
                        // run.
                        VipLoginActivity.startForResult(owner.activity, ClipNavigator.ALT_CODE);
                    } else {
                        // actually do the action
                        owner.jsApi.runJsApiUrl(jsApiUrl);
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("HeaderMenuJsApi", "textView onClick error ", e);
        }
        // The exit call is still reached after an exception, because the catch logs the exception
        // and does not rethrow it.
        NBSActionInstrumentation.onClickEventExit();
    }
}
