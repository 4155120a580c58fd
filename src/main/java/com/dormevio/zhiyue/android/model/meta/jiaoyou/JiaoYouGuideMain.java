/*
 * Wraps a list of JiaoyouItemsBean under data and exposes it read-only.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;
import java.util.List;

public class JiaoYouGuideMain implements Serializable {
    private List<JiaoyouItemsBean> data;

    public List<JiaoyouItemsBean> getData() {
        return data;
    }
}
