/*
 * Builds the OkHttpClient that Downloader uses, with 10-second read and write timeouts. Because
 * builder is always an OkHttpClient.Builder, the instanceof test never takes the plain build()
 * branch, and the client always comes from NBSOkHttp3Instrumentation.builderInit.
 */
package com.wellatro.ftvideopreloader;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

@NBSInstrumented
final class HttpClientFactory extends Lambda implements Function0 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public final OkHttpClient createHttpClient() {
        long readTimeout = 10L;
        long writeTimeout = 10L;
        OkHttpClient.Builder builder = (new OkHttpClient.Builder()).readTimeout(readTimeout, TimeUnit.SECONDS).writeTimeout(writeTimeout, TimeUnit.SECONDS);
        return !(builder instanceof OkHttpClient.Builder) ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder);
    }

    HttpClientFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createHttpClient();
    }
}
