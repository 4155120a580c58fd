// Stand-in for AndroidVideoCache (HeaderInjector): extra request headers for a source URL.
package com.danikula.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
