package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads an article by its item id from the server and builds the app's article from it.
 */
class LoadArticleByItemIdTask extends AsyncQueryTask<Article> {

    final ArticleOpener owner;
    final String itemId;

    LoadArticleByItemIdTask(ArticleOpener owner, String itemId) {
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    protected void query(AsyncQueryTask<Article>.QueryResult result) throws Exception {
        String json = owner.articleService.queryArticleByItemId(itemId, false, 0);
        result.result = LoadArticleTask.build(owner, json);
    }
}
