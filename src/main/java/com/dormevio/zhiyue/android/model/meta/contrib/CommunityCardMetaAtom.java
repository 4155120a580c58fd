/*
 * Builds a community card from a CardMetaAtom's article data. The build method copies the article
 * id, item id and title into id, itemId and name. Comments are filled later through setComments.
 * Stat stays null after build, because no method here assigns it; its count can only be written
 * through Stat.setCommentCount on an instance obtained elsewhere.
 */
package com.dormevio.zhiyue.android.model.meta.contrib;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;

import java.io.Serializable;
import java.util.List;

public class CommunityCardMetaAtom implements Serializable {
    private String id;
    private Stat stat;
    private List<ArticleComment> comments;
    private String itemId;
    private String name;

    public String getId() {
        return id;
    }

    public Stat getStat() {
        return stat;
    }

    public void setComments(List<ArticleComment> comments) {
        this.comments = comments;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    /**
     * Creates a fresh card on each call and copies only three article fields, leaving stat and
     * comments null.
     */
    public static CommunityCardMetaAtom build(CardMetaAtom atom) {
        CommunityCardMetaAtom card = new CommunityCardMetaAtom();
        card.id = atom.getArticleId();
        card.itemId = atom.getArticleItemId();
        card.name = atom.getArticleTitle();
        return card;
    }

    /**
     * Holds a comment count that can only be written through setCommentCount; it has no getter.
     */
    public static class Stat implements Serializable {
        private int commentCount;

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
