/*
 * Drives a SimpleBorwser page: shows its loadingProgress while a page loads, records each started
 * URL in currentUrl and cancels any load that reports an SSL error. URL overriding is left to the
 * parent JsWebViewClient.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

class FrameWebViewClient extends JsWebView.JsWebViewClient {

	final SimpleBorwser browser;

	FrameWebViewClient(SimpleBorwser _browser) {
		this.browser = _browser;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError e) {
		// Cancelling the handler stops the load instead of proceeding past the certificate error.
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		Logger.debug("FrameActivity", "onPageFinished " + url);
		browser.loadingProgress.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		browser.loadingProgress.setVisibility(View.VISIBLE);
		// currentUrl is overwritten on every page start, so it holds the most recently started URL
		// rather than the first one loaded.
		browser.currentUrl = url;
		Logger.debug("FrameActivity", "onPageStarted " + url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

}
