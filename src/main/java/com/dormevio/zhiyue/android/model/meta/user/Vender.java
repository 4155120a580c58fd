/*
 * Serializable account record with a read-only string id, plus three string tag constants: weixin,
 * qq and sina.
 */
package com.dormevio.zhiyue.android.model.meta.user;

import java.io.Serializable;

public class Vender implements Serializable {
    public static final String WEIXIN_TAG = "weixin";
    public static final String QQ_TAG = "qq";
    public static final String SINA_WEIBO_TAG = "sina";

    private String id;

    public String getId() {
        return id;
    }
}
