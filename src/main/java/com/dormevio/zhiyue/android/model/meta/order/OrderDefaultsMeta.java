package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps a String-to-String map given at construction; the no-arg constructor leaves it null, and
 * no getter exposes it.
 */
public class OrderDefaultsMeta implements Serializable {
    private Map<String, String> defaults;

    public OrderDefaultsMeta() {
    }

    /**
     * Stores the map reference as passed, so later changes to that map show through here.
     */
    public OrderDefaultsMeta(Map<String, String> defaults) {
        this.defaults = defaults;
    }
}
