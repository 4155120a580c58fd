// Stand-in for AndroidVideoCache (SourceInfoStorage): remembers the length of each source.
package com.danikula.videocache.sourcestorage;

public interface SourceInfoStorage {
    Long getLength(String url);

    void putLength(String url, long length);
}
