/*
 * Sends the star request for the listener's article in the background and stores the LikeResult
 * for StarResultCallback to report.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class StarArticleQuery extends AsyncQueryTask<LikeResult> {

    final UnstarArticleClickListener clickListener;

    StarArticleQuery(UnstarArticleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void query(QueryResult queryResult) throws Exception {
        // Prints the article id to standard output before the request goes out.
        System.out.println("id:" + clickListener.article.getId());
        queryResult.result = clickListener.controller.zhiyueModel.starArtcle(clickListener.article, true, false);
    }
}
