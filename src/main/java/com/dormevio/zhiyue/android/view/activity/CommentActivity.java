/*
 * Shows one article's comments and a bar for writing new ones. onCreate reads the article id, item
 * id and comment count from the launch intent through CommentJumper. It then sets up an
 * InputBarController for posting and an ArticleCommentController that fills the LoadMoreListView,
 * handing each of them listener objects built on this activity. Back first closes an open input.
 * Otherwise, when commentChanged is set, it returns commentCount as the result.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCommentController;
import com.dormevio.zhiyue.android.view.activity.jump.CommentJumper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

/**
 * All comments of one article (CommentJumper opens it), with the bar to comment and reply. The
 * result tells the article screen the new comment count when it changed.
 */
public class CommentActivity extends ZhiyueSlideActivity {
    /**
     * Key under which the result intent carries the whole comment count, not a change.
     */
    public static final String EXTRA_COMMENT_COUNT = "commentCount";

    String articleId;
    String articleItemId;
    String replyCommentId;
    int commentCount;
    /**
     * Only when this is true is a result set. Otherwise the caller receives the default canceled
     * result.
     */
    boolean commentChanged;
    CuttInputView inputView;
    InputBarController inputBar;
    ArticleCommentController commentList;
    AudioPlayer audioPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        Intent intent = getIntent();
        articleId = CommentJumper.getArticleId(intent);
        articleItemId = CommentJumper.getArticleItemId(intent);
        commentCount = CommentJumper.getCommentCount(intent);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.my_profile_comments_title);
        findViewById(R.id.btn_header_left).setOnClickListener(v -> onBackPressed());

        inputView = findViewById(R.id.comment_input_view);
        inputBar = new InputBarController(this, inputView, new CommentBackListener(this), false);
        inputBar.setOnMessageSendListener(new CommentPostListener(this));
        // The first request targets this article and item with no parent comment.
        inputBar.setCommentRequest(InputBarController.CommentRequest.create(null, articleId, articleItemId, "0", false));

        // One player, passed into the list controller.
        audioPlayer = new AudioPlayer();
        LoadMoreListView listView = findViewById(R.id.list);
        commentList = new ArticleCommentController(this, listView, null, articleId, null, new ReplyCallback(this),
                new CommentCountCallback(this), audioPlayer, 0, 1, "", getString(R.string.forum_no_more_comment), null,
                true, false, articleItemId, null, 1);
        // Touches on the list are routed to CommentTouchListener.
        listView.setOnTouchEventListener(new CommentTouchListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to the input bar.
        inputBar.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides an open input; a second one leaves the screen.
        if (inputBar.isInputShowing()) {
            inputBar.hideInput();
            return;
        }
        // The count is sent only if commentChanged was set, so an unchanged screen returns no
        // data.
        if (commentChanged) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_COMMENT_COUNT, commentCount));
        }
        super.onBackPressed();
    }
}
