package com.dormevio.zhiyue.android.model.transform;

/**
 * Makes an article's abstract: its text, cut at the given length with "..." appended.
 */
public class ArticleAbstractTransform {

    final int size;
    final HtmlParserImpl parser;

    public ArticleAbstractTransform(int size, HtmlParserImpl parser) {
        this.size = size;
        this.parser = parser;
    }

    public String transform(String html) {
        String text = parser.toText(html);
        if (text == null || size <= 0 || text.length() <= size) {
            return text;
        }
        return text.substring(0, size) + "...";
    }
}
