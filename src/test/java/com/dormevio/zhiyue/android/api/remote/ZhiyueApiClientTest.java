/*
 * Each test gets its own HttpServer on a free loopback port, with ApiUrls' scheme and hosts and
 * the settings' hosts pointed at it, and ApiUrls restored afterwards. Requests are recorded as
 * method, path and body, so a test can check both what was sent and what the client made of the
 * answer. The tests cover a form POST, the host switch on a connection failure, a body-less DELETE
 * and a parameter helper.
 */
package com.dormevio.zhiyue.android.api.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The request path ZhiyueApiClient -> utils/http/ApiClient -> ApiHttpClient -> MetaParser, against a
 * server on 127.0.0.1 that ApiUrls.host is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZhiyueApplication.class)
public class ZhiyueApiClientTest {

    HttpServer server;
    final List<String> requests = new CopyOnWriteArrayList<>();
    String scheme, host, appApiHost;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 means its default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only this path is served; other paths get HttpServer's 404.
        server.createContext("/api/user/inform", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads the whole body, since the request's fields arrive in it.
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + "\n"
                    + body.toString("UTF-8"));
            byte[] answer = "{\"code\":0,\"message\":\"done\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        // ApiUrls' fields are static and outlive the test, so they are saved here and restored in
        // stopServer.
        scheme = ApiUrls.httpsScheme;
        host = ApiUrls.host;
        appApiHost = ApiUrls.appApiHost;
        ApiUrls.httpsScheme = "http://";
        // a failed request (the start-up's host lookup) switches ApiUrls.host between appApiHost and the
        // preferences' host: all of them point here
        String local = "127.0.0.1:" + server.getAddress().getPort();
        ZhiyueApplication.getInstance().getUserSettings().setHost(local);
        ZhiyueApplication.getInstance().getUserSettings().setBackupHost(local);
        ApiUrls.host = ApiUrls.appApiHost = local;
    }

    @After
    public void stopServer() {
        server.stop(0);
        ApiUrls.httpsScheme = scheme;
        ApiUrls.host = host;
        ApiUrls.appApiHost = appApiHost;
    }

    @Test
    public void informPostsItsFieldsAndParsesTheAnswer() throws Exception {
        ZhiyueApiClient client = ZhiyueApplication.getInstance().getZhiyueApiClient();

        ActionMessage message = client.infoComment("c9", 2, "spam");

        assertEquals(0, message.getCode());
        assertEquals("done", message.getMessage());
        // Exactly one request means the client did not retry.
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("POST /api/user/inform\n"));
        // The three arguments arrive as the form fields id, type and remark.
        assertTrue(request, request.contains("id=c9") && request.contains("type=2") && request.contains("remark=spam"));
    }

    @Test
    public void aFailedRequestThrowsAndSwitchesToTheAppApiHost() throws Exception {
        ZhiyueApiClient client = ZhiyueApplication.getInstance().getZhiyueApiClient();
        // Binding and then closing leaves a port with nothing listening, so the connection is
        // refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        ApiUrls.host = "127.0.0.1:" + closed.getLocalPort();
        // A value that differs from host, so the switch shows in the assert below.
        ApiUrls.appApiHost = "127.0.0.2:9";

        try {
            client.infoComment("c9", 2, "spam");
            fail("no server answers");
        } catch (HttpException expected) {
            // the next request goes to the app's api host
        }

        assertEquals("127.0.0.2:9", ApiUrls.host);
        // Nothing reached the recording server.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void aDeleteAnsweredWithNoContentGivesNoMessage() throws Exception {
        // Added to the running server for this test only; a length of -1 sends a 204 with no body.
        server.createContext("/account/addresses/a5", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        // ApiUrls.callHost is pointed at the test server for the delete and put back in finally,
        // even if an assert fails.
        String callHost = ApiUrls.callHost;
        ApiUrls.callHost = ApiUrls.host;
        try {
            ZhiyueApiClient client = ZhiyueApplication.getInstance().getZhiyueApiClient();

            // An answer without a body yields null.
            assertNull(client.deleteAddress("a5"));
            assertEquals(1, requests.size());
            assertEquals("DELETE /account/addresses/a5", requests.get(0));
        } finally {
            ApiUrls.callHost = callHost;
        }
    }

    @Test
    public void productsUpdateSendsItsIdsCommaSeparated() {
        List<NameValuePair> params = ApiParams.productsUpdateParams(Arrays.asList("r1", "r2"), Arrays.asList("p1"));

        // Parameter order follows the arguments: the first list joined with commas, then the
        // second.
        assertEquals("r1,r2", params.get(0).getValue());
        assertEquals("p1", params.get(1).getValue());
    }
}
