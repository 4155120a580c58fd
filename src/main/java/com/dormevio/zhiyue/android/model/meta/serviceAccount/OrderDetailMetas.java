/*
 * Wraps a list of OrderDetailMeta entries with a GotoArticleExtra page object; both getters return
 * the stored references, and either is null until loaded data fills it.
 */
package com.dormevio.zhiyue.android.model.meta.serviceAccount;

import com.dormevio.zhiyue.android.api.model.meta.GotoArticleExtra;

import java.io.Serializable;
import java.util.List;

public class OrderDetailMetas implements Serializable {
    private List<OrderDetailMeta> data;
    private GotoArticleExtra page;

    public List<OrderDetailMeta> getData() {
        return data;
    }

    public GotoArticleExtra getPage() {
        return page;
    }
}
