// Stand-in for the okhttplib OkHttp 3 wrapper (CallbackOk, its callback): parses the body and receives the result.
package com.okhttplib.callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.okhttplib.HttpInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class CallbackOk<T> {

    private static final Gson GSON = new Gson();

    /** Called on the main thread with the finished request. */
    public void onResponse(HttpInfo info) throws IOException {
    }

    /** The class the body (or each element of it) is parsed into; null keeps the body text. */
    public Class<T> parserResultBean() {
        return null;
    }

    /** List.class or Map.class when the body is a list or a map of parserResultBean(). */
    public Class parserResultListOrMap() {
        return null;
    }

    /** Parses the body into what getData() hands back; called by OkHttpUtil. */
    public Object parseBody(String body) {
        Class<T> bean = parserResultBean();
        if (bean == null || body == null) {
            return body;
        }
        Class container = parserResultListOrMap();
        Type type;
        if (container != null && List.class.isAssignableFrom(container)) {
            type = TypeToken.getParameterized(List.class, bean).getType();
        } else if (container != null && Map.class.isAssignableFrom(container)) {
            type = TypeToken.getParameterized(Map.class, String.class, bean).getType();
        } else if (bean == String.class) {
            return body;
        } else {
            type = bean;
        }
        return GSON.fromJson(body, type);
    }
}
