/*
 * Runs a keyword search in SquareSearchResultActivity's web view. It reads the trimmed keyword,
 * adds the current coordinates, loads the search URL with the app's auth headers and saves the
 * keyword to search history. It also sets the activity's clearHistoryPending flag, so
 * SquareSearchWebViewClient wipes the back history once the new page is recorded.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.store.SearchHistory;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareSearchClickListener implements View.OnClickListener {
    final EditText keywordInput;
    final View loadingView;
    final SquareSearchResultActivity resultActivity;

    SquareSearchClickListener(SquareSearchResultActivity squareSearchResultActivity, EditText editText, View view) {
        this.resultActivity = squareSearchResultActivity;
        this.keywordInput = editText;
        this.loadingView = view;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The keyboard call runs before the empty check, so it happens even when nothing is
        // searched.
        ViewUtils.hideOrShowKeyboard(this.keywordInput, this.resultActivity, true);
        String keyword = this.keywordInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String lng = "0";
        String lat = "0";
        AMapLocation location = ZhiyueApplication.getLocation(this.resultActivity.getActivity());
        if (location != null) {
            lat = location.getLatitude() + "";
            lng = location.getLongitude() + "";
        }
        // The loading view replaces the result page.
        this.loadingView.setVisibility(View.VISIBLE);
        this.resultActivity.webView.setVisibility(View.GONE);
        // Parameters are appended with '&', so getUrl() must already carry a query string. For
        // example, latitude 30.5, longitude 114.3 and keyword "tea shop" add
        // &lng=114.3&lat=30.5&keyword=tea%20shop. With no location, both coordinates are 0.
        String url = this.resultActivity.getUrl() + "&lng=" + lng + "&lat=" + lat + "&keyword=" + Uri.encode(keyword);
        // Set before loading so that the client's doUpdateVisitedHistory sees it for this search's
        // page.
        this.resultActivity.clearHistoryPending = true;
        this.resultActivity.webView.loadUrl(url, SquareSearchResultActivity.zhiyueApp.getZhiyueModel().getAuthHandler().getHeaders());
        this.resultActivity.searchHistoryStore.saveSearch(new SearchHistory(keyword, System.currentTimeMillis() + ""));
        NBSActionInstrumentation.onClickEventExit();
    }
}
