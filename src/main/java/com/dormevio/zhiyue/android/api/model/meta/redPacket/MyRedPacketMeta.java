/*
 * Read-only serializable response envelope made of an int code, a message and a nested Data block.
 * Data carries a balance string, a list of string maps and two text fields. No setters exist, so
 * all fields keep their defaults until filled from outside.
 */
package com.dormevio.zhiyue.android.api.model.meta.redPacket;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MyRedPacketMeta implements Serializable {
    private int code;
    private Data data;
    private String message;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each element of items is its own map, so one response can carry several entries. The list,
     * or any map in it, is null when absent. coin is held as a string, so any arithmetic on it
     * needs parsing first.
     */
    public static class Data implements Serializable {
        // promotion balance
        private String coin;
        // entry title -> page url
        private List<Map<String, String>> items;
        private String followText;
        private String agreeText;

        public String getCoin() {
            return coin;
        }

        public List<Map<String, String>> getItems() {
            return items;
        }

        public String getFollowText() {
            return followText;
        }

        public String getAgreeText() {
            return agreeText;
        }
    }
}
