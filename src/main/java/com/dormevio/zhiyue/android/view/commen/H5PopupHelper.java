package com.dormevio.zhiyue.android.view.commen;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormevio.zhiyue.android.view.ActivityStack;

import java.util.List;
import java.util.Map;

/**
 * Shows a server-sent H5 popup over the screen in front: a dialog with a web view of the popup's "url". A popup
 * whose url starts with one of urlExclusions is not shown.
 */
public class H5PopupHelper {

    public static void show(Map<String, Object> data, List<String> urlExclusions) {
        Object value = data != null ? data.get("url") : null;
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (value == null || activity == null || activity.isFinishing()) {
            return;
        }
        String url = String.valueOf(value);
        if (urlExclusions != null) {
            for (String exclusion : urlExclusions) {
                if (exclusion != null && url.startsWith(exclusion)) {
                    return;
                }
            }
        }
        Dialog dialog = new Dialog(activity);
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        dialog.setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }
}
