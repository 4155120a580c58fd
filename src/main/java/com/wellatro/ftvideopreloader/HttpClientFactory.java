package com.wellatro.ftvideopreloader;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import b.f.a.a_2;
import b.f.b.k;
import d.ai;

import java.util.concurrent.TimeUnit;

@NBSInstrumented
final class HttpClientFactory extends k implements a_2 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    /**
     * Each Downloader gets its own client. Both timeouts set here are 10 seconds and do not come
     * from PreloaderConfig.
     */
    public final ai createHttpClient() {
        long readTimeout = 10L;
        long writeTimeout = 10L;
        ai.a_2 builder = (new ai.a_2()).f(readTimeout, TimeUnit.SECONDS).g(writeTimeout, TimeUnit.SECONDS);
        return !(builder instanceof ai.a_2) ? builder.bkA() : NBSOkHttp3Instrumentation.builderInit((ai.a_2) builder);
    }

    HttpClientFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createHttpClient();
    }
}
