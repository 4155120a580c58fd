// Stand-in for SafeWebViewBridge (InjectedChromeClient): injects a JS object whose calls reach the public static methods of a Java class through prompt().
package cn.pedant.SafeWebViewBridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds a script from the names of the injected class's public static methods whose first
 * parameter is a WebView. Each script function sends the method name and its JSON arguments
 * through prompt(). onJsPrompt takes only messages with the injected name as prefix and runs the
 * matching method by reflection. It answers {code, result} as JSON, 200 on success and 500
 * otherwise, and the script throws on any other code. The script is loaded once progress passes 25
 * and is rearmed whenever progress falls back to 25 or below.
 */
public class InjectedChromeClient extends WebChromeClient {

    private final String injectedName;
    private final Class injectedClass;
    private final String preloadJs;
    private boolean injected;

    /** The page gets window[injectedName].method(args...) for each public static method(WebView, args...) of injectedClass. */
    public InjectedChromeClient(String injectedName, Class injectedClass) {
        this.injectedName = injectedName;
        this.injectedClass = injectedClass;
        Set<String> names = new LinkedHashSet<>();
        for (Method method : injectedClass.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && types.length > 0 && types[0] == WebView.class) {
                names.add(method.getName());
            }
        }
        StringBuilder js = new StringBuilder();
        js.append("(function(){if(window['").append(injectedName).append("'])return;var o={};");
        for (String name : names) {
            js.append("o['").append(name).append("']=function(){var r=JSON.parse(prompt('")
                    .append(injectedName).append(":'+JSON.stringify({method:'").append(name)
                    .append("',args:Array.prototype.slice.call(arguments)})));if(r.code!=200)throw r.result;return r.result;};");
        }
        js.append("window['").append(injectedName).append("']=o;})()");
        preloadJs = js.toString();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress <= 25) {
            injected = false;
        } else if (!injected) {
            view.loadUrl("javascript:" + preloadJs);
            injected = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String prefix = injectedName + ":";
        if (message == null || !message.startsWith(prefix)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        result.confirm(call(view, message.substring(prefix.length())));
        return true;
    }

    /** Runs one call from the page and answers {code, result}. */
    private String call(WebView view, String json) {
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(json);
            String name = request.getString("method");
            JSONArray args = request.optJSONArray("args");
            int count = args == null ? 0 : args.length();
            for (Method method : injectedClass.getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())
                        || types.length != count + 1 || types[0] != WebView.class) {
                    continue;
                }
                Object[] values = new Object[count + 1];
                values[0] = view;
                for (int i = 0; i < count; i++) {
                    values[i + 1] = convert(args.get(i), types[i + 1]);
                }
                Object value = method.invoke(null, values);
                answer.put("code", 200);
                answer.put("result", value == null ? JSONObject.NULL : value);
                return answer.toString();
            }
            answer.put("code", 500);
            answer.put("result", "method " + name + " not found");
        } catch (Exception e) {
            try {
                answer.put("code", 500);
                answer.put("result", String.valueOf(e));
            } catch (JSONException ignored) {
                // a fixed key and a string value
            }
        }
        return answer.toString();
    }

    private static Object convert(Object arg, Class<?> type) {
        if (arg == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return String.valueOf(arg);
        }
        if (type == int.class || type == Integer.class) {
            return ((Number) arg).intValue();
        }
        if (type == long.class || type == Long.class) {
            return ((Number) arg).longValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) arg).doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return ((Number) arg).floatValue();
        }
        return arg;
    }
}
