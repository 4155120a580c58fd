/*
 * Tests AuthSession.authenticate against the precheck endpoint by repointing the static
 * PrecheckClient.precheckUrl at a loopback address. One test runs a local HTTP server that
 * decrypts the request's key parameter with the session secret and answers with data encrypted
 * under the result. The other aims at a port with no listener. The authenticate helper turns the
 * listener callback into a blocking call and parses the JSON it delivers.
 */
package com.prideno.mianmi.account.shield.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prideno.mianmi.account.shield.ResultListener;
import com.prideno.mianmi.account.shield.crypto.CipherUtil;
import com.prideno.mianmi.account.shield.net.PrecheckClient;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthRequestTest {

    private JSONObject authenticate(int timeout) throws Exception {
        // A one-element array and a latch carry the listener's answer out of the anonymous class
        // to the test thread.
        final String[] result = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        new AuthSession("client", "secret").authenticate(RuntimeEnvironment.getApplication(), timeout, 1, new ResultListener() {
            @Override
            public void onResult(String json) {
                result[0] = json;
                done.countDown();
            }
        });
        // Fails the test if no result arrives within 10 s, before result[0] is parsed.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return new JSONObject(result[0]);
    }

    @Test
    public void precheckAnswerIsDecrypted() throws Exception {
        // Stands in for the carrier: reads the request key, answers with data encrypted by it.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            try {
                String traceId = "";
                // The raw query keeps percent-encoding, so the key value is URL-decoded before it
                // is decrypted with the same secret the session was given.
                for (String param : exchange.getRequestURI().getRawQuery().split("&")) {
                    if (param.startsWith("key=")) {
                        traceId = CipherUtil.decrypt(URLDecoder.decode(param.substring(4), "utf-8"), "secret");
                    }
                }
                // The JSON is URL-encoded and then encrypted with the decrypted key, so the client
                // must undo both steps to read accessCode.
                String data = CipherUtil.encrypt(URLEncoder.encode("{\"accessCode\":\"ac1\"}", "utf-8"), traceId);
                body = ("{\"code\":0,\"msg\":\"ok\",\"data\":\"" + data + "\"}").getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                // The handler may only throw IOException, so other failures are wrapped.
                throw new java.io.IOException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        try {
            // The server was bound to port 0, so its real port is read back here; the URL ends in
            // "?" so the client can append its query string straight after.
            PrecheckClient.precheckUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/precheck?";
            JSONObject answer = authenticate(5000);
            assertEquals(0, answer.getInt("resultCode"));
            assertEquals("ac1", answer.getJSONObject("resultData").getString("accessCode"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unansweredPrecheckTimesOut() throws Exception {
        // Binding and then closing yields a port with no listener, so nothing answers the
        // precheck.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = closed.getLocalPort();
        closed.close();
        PrecheckClient.precheckUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/precheck?";
        // With a 300 ms timeout, the expected resultCode is 10000.
        assertEquals(10000, authenticate(300).getInt("resultCode"));
    }
}
