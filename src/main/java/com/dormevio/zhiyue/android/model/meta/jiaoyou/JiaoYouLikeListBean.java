/*
 * Wraps one JiaoYouLikeListDataBean under data and exposes it read-only.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;

public class JiaoYouLikeListBean implements Serializable {
    private JiaoYouLikeListDataBean data;

    public JiaoYouLikeListDataBean getData() {
        return data;
    }
}
