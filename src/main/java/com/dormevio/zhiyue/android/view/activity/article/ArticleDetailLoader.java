package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.transform.ArticleAbstractTransform;
import com.dormevio.zhiyue.android.model.transform.HtmlParserImpl;
import com.dormevio.zhiyue.android.service.ArticleService;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads an article's detail by its item id for the detail screens (their commentLoader); the callback
 * gets the article, or the error, on the main thread.
 */
public class ArticleDetailLoader {

    public interface ArticleLoadCallback {
        void onArticleLoaded(Exception e, Article article);
    }

    final ZhiyueModel zhiyueModel;

    public ArticleDetailLoader(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    /** isPrivate asks for the item as its author sees it; sourceType tells the server the order the screen shows. */
    public void load(final String itemId, final boolean isPrivate, final int sourceType, final ArticleLoadCallback callback) {
        new AsyncQueryTask<Article>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                ArticleService articleService = new ArticleService(zhiyueModel);
                String json = articleService.queryArticleByItemId(itemId, isPrivate, sourceType);
                HtmlParserImpl parser = ZhiyueApplication.getInstance().getHtmlParserImpl();
                result.result = ArticleBuilder.make(articleService.parseArticleDetail(json),
                        new ArticleAbstractTransform(parser.getSize(), parser), parser, zhiyueModel.getMaxArticleImageWidth());
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<Article>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, Article result, int count) {
                if (callback != null) {
                    callback.onArticleLoaded(error, result);
                }
            }
        }).execute();
    }
}
