// Stand-in for AndroidVideoCache (SourceInfoStorage): remembers the length of each source.
package com.b.a.c;

public interface c_2 {
    Long getLength(String url);

    void putLength(String url, long length);
}
