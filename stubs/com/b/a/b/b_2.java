// Stand-in for AndroidVideoCache (HeaderInjector): extra request headers for a source URL.
package com.b.a.b;

import java.util.Map;

public interface b_2 {
    Map<String, String> addHeaders(String url);
}
