/*
 * Serializable wrapper around one string field, readable only through its single getter.
 */
package com.dormevio.zhiyue.android.api.model.meta.dating;

import java.io.Serializable;

public class UserSelfHtmlBvo implements Serializable {
    /** The user's self-introduction page. */
    private String html;

    public String getHtml() {
        return html;
    }
}
