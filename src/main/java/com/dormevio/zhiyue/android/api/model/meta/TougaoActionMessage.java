/*
 * Extends ActionMessage and adds a static nested Data type carrying one read-only articleId
 * string.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class TougaoActionMessage extends ActionMessage {
    public static class Data implements Serializable {
        private String articleId;

        public String getArticleId() {
            return articleId;
        }
    }
}
