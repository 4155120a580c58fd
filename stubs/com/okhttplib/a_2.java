// Stand-in for the okhttplib OkHttp 3 wrapper (HttpInfo, also written HttpRequestBuilder): one request and its result.
package com.okhttplib;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {

    final String url;
    final Map<String, String> params;
    final boolean post;

    boolean successful;
    int netCode;
    String body;
    String message;
    Object data;

    a_2(a_3 builder) {
        this.url = builder.url;
        this.params = builder.params;
        this.post = builder.post;
    }

    /** A request sent as a POST form. */
    public static a_3 baV() {
        return new a_3(true);
    }

    /** A request sent as a POST form when post is true, else as a GET with the params in the query. */
    public static a_3 fQ(boolean post) {
        return new a_3(post);
    }

    /** Like fQ(post); the second flag has no effect in this stand-in. */
    public static a_3 y(boolean post, boolean flag) {
        return new a_3(post);
    }

    /** True when the server answered with a 2xx status and the body was parsed. */
    public boolean isSuccessful() {
        return successful;
    }

    /** The body parsed as the callback asked (bean, list or map), or the body text. */
    public Object getData() {
        return data;
    }

    /** The body text. */
    public String baW() {
        return body;
    }

    /** The HTTP status, or 0 when no answer came. */
    public int baY() {
        return netCode;
    }

    /** What went wrong, or the body text when nothing did. */
    public String baZ() {
        return message;
    }

    public static class a_3 {

        String url;
        final Map<String, String> params = new LinkedHashMap<>();
        final boolean post;

        a_3(boolean post) {
            this.post = post;
        }

        public a_3 wL(String url) {
            this.url = url;
            return this;
        }

        public a_3 dr(String key, String value) {
            params.put(key, value);
            return this;
        }

        public a_3 r(Map<String, String> map) {
            if (map != null) {
                params.putAll(map);
            }
            return this;
        }

        public a_2 bbb() {
            return new a_2(this);
        }
    }
}
