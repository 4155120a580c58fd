/*
 * Sends one like, dislike or reset for an article in the background and reports the model's
 * integer result, or a negative error code, to the callback on the main thread.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;

import org.apache.http.HttpException;

public class ArticleLikeTask extends AsyncTask<Void, Void, Integer> {

    final Article article;
    final int like;
    final boolean share;
    final ZhiyueModel zhiyueModel;
    LikeCallback callback;

    public ArticleLikeTask(Article article, int like, boolean share, ZhiyueModel zhiyueModel) {
        this.article = article;
        this.like = like;
        this.share = share;
        this.zhiyueModel = zhiyueModel;
    }

    public ArticleLikeTask setCallback(LikeCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            // like selects the call: 1 likes (share is used only here), -1 dislikes, 0 resets. Any
            // other value skips the switch and returns -3.
            switch (like) {
                case 1:
                    return zhiyueModel.likeArticle(article, share);
                case -1:
                    return zhiyueModel.dislikeArticle(article);
                case 0:
                    return zhiyueModel.resetArticle(article);
            }
        } catch (ApiException e) {
            e.printStackTrace();
            return -2;
        } catch (HttpException e) {
            e.printStackTrace();
            return -1;
        }
        return -3;
    }


    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onComplete(result);
        }
    }

    public static interface LikeCallback {
        void onComplete(Integer like);
    }
}
