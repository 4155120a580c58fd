/*
 * Shows an article's forum page. onCreateContent reads the card atom from the launching intent and
 * closes with a notice when it holds no article; otherwise it builds the header and footer and
 * hands the list to an ArticleCommentController. The footer's write button and the controller's
 * reply callback both go through writeComment, which opens CommentInputActivity under
 * REQUEST_COMMENT. An OK result from that request makes the controller reload. The controller's
 * list listener feeds showWinners, and the AudioPlayer created here is shared with the controller
 * and recycled in onDestroy.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueBundle;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentInputActivity;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCallbacks;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCommentController;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import java.util.List;

/**
 * The forum page of an article (category 7): the article, its floors (comments) and, for a grab
 * draw, how many won; the footer writes a new floor.
 */
public class ArticleForumNewActivity extends FrameActivity {
    /**
     * Request code for CommentInputActivity; onActivityResult reloads the list only for results
     * that carry this code.
     */
    static final int REQUEST_COMMENT = 11;

    /** Told of the winners the comment loads bring. */
    public interface ListCallback {
        void setList(List<GrabWinnerMeta> winners);
    }

    Article article;
    ArticleCommentController commentController;
    AudioPlayer audioPlayer;
    TextView winnersText;

    /**
     * Puts the entity string under "entity" and, under "atom", the value ZhiyueBundle.put returns
     * for the atom; onCreateContent gets the atom through ArticleJumper.getArticleAtom.
     */
    public static Intent createIntent(Activity activity, String entity, CardMetaAtom atom) {
        Intent intent = new Intent(activity, ArticleForumNewActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("atom", ZhiyueBundle.getInstance().put(atom));
        return intent;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        CardMetaAtom atom = ArticleJumper.getArticleAtom(getIntent());
        // Returning early leaves article, commentController and audioPlayer null, which is why
        // onActivityResult and onDestroy check the last two.
        if (atom == null || atom.getArticle() == null) {
            notice(R.string.error_article_data);
            finish();
            return;
        }
        article = atom.getArticle();
        setContentView(R.layout.article_forum_activity);
        initHeader(true);
        // An atom title with no content shows an empty header title.
        setHeaderTitle(StringUtils.hasContent(atom.getArticleTitle()) ? atom.getArticleTitle() : "");
        // Because attachToRoot is true, inflate returns footer_container itself, so the write
        // button is looked up in the whole container.
        View footer = getLayoutInflater().inflate(R.layout.article_forum_new_footer, findViewById(R.id.footer_container), true);
        footer.findViewById(R.id.afnf_tv_write).setOnClickListener(v -> writeComment(null, null));

        // The header is inflated without a parent; the article is bound into it before the
        // controller takes it as the list header.
        View header = getLayoutInflater().inflate(R.layout.article_forum_header, null);
        ArticleForumActivity.bindArticle(this, article, header);
        winnersText = header.findViewById(R.id.afh_tv_winners);
        audioPlayer = new AudioPlayer();
        LoadMoreListView listView = findViewById(R.id.list);
        // The reply callback passes the comment id and user name straight to writeComment; the
        // second callback does nothing.
        commentController = new ArticleCommentController(this, listView, header, article.getId(), article.getCreator(),
                (commentId, userName) -> writeComment(commentId, userName), () -> {
                }, audioPlayer, 0, 1, "", getString(R.string.forum_no_more_comment), null, true, true, article.getItemId(), null,
                article.getCmtAble());
        commentController.setListListener(this::showWinners);
    }

    void showWinners(List<GrabWinnerMeta> winners) {
        if (winners == null || winners.isEmpty()) {
            winnersText.setVisibility(View.GONE);
        } else {
            // For three winners, this shows "中奖名单：3人"; a null or empty list hides the line.
            winnersText.setText("中奖名单：" + winners.size() + "人");
            winnersText.setVisibility(View.VISIBLE);
        }
    }

    void writeComment(String replyCommentId, String replyUserName) {
        // Only a cmtAble of 0 blocks writing, with a toast; any other value opens the input.
        if (article.getCmtAble() == 0) {
            ToastUtils.showToast(this, "本帖暂不支持评论");
            return;
        }
        // The footer passes null, so a new floor is sent with reply id "0". When the article has
        // no creator, a null user id is sent.
        CommentInputActivity.start(this, REQUEST_COMMENT, article.getId(), article.getItemId(),
                article.getCreator() != null ? article.getCreator().getUserId() : null, replyCommentId == null ? "0" : replyCommentId,
                replyUserName, null, false, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // commentController is null when onCreateContent finished early, so the reload is skipped.
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK && commentController != null) {
            commentController.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.recycle();
        }
    }
}
