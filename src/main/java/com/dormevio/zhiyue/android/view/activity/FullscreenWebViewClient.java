/*
 * Web view client for the fullscreen web view activity. Its only added behaviour is stopping the
 * activity's timer once a page finishes loading. SSL errors, page start and URL overriding all go
 * straight to JsWebView's client.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

class FullscreenWebViewClient extends JsWebView.JsWebViewClient {
    final FullscreenWebviewActivity activity;

    FullscreenWebViewClient(FullscreenWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(final WebView view,
                                   final SslErrorHandler handler, final SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            // Cancelling drops any task still scheduled on the timer. Setting the field to null
            // makes a later onPageFinished skip this block.
            if (activity.timer != null) {
                activity.timer.cancel();
                activity.timer = null;
            }

        } catch (Exception e) {
            Logger.errorWithThrowable("ZhiyueActivity",
                    "onPageFinished error ", e);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
