/*
 * Link browser built on BrowserBase. Cookie acceptance, wide viewport, header title and whether
 * page titles may replace the header all come from the opening intent through
 * InternalBrowserFactory. The page is loaded once in onCreateContent, after the base class has set
 * up webView.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;

import java.util.HashMap;

/**
 * The app's browser for a link: the page (extra "url") under a header with its title.
 */
public class InternalBrowser extends BrowserBase {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Must run first, because webView is set up by the base class before it is used below.
        super.onCreateContent(savedInstanceState);
        webView.setWebViewClient(new InternalBrowserWebClient(this));
        // CookieManager is process-wide, so this setting also holds for other web views in the
        // app.
        CookieManager.getInstance().setAcceptCookie(InternalBrowserFactory.getEnableCookie(getIntent()));
        webView.getSettings().setUseWideViewPort(InternalBrowserFactory.getScale(getIntent()));
        String title = InternalBrowserFactory.getTitle(getIntent());
        // With no title extra, the header keeps whatever the layout or base class put there.
        if (StringUtils.hasContent(title)) {
            setHeaderTitle(title);
        }
        pageUrl = getIntent().getStringExtra("url");
        if (StringUtils.hasContent(pageUrl) && !pageUrl.startsWith("http")) {
            pageUrl = "http://" + pageUrl;
        }
        // Auth headers go only to the app's own URLs; any other page gets an empty header map.
        webView.loadUrl(pageUrl, ApiUrls.isAppUrl(pageUrl) ? ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders() : new HashMap<String, String>());
    }

    /**
     * The page's title replaces the header only when the opener allowed it.
     */
    @Override
    void updateTitle(String title) {
        if (InternalBrowserFactory.getEnableHeaderTitle(getIntent())) {
            super.updateTitle(title);
        }
    }

    @Override
    public void btnActionHeaderLeft(View v) {
        // The left button steps back through page history and closes the screen only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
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
