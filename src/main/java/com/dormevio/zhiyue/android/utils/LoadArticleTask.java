/*
 * Fetches an article's detail JSON by id and builds the app's Article from it. query runs inside
 * AsyncQueryTask and stores the article in the result. Any exception from the fetch or the build
 * propagates to AsyncQueryTask.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.transform.ArticleAbstractTransform;
import com.dormevio.zhiyue.android.model.transform.HtmlParserImpl;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads an article by its id from the server and builds the app's article from it.
 */
class LoadArticleTask extends AsyncQueryTask<Article> {

    final ArticleOpener owner;
    final String articleId;
    /**
     * showNext and source are forwarded unchanged to the article service call.
     */
    final boolean showNext;
    final int source;

    LoadArticleTask(ArticleOpener owner, String articleId, boolean showNext, int source) {
        this.owner = owner;
        this.articleId = articleId;
        this.showNext = showNext;
        this.source = source;
    }

    @Override
    protected void query(AsyncQueryTask<Article>.QueryResult result) throws Exception {
        String json = owner.articleService.queryArticleById(articleId, showNext, source);
        result.result = build(owner, json);
    }

    /**
     * Static so that LoadArticleByItemIdTask can turn its JSON into an Article the same way. Both
     * parse through the owner's article service and use the application's HTML parser.
     */
    static Article build(ArticleOpener owner, String json) throws Exception {
        HtmlParserImpl parser = ZhiyueApplication.getInstance().getHtmlParserImpl();
        return ArticleBuilder.make(owner.articleService.parseArticleDetail(json),
                new ArticleAbstractTransform(parser.getSize(), parser), parser,
                ZhiyueApplication.getInstance().getZhiyueModel().getMaxArticleImageWidth());
    }
}
