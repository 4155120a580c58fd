package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Past tabloid issues: the Intent EarlyListClickListener builds -> TabloidEarlyListActivity -> a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class TabloidEarlyListActivityTest {

    HttpServer server;
    final List<String> requests = new CopyOnWriteArrayList<>();
    String scheme, host, appApiHost;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery() + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = ("{\"next\":\"-1\",\"items\":[{\"tabloidId\":12,\"issue\":\"20190315\",\"title\":\"Spring\"},"
                    + "{\"tabloidId\":11,\"issue\":\"20190308\",\"title\":\"Rain\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        scheme = ApiUrls.httpsScheme;
        host = ApiUrls.host;
        appApiHost = ApiUrls.appApiHost;
        ApiUrls.httpsScheme = "http://";
        // a failed request (the start's host loading) switches between host and appApiHost: both point here
        ApiUrls.host = "127.0.0.1:" + server.getAddress().getPort();
        ApiUrls.appApiHost = "localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        ApiUrls.httpsScheme = scheme;
        ApiUrls.host = host;
        ApiUrls.appApiHost = appApiHost;
    }

    @Test
    public void showsThePastIssuesAndTheirYear() throws Exception {
        Intent intent = new Intent(ZhiyueApplication.getInstance(), TabloidEarlyListActivity.class);
        TabloidEarlyListActivity screen = Robolectric.buildActivity(TabloidEarlyListActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && screen.historyAdapter.getItemCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.contains("tabloid/list") && request.contains("offset=0"));
        assertEquals(2, screen.historyAdapter.getItemCount());
        assertEquals("2019年", screen.yearView.getText().toString());
        assertEquals("-1", screen.next);
    }
}
