/*
 * Handles the page's urlBox call by opening parameter 0 in FullscreenWebviewActivity. The call
 * needs no login and ignores activity results.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;

public class UrlBoxJsApi extends JsApi {

    public UrlBoxJsApi(Activity activity) {
        super("urlBox", apiVersion);
        this.activity = activity;
    }

    public String getUrl() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {

        String url = getUrl();
        if (StringUtils.isBlank(url))
            return;
        if (url.startsWith("http"))
            FullscreenWebviewActivity.start(activity, url);
    }

    Activity activity;

    static int apiVersion = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean needLoginIn() {
        return false;
    }
}
