/*
 * Pairs a numeric build id with a runtime map from string keys to string values. The map is null
 * unless it is filled from outside.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.Map;

public class BuildParam implements Serializable {
    private int id;
    private Map<String,String> runtime;

    public int getId() {
        return id;
    }

    public Map<String,String> getRuntime() {
        return runtime;
    }
}
