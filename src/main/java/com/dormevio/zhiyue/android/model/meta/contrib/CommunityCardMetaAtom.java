package com.dormevio.zhiyue.android.model.meta.contrib;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;

import java.io.Serializable;
import java.util.List;

public class CommunityCardMetaAtom implements Serializable {
    private String id;
    private Stat stat;
    private List<ArticleComment> comments;

    public String getId() {
        return id;
    }

    public Stat getStat() {
        return stat;
    }

    public void setComments(List<ArticleComment> comments) {
        this.comments = comments;
    }

    public static class Stat implements Serializable {
        private int commentCount;

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
