package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;

/**
 * A second-hand (give-away) post (article category 9): the article page, with a footer button
 * that starts a private chat with the poster.
 */
public class ArticleSecondHandActivity extends ArticleForumActivity {

    @Override
    protected void addFooterView() {
        super.addFooterView();
        TextView contact = findViewById(R.id.afn_btn_apply);
        if (contact == null || article.getCreator() == null || zhiyueModel.isMe(article.getCreator().getUserId())) {
            return;
        }
        contact.setText("联系TA");
        contact.setVisibility(View.VISIBLE);
        contact.setOnClickListener(v -> ChattingLauncher.startPrivateChatting(this, article.getCreator().getName(),
                article.getCreator().getUserId()));
    }
}
