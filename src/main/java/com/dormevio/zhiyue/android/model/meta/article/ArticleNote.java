/*
 * Wraps a single read-only note string, referenced from Article and CardMetaAtom.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;

public class ArticleNote implements Serializable {
    private String noteText;

    public String getNoteText() {
        return noteText;
    }
}
