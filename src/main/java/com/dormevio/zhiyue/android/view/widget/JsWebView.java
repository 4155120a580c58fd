package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.ActivityUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.WebViewHelper;

/**
 * WebView whose pages can call the app: a link to a path under /jsapi/ (http://host/jsapi/command/param/...) in a page
 * on the app's own hosts (ApiUrls.isAppUrl) runs that JsApi command through the view's WebViewHelper instead of
 * loading a page.
 */
public class JsWebView extends WebView {
    private static final String TAG = "JsWebView";
    private static final String JSAPI_PATH = "/jsapi/";
    /** First request code of the JsApi commands started from this view. */
    private static final int REQUEST_CODE_BASE = 1000;

    /** Runs the /jsapi/ links of a JsWebView's page; other links, and those of a frame in it, load as usual. */
    public static class JsWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (view instanceof JsWebView && ((JsWebView) view).runJsApiUrl(url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A frame's page may be anyone's, whatever page holds it: its /jsapi/ links run no command.
            String path = request.getUrl().getEncodedPath();
            if (!request.isForMainFrame() && path != null && path.startsWith(JSAPI_PATH)) {
                return false;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    private WebViewHelper webViewHelper;

    public JsWebView(Context context) {
        this(context, null);
    }

    public JsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new JsWebViewClient());
    }

    /** JavaScript and DOM storage on, pages fit the width, and the JsApi commands ready. */
    public void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        getWebViewHelper();
    }

    public WebViewHelper getWebViewHelper() {
        if (webViewHelper == null) {
            Activity activity = ActivityUtils.scanForActivity(getContext());
            if (activity == null) {
                return null;
            }
            ZhiyueApplication app = ZhiyueApplication.getInstance();
            webViewHelper = new WebViewHelper(activity, this, app.getImageTaskManager(), app.getZhiyueModel(),
                    app.getArticleContentTransform(), LayoutInflater.from(activity), REQUEST_CODE_BASE);
        }
        return webViewHelper;
    }

    /** True when url was a /jsapi/ link of a page on the app's hosts and its command was found and run. */
    boolean runJsApiUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath();
        if (path == null || !path.startsWith(JSAPI_PATH)) {
            return false;
        }
        // Only the app's own pages run its commands; a view that shows no page yet has no one's links, and a
        // javascript: answer to a command is no page.
        String page = getUrl();
        if (page != null && !page.startsWith("javascript:") && !ApiUrls.isAppUrl(page)) {
            return false;
        }
        WebViewHelper helper = getWebViewHelper();
        if (helper == null) {
            return false;
        }
        String query = uri.getEncodedQuery();
        String command = path.substring(JSAPI_PATH.length()) + (query != null ? "?" + query : "");
        Logger.debug(TAG, "jsapi " + command);
        return helper.runJsApiUrl(command) != null;
    }

    /** Stops the page and frees the view; the JsApi commands are told that their page is gone. */
    public void release() {
        stopLoading();
        removeAllViews();
        if (webViewHelper != null) {
            webViewHelper.onDestroy();
        }
        destroy();
    }
}
