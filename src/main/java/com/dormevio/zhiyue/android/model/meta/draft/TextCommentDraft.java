/*
 * Comment draft carrying the article id, item id, comment id, anonymity flag and area id. The
 * constructor sets all of these except areaId, which comes later through setAreaId.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

/**
 * A text comment on an article, or a reply to one of its comments.
 */
public class TextCommentDraft extends CommentDraft {
    private String articleId;
    private String articleItemId;
    private String commentId;
    private boolean anonymous;
    private String areaId;

    public TextCommentDraft() {
    }

    public TextCommentDraft(long post_time, String articleId, String articleItemId, String commentId,
                            String postText, boolean anonymous, int state) {
        // Passes time, text and state up through CommentDraft to Draft.
        super(post_time, postText, state);
        this.articleId = articleId;
        this.articleItemId = articleItemId;
        this.commentId = commentId;
        this.anonymous = anonymous;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCommentId() {
        return commentId;
    }
}
