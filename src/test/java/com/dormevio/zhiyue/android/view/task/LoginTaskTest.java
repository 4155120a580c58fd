package com.dormevio.zhiyue.android.view.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
import org.robolectric.RobolectricTestRunner;

/** Log in by phone and password: LoginTask -> ZhiyueModel -> ZhiyueApiClient, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LoginTaskTest {

    HttpServer server;
    final List<String> requests = new CopyOnWriteArrayList<>();
    String answer;
    String scheme, host, appApiHost;
    AppStartup result;
    Exception error;
    boolean answered;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/login/check", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery() + "\n" + body.toString("UTF-8"));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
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

    void login(ZhiyueApplication app, String phone, String password) throws Exception {
        new LoginTask(app, phone, password).setCallback(new StartupTask.StartupCallback() {
            @Override
            public void onResult(AppStartup startup, Exception e) {
                result = startup;
                error = e;
                answered = true;
            }
        }).execute();
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", answered);
    }

    @Test
    public void passwordLoginSendsTheHashAndSignsTheUserIn() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        answer = "{\"auth\":0,\"user\":{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}}";

        login(app, "13800000000", "secret");

        assertNull(error);
        assertNotNull(result);
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.contains("token=13800000000"));
        assertTrue(request, request.contains("password=" + HashUtils.getMD5("secret")));
        assertEquals("u7", app.getZhiyueModel().getUserId());
        assertFalse(app.getZhiyueModel().isUserAnonymous());
        assertTrue(app.isAuthorized());
    }

    @Test
    public void refusedLoginLeavesTheUserSignedOut() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        answer = "{\"auth\":1}";

        login(app, "13800000000", "wrong");

        assertNull(error);
        assertEquals(1, requests.size());
        assertTrue(app.getZhiyueModel().isUserAnonymous());
        assertFalse(app.isAuthorized());
    }
}
