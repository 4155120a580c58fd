/*
 * Pairs a read-only id with an icon string; neither has a setter.
 */
package com.dormevio.zhiyue.android.model.meta.chatting;

import java.io.Serializable;

public class Sticker implements Serializable {
    private String icon;
    private String id;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }
}
