/*
 * Chrome client for a BrowserBase page. It copies load progress and the page title into the
 * browser's UI and passes file-upload requests back to the browser. The three openFileChooser
 * overloads store a single-Uri callback in legacyUploadMessage and call chooseFile.
 * onShowFileChooser stores a Uri-array callback in uploadMessage and launches the chooser intent
 * itself, so its result comes back to BrowserBase with request code 10601.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.dormevio.zhiyue.android.utils.Logger;

class BrowserChromeClient extends cn.pedant.SafeWebViewBridge.InjectedChromeClient {
    final BrowserBase browser;

    BrowserChromeClient(BrowserBase browser, String injectedName, Class injectedClass) {
        super(injectedName, injectedClass);
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        Logger.debug("FrameActivity", "load startUrl progress = " + progress);
        // The bar is hidden at 100; BrowserWebViewClient also hides it in onPageFinished.
        if (progress >= 100) {
            this.browser.loadingProgress.setVisibility(View.INVISIBLE);
        }

        super.onProgressChanged(view, progress);
        // The title is read again from the WebView on every progress tick, not only when
        // onReceivedTitle fires.
        this.browser.updateTitle(this.browser.webView.getTitle());
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.browser.updateTitle(title);
    }

    public void openFileChooser(ValueCallback callback, String acceptType) {
        this.browser.legacyUploadMessage = callback;
        this.browser.chooseFile();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        this.browser.legacyUploadMessage = callback;
        this.browser.chooseFile();
    }

    public void openFileChooser(ValueCallback<Uri> callback) {
        this.browser.legacyUploadMessage = callback;
        this.browser.chooseFile();
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> uploadMessage, WebChromeClient.FileChooserParams params) {
        // A callback that is still pending gets null, which tells the page its earlier request
        // ended with no file, before the new callback replaces it.
        if (this.browser.uploadMessage != null) {
            this.browser.uploadMessage.onReceiveValue(null);
            this.browser.uploadMessage = null;
        }

        this.browser.uploadMessage = uploadMessage;
        Intent intent = params.createIntent();

        try {
            this.browser.startActivityForResult(intent, 10601);
            return true;
        } catch (ActivityNotFoundException e) {
            // If no app can handle the chooser intent, the callback is dropped and false is
            // returned, so WebView treats the request as not handled.
            this.browser.uploadMessage = null;
            Toast.makeText(this.browser.getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
