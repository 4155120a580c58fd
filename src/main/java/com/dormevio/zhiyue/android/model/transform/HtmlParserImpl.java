package com.dormevio.zhiyue.android.model.transform;

import android.text.Html;

/**
 * Turns article HTML into plain text; getSize is the length of the abstract shown in feeds.
 */
public class HtmlParserImpl {

    final int size;

    public HtmlParserImpl(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    /** The text of the HTML, without tags and with whitespace runs as one space. */
    public String toText(String html) {
        if (html == null) {
            return null;
        }
        return Html.fromHtml(html).toString().replaceAll("\\s+", " ").trim();
    }
}
