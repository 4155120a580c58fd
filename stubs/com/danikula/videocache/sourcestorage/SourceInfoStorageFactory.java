// Stand-in for AndroidVideoCache (SourceInfoStorageFactory): makes the source info storage, kept in memory.
package com.danikula.videocache.sourcestorage;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class SourceInfoStorageFactory {

    public static SourceInfoStorage newSourceInfoStorage(Context context) {
        // Ignores the context and keeps lengths in memory only, unlike the library's SQLite
        // database storage.
        final ConcurrentHashMap<String, Long> lengths = new ConcurrentHashMap<>();
        return new SourceInfoStorage() {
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
