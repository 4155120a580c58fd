/*
 * WebView client for a BrowserBase. It shows the loading bar when a page starts and hides it when
 * the page finishes. It records each starting URL in currentUrl and logs every error callback
 * under the "FrameActivity" tag. Each override calls the JsWebViewClient superclass, so that class
 * keeps its own URL and SSL handling, and this class only adds logging and UI updates.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

class BrowserWebViewClient extends JsWebView.JsWebViewClient {
    final BrowserBase browser;

    BrowserWebViewClient(BrowserBase browser) {
        this.browser = browser;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Whether to proceed or cancel is left to the superclass. Only logging happens here, and a
        // null error is guarded so the URL is logged only when there is one.
        super.onReceivedSslError(view, handler, error);
        if (error != null) {
            Logger.error("FrameActivity", "WebViewClient error onReceivedSslError Url : " + error.getUrl());
        } else {
            Logger.error("FrameActivity", "WebViewClient error onReceivedSslError ");
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This is the second place that hides the loading bar; BrowserChromeClient also hides it
        // at 100 percent progress.
        this.browser.loadingProgress.setVisibility(View.INVISIBLE);
        Logger.debug("FrameActivity", "WebViewClient onPageFinished url : " + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.browser.loadingProgress.setVisibility(View.VISIBLE);
        // currentUrl is set as soon as a load starts, so it can hold a URL whose load later fails.
        this.browser.currentUrl = url;
        Logger.debug("FrameActivity", "WebViewClient onPageStarted url : " + url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("FrameActivity", "WebViewClient shouldOverrideUrlLoading url : " + url);
        // The superclass's decision is returned unchanged; this override only adds a log line.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This overload receives request and error objects, while the one below receives raw code,
        // description and URL; both only log after calling the superclass.
        super.onReceivedError(view, request, error);
        if (error != null) {
            Logger.error("FrameActivity", "WebViewClient error onReceivedError ErrorCode : " + error.getErrorCode() + "   Description : " + error.getDescription().toString());
        } else {
            Logger.error("FrameActivity", "WebViewClient error onReceivedError ");
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.error("FrameActivity", "WebViewClient error onReceivedError ErrorCode : " + errorCode + "   Description : " + description + "   failingUrl :" + failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
        // A null response is guarded so the status code and reason are read only when a response
        // exists.
        if (response != null) {
            Logger.error("FrameActivity", "WebViewClient error onReceivedHttpError StatusCode : " + response.getStatusCode() + "   ReasonPhrase : " + response.getReasonPhrase());
        } else {
            Logger.error("FrameActivity", "WebViewClient error onReceivedHttpError ");
        }

    }
}
