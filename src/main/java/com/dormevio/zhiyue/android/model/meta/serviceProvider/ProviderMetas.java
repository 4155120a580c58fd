/*
 * Wraps a list of ProviderMeta entries with a GotoArticleExtra page object; getData returns the
 * stored list, so sorting or filtering it in place changes this object.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import com.dormevio.zhiyue.android.api.model.meta.GotoArticleExtra;

import java.io.Serializable;
import java.util.List;

public class ProviderMetas implements Serializable {
    private List<ProviderMeta> data;
    private GotoArticleExtra page;

    public List<ProviderMeta> getData() {
        return data;
    }

    public GotoArticleExtra getPage() {
        return page;
    }
}
