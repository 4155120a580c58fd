/*
 * Fetches a tabloid item's detail as JSON, parses it into a TabloidArticleBean, and builds an
 * Article from the bean's article data. doInBackground does the network call and parsing;
 * onPostExecute checks the result and opens the tabloid detail screen. The owner provides the
 * activity for toasts and navigation, and the application for the HTML parser and the model's
 * image width. A null reply, a bean without an article, and an article that fails to build each
 * end in a toast.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidArticleBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.view.TabloidArticleDetailActivity;

import org.apache.http.HttpException;

/**
 * Loads a tabloid item (its article with the vote and head image) and opens it on the tabloid article
 * screen, at the comments when openCommentPage is set. The item carries its article, so the article id the
 * caller names is not looked up.
 */
class GotoLinkTask extends BaseAsyncTask {

    final ArticleOpener owner;
    final String tabloidItemId;
    /**
     * Passed straight to the detail screen. It decides whether the screen opens at the comments.
     */
    final boolean openCommentPage;

    GotoLinkTask(ArticleOpener owner, String tabloidItemId, boolean openCommentPage, String articleId) {
        this.owner = owner;
        this.tabloidItemId = tabloidItemId;
        this.openCommentPage = openCommentPage;
    }

    @Override
    protected Object doInBackground(Object[] objects) throws HttpException, ApiException {
        ZhiyueApiClient api = ZhiyueApplication.getInstance().getZhiyueApiClient();
        String json = api.getTabloidArticleDetail(tabloidItemId);
        // A null reply skips parsing and returns null, which onPostExecute reports as a load
        // failure.
        return json == null ? null : api.getJsonParser().parseTabloidArticleBean(json);
    }

    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        TabloidArticleBean bean = (TabloidArticleBean) object;
        if (bean == null || bean.getArticle() == null) {
            ToastUtils.showToast(owner.activity, R.string.load_data_failed);
            return;
        }
        Article article;
        try {
            // No abstract transform is passed here, unlike LoadArticleTask.build. The maximum
            // image width comes from the app model.
            article = ArticleBuilder.make(bean.getArticle(), null, owner.application.getHtmlParserImpl(),
                    owner.application.getZhiyueModel().getMaxArticleImageWidth());
        } catch (Exception e) {
            // Any exception from building the article is logged and turned into null, so it gets
            // the same toast as a builder that returns null.
            Logger.errorWithThrowable("ArticleJumper", "gotoLink make article error : ", e);
            article = null;
        }
        if (article == null) {
            ToastUtils.showToast(owner.activity, R.string.make_article_data_failed);
            return;
        }
        // The card wraps the built article under its item id. The bean also goes to the screen,
        // with the vote and head image data it carries.
        TabloidArticleDetailActivity.start(owner.activity, new CardMetaAtom(article.getItemId(), article, null, 0), bean,
                openCommentPage);
    }
}
