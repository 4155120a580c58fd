/*
 * Carries one read-only string, article.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class VoCss implements Serializable {
    private String article;

    public String getArticle() {
        return article;
    }
}
