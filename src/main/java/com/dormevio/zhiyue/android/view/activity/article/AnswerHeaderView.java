package com.dormevio.zhiyue.android.view.activity.article;

import android.content.Context;
import android.widget.TextView;

/**
 * The head of a question's answers: it names the question (article id) its answers belong to.
 */
class AnswerHeaderView extends TextView {
    String articleId;

    AnswerHeaderView(Context context) {
        super(context);
    }

    void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
