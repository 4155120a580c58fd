/*
 * Tracks WebView load progress on the search result screen. Above 20 percent the page replaces the
 * progress view. At or below 20 percent the progress view comes back, but only if it was hidden.
 * At 100 percent the back button's visibility follows whether the WebView can go back, and the
 * search field's left margin is set to match.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;

class SquareSearchResultChromeClient extends WebChromeClient {
    final SquareSearchResultActivity activity;
    final View progressView;

    SquareSearchResultChromeClient(SquareSearchResultActivity activity, View progressView) {
        this.activity = activity;
        this.progressView = progressView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // Example: progress 10 arriving after the page showed at 60 hides the WebView and shows
        // the progress view again. Further low values change nothing, because the visibility check
        // guards the swap.
        if (newProgress > 20) {
            progressView.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
        } else {
            if (progressView.getVisibility() == View.GONE) {
                progressView.setVisibility(View.VISIBLE);
                activity.webView.setVisibility(View.GONE);
            }
        }

        if (newProgress == 100) {
            if (activity.webView != null && activity.webView.canGoBack()) {
                activity.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity
                        .findViewById(R.id.et_search).getLayoutParams();
                // With the back button shown, the field needs no left margin of its own.
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                activity.findViewById(R.id.btn_back).setVisibility(View.GONE);
                // The margin converts 15dp to pixels with rounding: at density 2.75 that is 15 ×
                // 2.75 + 0.5 = 41.75, truncated to 41 px.
                DisplayMetrics dm = SquareSearchResultActivity.resources.getDisplayMetrics();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity
                        .findViewById(R.id.et_search).getLayoutParams();
                // 15dp left margin when there is no back button
                layoutParams.setMargins((int) (15 * dm.density + 0.5), 0, 0, 0);
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
