/*
 * Wraps a DataBean that holds a list of LocalServiceResultBean entries and an int next marker, so
 * callers reach entries through getData().getArticles().
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class ServiceList implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested class; next is an int here, unlike the string markers in other page types, so
     * it reads as 0 when absent.
     */
    public static class DataBean implements Serializable {
        private List<LocalServiceResultBean> articles;
        private int next;

        public List<LocalServiceResultBean> getArticles() {
            return articles;
        }

        public int getNext() {
            return next;
        }
    }
}
