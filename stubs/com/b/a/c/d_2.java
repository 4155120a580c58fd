// Stand-in for AndroidVideoCache (SourceInfoStorageFactory): makes the source info storage, kept in memory.
package com.b.a.c;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class d_2 {

    public static c_2 cT(Context context) {
        final ConcurrentHashMap<String, Long> lengths = new ConcurrentHashMap<>();
        return new c_2() {
            @Override
            public Long getLength(String url) {
                return lengths.get(url);
            }

            @Override
            public void putLength(String url, long length) {
                lengths.put(url, length);
            }
        };
    }
}
