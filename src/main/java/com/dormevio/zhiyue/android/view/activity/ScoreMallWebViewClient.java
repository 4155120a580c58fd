/*
 * WebView client that keeps ScoreMallBorwser's chrome in step with page loads. When a page starts
 * loading, it shows the loading indicator and records the URL in currentUrl. When the page
 * finishes, it hides the indicator and shows the back button only while the WebView has history.
 * URL loading decisions are left to JsWebViewClient.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.JsWebView.JsWebViewClient;

class ScoreMallWebViewClient extends JsWebViewClient {
    final ScoreMallBorwser browser;

    ScoreMallWebViewClient(ScoreMallBorwser scoreMallBorwser) {
        this.browser = scoreMallBorwser;
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // cancel() aborts the load on any SSL error, so a page with a certificate problem is never
        // shown.
        sslErrorHandler.cancel();
    }

    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Logger.debug("FrameActivity", "onPageFinished " + url);
        // The loader keeps its space, while the back button collapses when there is no history.
        this.browser.loadingProgress.setVisibility(View.INVISIBLE);
        // canGoBack is read after the load has finished, so its answer already counts the page
        // that just loaded.
        if (this.browser.webView.canGoBack()) {
            this.browser.backButton.setVisibility(View.VISIBLE);
        } else {
            this.browser.backButton.setVisibility(View.GONE);
        }
    }

    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        this.browser.loadingProgress.setVisibility(View.VISIBLE);
        this.browser.currentUrl = url;
        Logger.debug("FrameActivity", "onPageStarted " + url);
        super.onPageStarted(webView, url, bitmap);
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
