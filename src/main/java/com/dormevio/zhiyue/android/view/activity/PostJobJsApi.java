/*
 * Exposes a JsApi named postJob whose action opens PostaJobActivity for a result from the stored
 * activity.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.zhipin.PostaJobActivity;

public class PostJobJsApi extends JsApi {

    /**
     * Shared by every instance and passed to JsApi as this action's id.
     */
    static int jsApiId;

    WebView webView;

    Activity activity;

    public PostJobJsApi(Activity activity, WebView webView) {
        super("postJob", jsApiId);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        Logger.debug("PostJobJsApi", "doJsApi ");
        PostaJobActivity.startForResult(activity, 10088, 3);
    }

}
