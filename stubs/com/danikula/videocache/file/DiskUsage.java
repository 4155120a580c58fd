// Stand-in for AndroidVideoCache (DiskUsage): told each time a cache file is used, so the cache can be trimmed.
package com.danikula.videocache.file;

import java.io.File;

public interface DiskUsage {
    void touch(File file);
}
