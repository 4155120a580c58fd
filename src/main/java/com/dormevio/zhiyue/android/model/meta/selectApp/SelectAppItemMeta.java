/*
 * Describes one selectable app entry with id, city, name and spelling fields; everything is
 * read-only except firstLetter.
 */
package com.dormevio.zhiyue.android.model.meta.selectApp;

import java.io.Serializable;

public class SelectAppItemMeta implements Serializable {
    private String appId;
    private String firstSpell;
    private String cityName;
    private String firstLetter;
    private String name;
    private String pinyin;

    public String getAppId() {
        return appId;
    }

    public String getFirstSpell() {
        return firstSpell;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    /**
     * The only setter here, so firstLetter can be overwritten after loading while appId, name,
     * pinyin and the rest stay as received.
     */
    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
