/*
 * Fetches the article by activity.articleId through a new ArticleService on the model and parses
 * the detail JSON. It then builds the app's Article with the application's shared HTML parser and
 * the model's image width cap. The built article is set on result.result; if any step throws, that
 * assignment is skipped and the exception leaves query.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.transform.ArticleAbstractTransform;
import com.dormevio.zhiyue.android.model.transform.HtmlParserImpl;
import com.dormevio.zhiyue.android.service.ArticleService;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the tabloid article again by its id and builds the app's article from it (first open and
 * pull to refresh of the detail screen).
 */
class ArticleLoadTask extends AsyncQueryTask<Article> {
    final TabloidArticleDetailActivity activity;

    ArticleLoadTask(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(AsyncQueryTask<Article>.QueryResult result) throws Exception {
        ArticleService articleService = new ArticleService(activity.zhiyueModel);
        String json = articleService.queryArticleById(activity.articleId, false, 0);
        // The same parser instance feeds both the abstract transform, which is built with the
        // parser's own size, and ArticleBuilder.make.
        HtmlParserImpl parser = ZhiyueApplication.getInstance().getHtmlParserImpl();
        result.result = ArticleBuilder.make(articleService.parseArticleDetail(json),
                new ArticleAbstractTransform(parser.getSize(), parser), parser,
                activity.zhiyueModel.getMaxArticleImageWidth());
    }
}
