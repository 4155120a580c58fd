package com.dormevio.zhiyue.android.utils.emoticon.meta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One emoticon of the input panel: the text that is inserted into the message (a Unicode emoji).
 */
public class Emoticon {
    /** The panel's emoticons, in panel order. */
    public static final List<Emoticon> ALL = Collections.unmodifiableList(Arrays.asList(
            new Emoticon("\uD83D\uDE00"), new Emoticon("\uD83D\uDE02"), new Emoticon("\uD83D\uDE0A"),
            new Emoticon("\uD83D\uDE0D"), new Emoticon("\uD83D\uDE18"), new Emoticon("\uD83D\uDE1C"),
            new Emoticon("\uD83D\uDE0E"), new Emoticon("\uD83D\uDE22"), new Emoticon("\uD83D\uDE2D"),
            new Emoticon("\uD83D\uDE21"), new Emoticon("\uD83D\uDE31"), new Emoticon("\uD83D\uDE34"),
            new Emoticon("\uD83D\uDC4D"), new Emoticon("\uD83D\uDC4F"), new Emoticon("\uD83D\uDE4F"),
            new Emoticon("\u2764\uFE0F"), new Emoticon("\uD83C\uDF39"), new Emoticon("\uD83C\uDF89")));

    private final String code;

    public Emoticon(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
