package com.dormevio.zhiyue.android.view.activity.article;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages of an outside link inside the link page's web view.
 */
class LinkWebViewClient extends WebViewClient {
    final ArticleLinkActivity owner;

    LinkWebViewClient(ArticleLinkActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        return false;
    }
}
