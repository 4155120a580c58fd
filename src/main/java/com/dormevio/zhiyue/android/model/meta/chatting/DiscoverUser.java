/*
 * Holds six read-only strings: a name, an avatar, an address, an area name, a title and content.
 * None has a setter or constructor, so instances are filled from outside the class.
 */
package com.dormevio.zhiyue.android.model.meta.chatting;

import java.io.Serializable;

public class DiscoverUser implements Serializable {
    private String addr;
    private String avatar;
    private String content;
    private String title;
    private String bigcityAreaName;
    private String name;

    public String getAddr() {
        return addr;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getBigcityAreaName() {
        return bigcityAreaName;
    }

    public String getName() {
        return name;
    }
}
