// Stand-in for the okhttplib OkHttp 3 wrapper (OkHttpUtil): sends HttpInfo requests through okhttp3, answers on the main thread.
package com.okhttplib;

import android.os.Handler;
import android.os.Looper;

import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtil {

    /**
     * Every request in this stub uses connect, read and write timeouts fixed at 30 seconds, and
     * the stub has no init step. The okhttplib library lets the app set these timeouts when it
     * initialises OkHttpUtil.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Object tag;

    private OkHttpUtil(Object tag) {
        this.tag = tag;
    }

    /** A client whose requests carry the given tag. */
    public static OkHttpUtil getDefault(Object tag) {
        return new OkHttpUtil(tag);
    }

    /** Sends the request in the background and hands the result to the callback on the main thread. */
    public void doAsync(final HttpInfo info, final CallbackOk callback) {
        Request request;
        try {
            request = buildRequest(info);
        } catch (IllegalArgumentException | NullPointerException e) {
            info.message = "bad url: " + info.url;
            deliver(info, callback);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                info.message = e.toString();
                deliver(info, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    info.netCode = response.code();
                    info.body = response.body() != null ? response.body().string() : null;
                    if (response.isSuccessful()) {
                        info.message = info.body;
                        info.successful = true;
                        if (callback != null) {
                            info.data = callback.parseBody(info.body);
                        }
                    } else {
                        info.message = "HTTP " + info.netCode;
                    }
                } catch (RuntimeException e) {
                    info.successful = false;
                    info.message = e.toString();
                } finally {
                    response.close();
                }
                deliver(info, callback);
            }
        });
    }

    private Request buildRequest(HttpInfo info) {
        Request.Builder builder = new Request.Builder().tag(tag);
        if (info.post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : info.params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            builder.url(info.url).post(form.build());
        } else {
            HttpUrl.Builder url = HttpUrl.get(info.url).newBuilder();
            for (Map.Entry<String, String> e : info.params.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(url.build()).get();
        }
        return builder.build();
    }

    private static void deliver(final HttpInfo info, final CallbackOk callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onResponse(info);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
