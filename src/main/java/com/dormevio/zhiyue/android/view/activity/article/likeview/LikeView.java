package com.dormevio.zhiyue.android.view.activity.article.likeview;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.Logger;

/**
 * Agrees with (likes) an article, or takes the agree back, in the background; the listener
 * hears when it starts and how it ended, with the article's agree count and agreed state
 * brought up to date.
 * A given view shows the new state as selected.
 */
public class LikeView {

    public interface LikeListener {
        void onBegin();

        /**
         * liked: the article's state now (the old state when the request failed).
         */
        void onLikeResult(boolean liked, LikeResult result, Article article);
    }

    final Context context;
    final ZhiyueModel zhiyueModel;
    final View view;
    final LikeListener listener;

    public LikeView(Context context, ZhiyueModel zhiyueModel, View view, LikeListener listener) {
        this.context = context;
        this.zhiyueModel = zhiyueModel;
        this.view = view;
        this.listener = listener;
    }

    /**
     * Agrees when the user has not agreed yet, takes the agree back otherwise.
     */
    public void toggleLike(Article article, String areaId) {
        send(article, !article.isAgreed(), areaId);
    }

    public void like(Article article, String areaId) {
        send(article, true, areaId);
    }

    void send(final Article article, final boolean agree, final String areaId) {
        new AsyncTask<Void, Void, LikeResult>() {
            @Override
            protected void onPreExecute() {
                if (listener != null) {
                    listener.onBegin();
                }
            }

            @Override
            protected LikeResult doInBackground(Void... params) {
                try {
                    return zhiyueModel.agreeArticle(article, agree, areaId);
                } catch (Exception e) {
                    Logger.errorWithThrowable("LikeView", "agreeArticle error ", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(LikeResult result) {
                boolean success = result != null && result.getCode() == 0;
                if (success) {
                    ArticleStatBvo stat = article.getStat();
                    if (stat != null) {
                        stat.setAgrees(Math.max(0, stat.getAgrees() + (agree ? 1 : -1)));
                    }
                    article.setAgreed(agree);
                    if (view != null) {
                        view.setSelected(agree);
                    }
                }
                if (listener != null) {
                    listener.onLikeResult(success ? agree : !agree, result, article);
                }
            }
        }.execute();
    }
}
