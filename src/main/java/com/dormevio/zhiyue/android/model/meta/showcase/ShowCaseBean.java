/*
 * Holds an int code, a message and a Data block with a list of ShowCase items and an int next
 * value.
 */
package com.dormevio.zhiyue.android.model.meta.showcase;

import com.dormevio.zhiyue.android.api.model.meta.ShowCase;

import java.io.Serializable;
import java.util.List;

public class ShowCaseBean implements Serializable {
    private Data data;
    private int code;
    private String message;

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class Data implements Serializable {
        private List<ShowCase> items;
        /**
         * next is an int here, unlike the String next in SelectAppMeta and SpItemList, so it reads
         * 0 when never filled.
         */
        private int next;

        public List<ShowCase> getItems() {
            return items;
        }

        public int getNext() {
            return next;
        }
    }
}
