/*
 * Page-load client for SimpleBrowserController. It shows the owner's progressBar when a page
 * starts and hides it when one finishes, records each started URL in owner.currentUrl and cancels
 * loads that report an SSL error. URL overriding is passed unchanged to JsWebViewClient.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

class SimpleBrowserWebViewClient extends JsWebView.JsWebViewClient {
	final SimpleBrowserController owner;

	SimpleBrowserWebViewClient(SimpleBrowserController owner) {
		this.owner = owner;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError e) {
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		Logger.debug("SimpleBorwserController", "onPageFinished " + url);
		owner.progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Showing the bar here undoes the hide that FileChooserChromeClient does at progress 100,
		// so each new page shows it again.
		owner.progressBar.setVisibility(View.VISIBLE);
		// OpenInBrowserClickListener reads this field, so the external browser opens the most
		// recently started URL.
		owner.currentUrl = url;
		Logger.debug("SimpleBorwserController", "onPageStarted " + url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
