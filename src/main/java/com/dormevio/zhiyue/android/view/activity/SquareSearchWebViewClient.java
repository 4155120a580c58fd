/*
 * Clears the web view's back history once, at the first visited-history update after a search sets
 * the activity's flag.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.webkit.WebView;

import com.dormevio.zhiyue.android.view.widget.JsWebView;

class SquareSearchWebViewClient extends JsWebView.JsWebViewClient {
    final SquareSearchResultActivity resultActivity;

    SquareSearchWebViewClient(SquareSearchResultActivity squareSearchResultActivity) {
        this.resultActivity = squareSearchResultActivity;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        // The flag is reset after one clear, so later navigation inside the results keeps its
        // history until the next search sets it again.
        if (this.resultActivity.clearHistoryPending) {
            this.resultActivity.webView.clearHistory();
            this.resultActivity.clearHistoryPending = false;
        }
    }
}
