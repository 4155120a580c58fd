/*
 * Record of one article share to an SNS channel. The constructor fills all seven package-private
 * fields and getters expose six of them. Only errCode can be changed afterwards, through its
 * setter.
 */
package com.dormevio.zhiyue.android.utils.share;

/**
 * 文章分享到SNS渠道的记录数据
 */
public class ArticleShareInfo {
    String articleId;
    String target;
    String shareText;
    String type;
    String errCode;
    String articleItemId;
    String subEntry;

    /**
     * Parameter order differs from field order: articleItemId comes second, right after articleId.
     * Callers passing arguments by position must follow this signature, not the field list.
     */
    public ArticleShareInfo(String articleId, String articleItemId, String target, String shareText, String type, String errCode,
                            String subEntry) {
        this.articleId = articleId;
        this.target = target;
        this.shareText = shareText;
        this.type = type;
        this.errCode = errCode;
        this.articleItemId = articleItemId;
        this.subEntry = subEntry;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getTarget() {
        return target;
    }

    public String getShareText() {
        return shareText;
    }

    public String getType() {
        return type;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getSubEntry() {
        return subEntry;
    }
}
