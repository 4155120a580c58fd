/*
 * Sends the star request for the listener's article in the background and stores the LikeResult
 * for StarResultCallback, after printing the article id to standard output.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class StarArticleQuery extends AsyncQueryTask<LikeResult> {
    final ArticleStarClickListener click;

    StarArticleQuery(ArticleStarClickListener articleStarClickListener) {
        this.click = articleStarClickListener;
    }

    @Override
    protected void query(AsyncQueryTask<LikeResult>.QueryResult queryResult) throws Exception {
        System.out.println("id:" + this.click.article.getId());
        queryResult.result = this.click.fragment.zhiyueModel.starArtcle(this.click.article, true, false);
    }
}
