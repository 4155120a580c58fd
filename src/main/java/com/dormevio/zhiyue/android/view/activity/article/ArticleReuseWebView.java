/*
 * Article web view built to be kept and reused. It marks when content has been loaded through
 * loadData or loadDataWithBaseURL and stores an article type. When its context is a
 * MutableContextWrapper, it can be moved to a new context. destroy only logs, so the view is torn
 * down only by destroyWebView.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dormevio.zhiyue.android.utils.Logger;

public class ArticleReuseWebView extends ArticleWebView {

    public ArticleReuseWebView(Context context) {
        super(context);
    }

    public ArticleReuseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticleReuseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int articleType;
    /**
     * Set to true by both load overrides and only changed back through setLoadDataed, so
     * isDataLoaded tells whether content has been loaded since the last reset of the flag.
     */
    private boolean dataLoaded = false;

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        // The flag is set after the super call returns.
        dataLoaded = true;
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        dataLoaded = true;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setLoadDataed(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    /**
     * Works only if the view was created with a MutableContextWrapper; with any other context it
     * does nothing.
     */
    public void rebindContext(Context context) {
        if (getContext() instanceof MutableContextWrapper) {
            MutableContextWrapper mcw = (MutableContextWrapper) getContext();
            mcw.setBaseContext(context);
        }
    }

    /**
     * Only stops loading; the loaded flag, the article type and the page are kept.
     */
    public void reset() {
        Logger.debug("ArticleReuseWebView", "ArticleReuseWebView  reset ");
        stopLoading();
    }

    // The view is kept for reuse; destroyWebView() releases it for real.
    @Override
    public void destroy() {
        try {
            Logger.debug("ArticleReuseWebView", "destroy ");
        } catch (Exception e) {
            Logger.errorWithThrowable("ArticleReuseWebView", "destroy  error ", e);
        }
    }

    public void destroyWebView() {
        try {
            Logger.debug("ArticleReuseWebView", "ArticleReuseWebView  destroyWebView ");
            // Loading stops and cache and history are cleared before the view is detached from its
            // parent.
            stopLoading();
            clearCache(true);
            clearHistory();
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
            removeAllViews();
            // Calls WebView.destroy directly, because this class's own destroy only logs.
            super.destroy();
        } catch (Exception e) {
            Logger.errorWithThrowable("ArticleReuseWebView", "destroyWebView  error ", e);
        }
    }
}
