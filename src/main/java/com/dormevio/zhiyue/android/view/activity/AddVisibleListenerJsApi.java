/*
 * Registers a page-supplied JavaScript callback name and replays it whenever the host resumes.
 * doJsApi reads the "callback" parameter into callbackMethod, and onResume later passes that name
 * to executeToJs on the held WebView with an empty argument. doJsApi must therefore run first for
 * a resume to reach the page.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.Map;

public class AddVisibleListenerJsApi extends JsApi {
    Activity activity;
    WebView webView;
    static int apiVersion;
    /**
     * Starts empty, so onResume makes no JS call until a callback name has been registered.
     */
    String callbackMethod = "";

    public AddVisibleListenerJsApi(Activity activity, WebView webView) {
        super("addVisibleListener", apiVersion);
        this.activity = activity;
        this.webView = webView;
    }

    public Map<String, String> getParams() {
        return getOtherApiParams();
    }

    @Override
    public void doJsApi() {
        try {
            Map<String, String> params = getParams();
            // A missing "callback" key leaves any name registered earlier in place.
            if (params != null && params.containsKey("callback")) {
                this.callbackMethod = params.get("callback");
            }
            Logger.debug("AddVisibleListenerJsApi", "doJsApi  callBackMethod: " + this.callbackMethod);
        } catch (Exception e) {
            Logger.errorWithThrowable("AddVisibleListenerJsApi", "doJsApi error ", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug("AddVisibleListenerJsApi", "onResume  callBackMethod: " + this.callbackMethod);
        // hasContent filters out the initial empty string, so a resume before registration only
        // logs.
        if (StringUtils.hasContent(this.callbackMethod)) {
            super.executeToJs(this.webView, this.callbackMethod, "");
        }
    }
}
