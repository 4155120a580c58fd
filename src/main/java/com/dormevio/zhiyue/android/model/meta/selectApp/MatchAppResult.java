/*
 * Holds a result code, a message and a Data payload that pairs one RecommendApp with a list of
 * SelectAppItemMeta entries; with no setters, its fields are filled only by deserialization or
 * reflection.
 */
package com.dormevio.zhiyue.android.model.meta.selectApp;

import java.io.Serializable;
import java.util.List;

public class MatchAppResult implements Serializable {
    private Data data;
    private int result;
    private String message;

    public Data getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class Data implements Serializable {
        private RecommendApp recommendApp;
        private List<SelectAppItemMeta> selectApp;

        public RecommendApp getRecommendApp() {
            return recommendApp;
        }

        public List<SelectAppItemMeta> getSelectApp() {
            return selectApp;
        }
    }
}
