/*
 * Wraps a page of VoRedPackageItem entries with a string next marker inside a nested Data, plus a
 * message and an int result. Callers reach items through getData().getItems(), and data may be
 * null.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class VoRedPackage implements Serializable {
    private Data data;
    private String message;
    private int result;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    /**
     * Static nested type, so it can be built and serialized on its own.
     */
    public static class Data implements Serializable {
        private String next;
        private List<VoRedPackageItem> items;

        public String getNext() {
            return next;
        }

        public List<VoRedPackageItem> getItems() {
            return items;
        }
    }
}
