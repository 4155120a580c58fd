// Stand-in for AndroidVideoCache (EmptyHeadersInjector): adds no headers.
package com.b.a.b;

import java.util.HashMap;
import java.util.Map;

public class a_2 implements b_2 {

    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
