package com.dormevio.zhiyue.android.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects that can't go into an Intent to the next screen: put() gives a key, peek() reads
 * the object by that key.
 */
public class ZhiyueBundle {

    private static ZhiyueBundle instance;

    private final Map<Long, Object> objects = new HashMap<Long, Object>();
    private long lastKey;

    public static synchronized ZhiyueBundle getInstance() {
        if (instance == null) {
            instance = new ZhiyueBundle();
        }
        return instance;
    }

    public synchronized long put(Object object) {
        long key = System.currentTimeMillis();
        if (key <= lastKey) {
            key = lastKey + 1;
        }
        lastKey = key;
        objects.put(key, object);
        return key;
    }

    public synchronized Object peek(long key) {
        return objects.get(key);
    }
}
