/*
 * Score mall browser on BrowserBase. It sets the cookie, scale, header colour, title and URL from
 * ScoreMallIntents, then swaps the header's buttons for its own back and close listeners. Unlike
 * InternalBrowser, every page load sends the auth headers.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.ScoreMallIntents;

/**
 * The score mall's web pages: the header's back button goes back in the page history (shown only
 * when there is one), the close button leaves the mall.
 */
public class ScoreMallBorwser extends BrowserBase {

    View backButton;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Must run first, because webView is set up by the base class.
        super.onCreateContent(savedInstanceState);
        webView.setWebViewClient(new ScoreMallWebViewClient(this));
        CookieManager.getInstance().setAcceptCookie(ScoreMallIntents.enableCookie(getIntent()));
        webView.getSettings().setUseWideViewPort(ScoreMallIntents.isScale(getIntent()));
        backButton = findViewById(R.id.btn_header_left);
        // Setting a listener in code replaces any onClick the layout names for this button, so
        // btnActionHeaderLeft is not used here.
        backButton.setOnClickListener(new ScoreMallBackListener(this));
        // Starts hidden, since a freshly opened mall has no page history to go back to.
        backButton.setVisibility(View.GONE);
        View closeButton = findViewById(R.id.header_btn_close);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new ScoreMallCloseListener(this));
        int headerBackColor = ScoreMallIntents.getHeaderBackColor(getIntent());
        // 0 means no colour was passed, and the layout's own header background stays.
        if (headerBackColor != 0) {
            findViewById(R.id.header).setBackgroundColor(headerBackColor);
        }
        // Set unconditionally, so a missing title extra gives whatever setHeaderTitle makes of
        // that value.
        setHeaderTitle(ScoreMallIntents.getTitle(getIntent()));
        pageUrl = ScoreMallIntents.getUrl(getIntent());
        if (StringUtils.hasContent(pageUrl) && !pageUrl.startsWith("http")) {
            pageUrl = "http://" + pageUrl;
        }
        // Auth headers are sent whatever the host, with no app-URL check.
        webView.loadUrl(pageUrl, ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders());
    }

    /**
     * The mall's own title stays unless the opener asked for the page titles.
     */
    @Override
    void updateTitle(String title) {
        // When needTitle is false, page titles are ignored and the title set at creation stays.
        if (ScoreMallIntents.needTitle(getIntent())) {
            super.updateTitle(title);
        }
    }

    @Override
    int getLayoutResID() {
        return R.layout.simple_browser;
    }

    @Override
    View getRightTextView() {
        return findViewById(R.id.header_tv_right);
    }
}
