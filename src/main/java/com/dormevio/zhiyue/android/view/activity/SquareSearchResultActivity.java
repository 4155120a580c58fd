/*
 * Hosts a web view that shows search results and connects the header's search box to it. start
 * packs the query and clip id into the intent, and onCreateContent reads them back. It then sets
 * up the web view with its two clients and gives each header control its own listener object,
 * which holds this activity. The key listener forwards Enter to the search button, so typing and
 * tapping both go through the one click listener that gets the text and the loading view.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.dao.SearchHistoryDao;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

/**
 * The results of a search in a clip, shown as the server's web page; the user may search again
 * from its header. Each search is kept in the search history.
 */
public class SquareSearchResultActivity extends ZhiyueSlideActivity {

    static final String EXTRA_QUERY = "query";
    static final String EXTRA_CLIP_ID = "clipId";

    /**
     * Static and reassigned in every onCreateContent, so all instances share the values from the
     * most recent one.
     */
    static ZhiyueApplication zhiyueApp;
    static Resources resources;

    JsWebView webView;
    SearchHistoryDao searchHistoryStore;
    /**
     * Set when a new search is loaded: the web page history before it is dropped.
     */
    boolean clearHistoryPending;
    String clipId;

    public static void start(Activity activity, String query, String clipId) {
        Intent intent = new Intent(activity, SquareSearchResultActivity.class);
        intent.putExtra(EXTRA_QUERY, query);
        intent.putExtra(EXTRA_CLIP_ID, clipId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_square_search_result);
        initSlidingMenu();
        zhiyueApp = ZhiyueApplication.getInstance();
        resources = getResources();
        clipId = getIntent().getStringExtra(EXTRA_CLIP_ID);
        searchHistoryStore = new SearchHistoryDao(this);

        EditText searchText = (EditText) findViewById(R.id.et_search);
        ImageView clearIcon = (ImageView) findViewById(R.id.assr_iv_clear);
        TextView searchButton = (TextView) findViewById(R.id.assr_tv_search);
        View loadingView = findViewById(R.id.assr_loading);
        webView = (JsWebView) findViewById(R.id.assr_web_view);
        // Settings are applied before the clients are attached, so the first load already uses
        // them.
        webView.initSettings();
        webView.setWebViewClient(new SquareSearchWebViewClient(this));
        webView.setWebChromeClient(new SquareSearchResultChromeClient(this, loadingView));

        findViewById(R.id.btn_back).setOnClickListener(new SquareSearchResultBackListener(this));
        findViewById(R.id.assr_tv_close).setOnClickListener(new SquareSearchResultCloseListener(this));
        clearIcon.setOnClickListener(new SquareSearchResultClearListener(this, searchText));
        searchText.addTextChangedListener(new SquareSearchResultTextWatcher(this, clearIcon));
        searchText.setOnKeyListener(new SquareSearchResultKeyListener(this, searchButton, searchText));
        searchButton.setOnClickListener(new SquareSearchClickListener(this, searchText, loadingView));

        String query = getIntent().getStringExtra(EXTRA_QUERY);
        // Without a query nothing is loaded here, and the web view stays empty until the first
        // search click.
        if (query != null) {
            searchText.setText(query);
            // performClick runs the search button's listener right away, so the first search takes
            // the same path as later ones.
            searchButton.performClick();
        }
    }

    /**
     * The search page of the clip; the search click adds the location and the keyword.
     */
    String getUrl() {
        // A null clip id gives an empty value, e.g. base + "?clipId=", rather than the text
        // "null".
        return ApiUrls.appSearchUrl() + "?clipId=" + (clipId == null ? "" : clipId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is only assigned in onCreateContent, so the check covers a destroy that comes
        // before it.
        if (webView != null) {
            webView.release();
        }
    }
}
