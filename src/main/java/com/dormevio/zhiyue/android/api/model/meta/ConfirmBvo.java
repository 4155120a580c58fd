/*
 * A confirmation prompt with a type, a title and content, all read-only strings. Nothing here
 * decides when the prompt is shown.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ConfirmBvo implements Serializable {
    private String type;
    private String title;
    private String content;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
