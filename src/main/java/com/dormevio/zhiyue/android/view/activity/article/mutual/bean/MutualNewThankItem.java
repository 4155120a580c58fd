/*
 * Holds the data of a single thank, filled through setters and read through getters with no
 * checks. It is Serializable together with its VoUserMe and ArticleBvo references.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.bean;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import java.io.Serializable;

/**
 * One thank: who thanked, for which article, when and with what words.
 */
public class MutualNewThankItem implements Serializable {

    VoUserMe user;
    ArticleBvo article;
    String desc;
    /**
     * createTime is a raw long, and this class fixes no unit for it. It reads 0 when it was never
     * set.
     */
    long createTime;

    public VoUserMe getUser() {
        return user;
    }

    public void setUser(VoUserMe user) {
        this.user = user;
    }

    public ArticleBvo getArticle() {
        return article;
    }

    public void setArticle(ArticleBvo article) {
        this.article = article;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
