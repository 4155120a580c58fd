/*
 * Drives LoginTask against the local server and checks how the model and application end up. The
 * task's callback stores its result and error, and login waits until that callback has run. The
 * tests cover an accepted login, a refused one, and a second application built on the same
 * preferences that starts signed in through SplashInitTask's start-up request.
 */
package com.dormevio.zhiyue.android.view.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.utils.HashUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Log in by phone and password: LoginTask -> ZhiyueModel -> ZhiyueApiClient, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LoginTaskTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * The callback writes result, error and answered; the test reads them only after await has
     * seen answered.
     */
    AppStartup result;
    Exception error;
    boolean answered;

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the task with a callback that records its outcome, then blocks until that outcome
     * arrives; the test fails here with "no answer" otherwise.
     */
    void login(ZhiyueApplication app, String phone, String password) throws Exception {
        new LoginTask(app, phone, password).setCallback(new StartupTask.StartupCallback() {
            @Override
            public void onResult(AppStartup startup, Exception e) {
                result = startup;
                error = e;
                answered = true;
            }
        }).execute();
        assertTrue("no answer", LocalAppServer.await(() -> answered));
    }

    @Test
    public void passwordLoginSendsTheHashAndSignsTheUserIn() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        // An auth of 0 with a non-anonymous user is the accepted answer.
        server.answer("/login/check", "{\"auth\":0,\"user\":{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}}");

        login(app, "13800000000", "secret");

        assertNull(error);
        assertNotNull(result);
        // One login sends exactly one request.
        assertEquals(1, server.requests.size());
        String request = server.requests.get(0);
        // The phone number goes out as the token parameter.
        assertTrue(request, request.contains("token=13800000000"));
        // The password is sent as the MD5 of "secret", not as the text itself.
        assertTrue(request, request.contains("password=" + HashUtils.getMD5("secret")));
        assertEquals("u7", app.getZhiyueModel().getUserId());
        assertFalse(app.getZhiyueModel().isUserAnonymous());
        assertTrue(app.isAuthorized());
    }

    @Test
    public void aRestartWithTheSamePreferencesStartsSignedIn() throws Exception {
        // This answer also carries a token, "t7", which the restarted application must read back.
        server.answer("/login/check", "{\"auth\":0,\"token\":\"t7\",\"user\":{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}}");
        login(ZhiyueApplication.getInstance(), "13800000000", "secret");
        // The start-up answer is registered before the restart, since the splash task requests it
        // at once.
        server.answer("/api/app/startup", "{\"auth\":0,\"user\":{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}}");

        // the next start: a new application on the same preferences, then the splash's start-up request
        ZhiyueApplication restarted = new ZhiyueApplication();
        // The new application is attached to the running one's base context, so it reads the same
        // preferences the login wrote.
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        restarted.onCreate();
        boolean[] started = new boolean[1];
        // Only onPostResult marks the start-up as done; the other callbacks are left empty.
        new SplashInitTask(restarted, new SplashInitTask.SplashCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(SplashInitTask.SplashResult result) {
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onPostResult(SplashInitTask.SplashResult result) {
                started[0] = true;
            }
        }).execute();
        assertTrue(LocalAppServer.await(() -> started[0]));

        // The token and user come back from the preferences and the start-up answer, with no new
        // login.
        assertEquals("t7", restarted.getZhiyueModel().getAuthHandler().getToken());
        assertEquals("u7", restarted.getZhiyueModel().getUserId());
        assertFalse(restarted.getZhiyueModel().isUserAnonymous());
    }

    @Test
    public void refusedLoginLeavesTheUserSignedOut() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        // An auth of 1 with no user is a refusal.
        server.answer("/login/check", "{\"auth\":1}");

        login(app, "13800000000", "wrong");

        // A refusal still reaches the callback with no error, after one request, and leaves the
        // user anonymous.
        assertNull(error);
        assertEquals(1, server.requests.size());
        assertTrue(app.getZhiyueModel().isUserAnonymous());
        assertFalse(app.isAuthorized());
    }
}
