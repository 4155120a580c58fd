package com.dormevio.zhiyue.android.utils.im;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;

/**
 * One item of a Customize3 message: a link with its text and picture, shown in the style wanType (1 to 4).
 */
public class Customize3ItemMeta extends LinkBvo {
    public int wanType;

    private String text;
    private String image;
    private String task;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }
}
