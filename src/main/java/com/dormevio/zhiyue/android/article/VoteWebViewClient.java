package com.dormevio.zhiyue.android.article;

import android.webkit.WebView;

import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

/**
 * The client of the vote page shown inside a feed item: its JS commands run as in any app page,
 * and a link it opens goes to the app's browser instead of replacing the small vote view.
 */
class VoteWebViewClient extends JsWebView.JsWebViewClient {

    /**
     * The item holder that shows the vote page.
     */
    final Object holder;

    VoteWebViewClient(Object holder) {
        this.holder = holder;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        InternalBrowserFactory.openWithTitle(view.getContext(), url, "");
        return true;
    }
}
