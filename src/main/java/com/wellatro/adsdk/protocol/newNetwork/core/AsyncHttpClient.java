/*
 * Turns a RequestBase, or a raw url and body, into an OkHttp request whose url goes through
 * NetworkUtil.resolveUrl, then enqueues it on one shared client. The answer comes back on OkHttp's
 * background threads: transport errors and non-2xx statuses go to sendFailure, and a successful
 * body goes to sendResponse as a string. Connect and read each time out after 10 seconds.
 */
package com.wellatro.adsdk.protocol.newNetwork.core;

import com.wellatro.adsdk.protocol.newNetwork.business.request.RequestBase;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the SDK's requests off the main thread and hands the answer to a response handler. A
 * status other than 2xx is a failure.
 */
public class AsyncHttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One static client shares its connection pool and dispatcher among all instances, so creating
     * an AsyncHttpClient per request costs little.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public void get(RequestBase api, BaseResponseHandler handler) {
        Request.Builder builder = new Request.Builder().url(NetworkUtil.resolveUrl(api.getURI())).get();
        addHeaders(builder, api.getHeaders());
        send(builder.build(), handler);
    }

    public void post(RequestBase api, BaseResponseHandler handler) {
        Request.Builder builder = new Request.Builder().url(NetworkUtil.resolveUrl(api.getURI()))
                .post(RequestBody.create(JSON, api.getBody()));
        addHeaders(builder, api.getHeaders());
        send(builder.build(), handler);
    }

    /**
     * This form sends no extra headers, unlike the RequestBase forms.
     */
    public void post(String url, String body, BaseResponseHandler handler) {
        Request request = new Request.Builder().url(NetworkUtil.resolveUrl(url))
                .post(RequestBody.create(JSON, body))
                .build();
        send(request, handler);
    }

    private void addHeaders(Request.Builder builder, Map<String, String> headers) {
        // header() replaces any earlier value of the same name. getHeaders() must not return null,
        // or the loop throws before anything is sent.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
    }

    private void send(Request request, final BaseResponseHandler handler) {
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and timeouts arrive here without a response, so there is
                // nothing to close.
                handler.sendFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A 404, for example, becomes ApiException(404, "http 404") and its body is
                    // never read.
                    if (!response.isSuccessful()) {
                        handler.sendFailure(new ApiException(response.code(), "http " + response.code()));
                        return;
                    }
                    String body;
                    try {
                        // The whole body is read into memory; a missing body is handed on as an
                        // empty string.
                        body = response.body() != null ? response.body().string() : "";
                    } catch (IOException e) {
                        handler.sendFailure(e);
                        return;
                    }
                    handler.sendResponse(body);
                } finally {
                    // Runs on every path, including both early returns and an exception thrown by
                    // the handler, so the connection is always released.
                    response.close();
                }
            }
        });
    }
}
