/*
 * Pairs one ProviderMeta with an int code; getData returns null and getCode returns 0 until loaded
 * data fills them.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;

public class ProviderRespMeta implements Serializable {
    private ProviderMeta data;
    private int code;

    public ProviderMeta getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
