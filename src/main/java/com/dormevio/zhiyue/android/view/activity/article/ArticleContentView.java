package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.article.Article;

/**
 * The body of an article page's header: the summary text, the web view of the article
 * (article_content_field) and the spinner shown until it is bound. Views the header lacks stay null.
 */
public class ArticleContentView {

    /** A link tapped in the article's body (an image's link or a text link). */
    public interface ImageLinkCallback {
        void onImageLinkClicked(String url);
    }

    public final View bodyText;
    final TextView summaryText;
    final View loadingView;

    public ArticleContentView(View header) {
        bodyText = header.findViewById(R.id.article_content_field);
        summaryText = (TextView) header.findViewById(R.id.article_content_summary);
        loadingView = header.findViewById(R.id.article_content_loading);
    }

    public void setArticle(Article article, Article.Content content) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (summaryText != null) {
            String summary = content != null ? content.getSummary() : null;
            summaryText.setText(summary != null ? summary : "");
            summaryText.setVisibility(summary != null && summary.length() > 0 ? View.VISIBLE : View.GONE);
        }
        if (bodyText instanceof WebView && article != null && article.getUrl() != null) {
            ((WebView) bodyText).loadUrl(article.getUrl());
        }
    }

    /** Taps on links in the body go to the listener instead of loading in the body. */
    public void setImageLinkListener(final ImageLinkCallback listener) {
        if (bodyText instanceof WebView) {
            ((WebView) bodyText).setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (listener != null) {
                        listener.onImageLinkClicked(url);
                    }
                    return true;
                }
            });
        }
    }
}
