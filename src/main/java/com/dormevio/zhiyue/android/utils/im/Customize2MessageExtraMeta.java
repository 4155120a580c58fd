/*
 * Holds the four string fields of that extra JSON behind plain getters and setters, with no checks
 * or defaults, so each field stays null until it is set. Implementing Serializable lets the whole
 * object be passed in a Bundle or Intent extra.
 */
package com.dormevio.zhiyue.android.utils.im;

import java.io.Serializable;

/**
 * The extra JSON of a Customize2 message: a text and a link with its own text.
 */
public class Customize2MessageExtraMeta implements Serializable {
    /**
     * Stored exactly as given; nothing in this class interprets its value.
     */
    private String type;
    private String word;
    private String linkword;
    private String linkurl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getLinkword() {
        return linkword;
    }

    public void setLinkword(String linkword) {
        this.linkword = linkword;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
