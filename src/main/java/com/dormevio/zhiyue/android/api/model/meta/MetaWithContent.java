package com.dormevio.zhiyue.android.api.model.meta;

/**
 * A parsed meta together with the response text it was parsed from, so the text can be cached.
 */
public class MetaWithContent<T> {
    private T meta;
    private String content;

    public MetaWithContent(T meta, String content) {
        this.meta = meta;
        this.content = content;
    }

    public T getMeta() {
        return meta;
    }

    public String getContent() {
        return content;
    }
}
