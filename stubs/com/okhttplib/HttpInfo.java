// Stand-in for the okhttplib OkHttp 3 wrapper (HttpInfo): one request and its result.
package com.okhttplib;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpInfo {

    final String url;
    final Map<String, String> params;
    final boolean post;

    boolean successful;
    int netCode;
    String body;
    String message;
    Object data;

    HttpInfo(Builder builder) {
        this.url = builder.url;
        this.params = builder.params;
        this.post = builder.post;
    }

    /** A request sent as a POST form. */
    public static Builder Builder() {
        return new Builder(true);
    }

    /** A request sent as a POST form when post is true, else as a GET with the params in the query. */
    public static Builder Builder(boolean post) {
        return new Builder(post);
    }

    /** Like Builder(post); the second flag has no effect in this stand-in. */
    public static Builder Builder(boolean post, boolean flag) {
        return new Builder(post);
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
    public String getBody() {
        return body;
    }

    /** The HTTP status, or 0 when no answer came. */
    public int getNetCode() {
        return netCode;
    }

    /** What went wrong, or the body text when nothing did. */
    public String getRetDetail() {
        return message;
    }

    public static class Builder {

        String url;
        final Map<String, String> params = new LinkedHashMap<>();
        final boolean post;

        Builder(boolean post) {
            this.post = post;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder addParams(Map<String, String> map) {
            if (map != null) {
                params.putAll(map);
            }
            return this;
        }

        public HttpInfo build() {
            return new HttpInfo(this);
        }
    }
}
