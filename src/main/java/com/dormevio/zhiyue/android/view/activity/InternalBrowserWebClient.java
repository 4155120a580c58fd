/*
 * Keeps the internal browser's progress view and current address in step with page loads, and
 * passes every callback on to JsWebViewClient. Starting a page shows the progress view and records
 * its URL in currentUrl; finishing a page hides the view again.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.view.widget.JsWebView;

 class InternalBrowserWebClient extends JsWebView.JsWebViewClient {
    final InternalBrowser browser;

    InternalBrowserWebClient(InternalBrowser internalBrowser) {
        this.browser = internalBrowser;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // SSL errors are handled entirely by JsWebViewClient.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // The progress view keeps its space in the layout.
        this.browser.loadingProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.browser.loadingProgress.setVisibility(View.VISIBLE);
        this.browser.currentUrl = str;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Whether a URL is overridden is decided entirely by JsWebViewClient.
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
