/*
 * Loads a posted item back into editable form (ArticleEditText) on an AsyncTask. The callback
 * hears onBegin on the UI thread and then gets either the article or the exception. Each loadItem
 * call runs a separate task.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleEditText;

/**
 * Loads a posted item's text, title and images so that it can be edited again.
 */
public class ItemLoader {

    public interface ArticleEditCallbackBase {
        void onBegin();

        void onArticleLoaded(Exception error, ArticleEditText article);
    }

    final ZhiyueModel zhiyueModel;

    public ItemLoader(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    public void loadItem(final String itemId, final ArticleEditCallbackBase callback) {
        new AsyncTask<Void, Void, ArticleEditText>() {
            // Set in the background when the model throws, and read in onPostExecute.
            Exception error;

            @Override
            protected void onPreExecute() {
                // The callback is required. It is called here and in onPostExecute without a null
                // check.
                callback.onBegin();
            }

            @Override
            protected ArticleEditText doInBackground(Void... params) {
                try {
                    return zhiyueModel.getEditTextArticle(itemId);
                } catch (Exception e) {
                    error = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ArticleEditText article) {
                // On success error is null. On failure article is null and error holds the
                // exception.
                callback.onArticleLoaded(error, article);
            }
        }.execute();
    }
}
