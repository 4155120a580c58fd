/*
 * Reports list scroll state changes to the page. On each change it reads the WebView's on-screen
 * position and passes the bitwise complement of its top coordinate to the callback named by
 * OnScrollJsApi. onScroll does nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.widget.AbsListView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class WebViewScrollListener implements LoadMoreListView.OnScrollListener {

    final OnScrollJsApi jsApi;

    WebViewScrollListener(OnScrollJsApi jsApi) {
        this.jsApi = jsApi;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (jsApi.webView != null) {
            int[] location = new int[2];
            jsApi.webView.getLocationOnScreen(location);
            // ~y equals -y-1, so a top of 120 sends "-121", a top of 0 sends "-1" and a top of -50
            // sends "49".
            jsApi.executeToJs(jsApi.webView, jsApi.getCallback(), "" + ~location[1]);
        } else {
            // With no WebView, the change is only logged and the page is not told.
            Logger.error("WebViewOnScrollJsApi", "webView is null");
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

    }
}
