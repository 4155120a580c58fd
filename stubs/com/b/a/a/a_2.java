// Stand-in for AndroidVideoCache (DiskUsage): told each time a cache file is used, so the cache can be trimmed.
package com.b.a.a;

import java.io.File;

public interface a_2 {
    void touch(File file);
}
