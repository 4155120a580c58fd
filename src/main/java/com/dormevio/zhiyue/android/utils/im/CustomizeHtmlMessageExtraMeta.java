package com.dormevio.zhiyue.android.utils.im;

import java.io.Serializable;

/**
 * The extra JSON of an HTML message: the page (html or url), its size in dp, and a text.
 */
public class CustomizeHtmlMessageExtraMeta implements Serializable {
    private String html;
    private int width;
    private int height;
    private String url;
    private String text;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
