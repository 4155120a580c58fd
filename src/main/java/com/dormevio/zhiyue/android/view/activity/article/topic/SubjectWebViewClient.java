/*
 * A WebViewClient for the post screen. Every URL load is decided by the default WebViewClient
 * behaviour, and the held activity is not used when deciding.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SubjectWebViewClient extends WebViewClient {
    SubjectWebViewClient(SubjectPostActivity activity) {
        this.activity = activity;
    }

    private final SubjectPostActivity activity;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
