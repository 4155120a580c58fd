/*
 * Label and integer tag for one row of the option dialog. The tag is fixed at construction, while
 * the label can be changed.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

public class OptionItem {
    String name;
    Integer tagId;

    public OptionItem(String name, Integer tagId) {
        this.name = name;
        this.tagId = tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTagId() {
        return tagId;
    }
}
