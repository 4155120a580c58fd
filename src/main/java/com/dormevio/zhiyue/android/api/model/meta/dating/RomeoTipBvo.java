/*
 * Serializable holder for three text values (a bottom link, bottom text and a button label), each
 * stored and returned as given with no checks; unset values read as null.
 */
package com.dormevio.zhiyue.android.api.model.meta.dating;

import java.io.Serializable;

public class RomeoTipBvo implements Serializable {
    String bottomLink;
    String bottomText;
    String button;

    public String getBottomLink() {
        return bottomLink;
    }

    public void setBottomLink(String bottomLink) {
        this.bottomLink = bottomLink;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }
}
