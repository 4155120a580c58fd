/*
 * Handles the page's onscroll call by attaching a WebViewScrollListener to the activity's list
 * view. Scroll state changes are then reported to the JavaScript callback named in parameter 0.
 * The call needs no login and ignores activity results.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

public class OnScrollJsApi extends JsApi {

    public OnScrollJsApi(Activity activity, WebView webView) {
        super("onscroll",apiVersion);
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Read again by WebViewScrollListener on every scroll state change, not cached at attach time.
     */
    public String getCallback() {
        return getApiParam(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean needLoginIn() {
        return false;
    }

    @Override
    public void doJsApi() {
        try {
            // A view of another type under this id makes the cast throw; that exception is logged,
            // not propagated.
            LoadMoreListView lv = (LoadMoreListView) activity.findViewById(R.id.list);
            // If the activity has no view with this id, nothing is attached and the page never
            // gets scroll callbacks.
            if (lv != null)
                lv.setOnScrollListener( new WebViewScrollListener(this));
        } catch (Exception e) {
            Logger.errorWithThrowable("WebViewOnScrollJsApi", "doJsApi error ", e);
        }
    }

    WebView webView;
    Activity activity;
    static int apiVersion=1;
}
