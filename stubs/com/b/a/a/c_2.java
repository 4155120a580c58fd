// Stand-in for AndroidVideoCache (FileNameGenerator): names the cache file of a source URL.
package com.b.a.a;

public interface c_2 {
    String generate(String url);
}
