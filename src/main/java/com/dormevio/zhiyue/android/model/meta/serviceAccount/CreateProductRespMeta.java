/*
 * Holds an int code and a Data block carrying an int rivals_num; until something fills them, both
 * ints read 0 and getData returns null.
 */
package com.dormevio.zhiyue.android.model.meta.serviceAccount;

import java.io.Serializable;

public class CreateProductRespMeta implements Serializable {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int rivals_num;

        public int getRivals_num() {
            return rivals_num;
        }
    }
}
