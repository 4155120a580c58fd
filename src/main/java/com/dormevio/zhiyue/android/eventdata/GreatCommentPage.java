/*
 * Wraps one page string, read back through getGreatCommentPage.
 */
package com.dormevio.zhiyue.android.eventdata;

public class GreatCommentPage {
    String greatCommentPage;

    public GreatCommentPage(String page) {
        greatCommentPage = page;
    }

    public String getGreatCommentPage() {
        return greatCommentPage;
    }
}
