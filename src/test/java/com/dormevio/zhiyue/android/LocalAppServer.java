package com.dormevio.zhiyue.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The app's server for tests, on 127.0.0.1: answers each path with the text given to {@link #answer}
 * (longest matching path prefix; "{}" otherwise) and records every request as "path?query\nbody", and in tokens
 * the user token header (RequestHeaders) that each path last came with.
 * start() points ApiUrls and the preferences' hosts here (a failed start-up host lookup switches ApiUrls.host
 * between them); stop() lets the test's background tasks end, ends its screens, puts ApiUrls back and closes the
 * test's windows.
 */
public class LocalAppServer {

    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> answers = new ConcurrentHashMap<>();
    HttpServer server;
    /** Threads already running a background task as the test starts (an earlier test's): stop() leaves them. */
    Set<Thread> busyAtStart;
    String scheme, host, appApiHost;

    /** Answers the requests whose path starts with pathPrefix ("path?text": and that carry the text). */
    public LocalAppServer answer(String pathPrefix, String body) {
        answers.put(pathPrefix, body);
        return this;
    }

    public String start() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token != null) {
                tokens.put(path, token);
            }
            String request = path + "?" + exchange.getRequestURI().getRawQuery() + "\n" + body;
            requests.add(request);
            String answer = "{}";
            int best = -1;
            for (Map.Entry<String, String> e : answers.entrySet()) {
                // "path?text": the path's requests that carry the text
                int q = e.getKey().indexOf('?');
                boolean matches = q < 0 ? path.startsWith(e.getKey())
                        : path.startsWith(e.getKey().substring(0, q)) && request.contains(e.getKey().substring(q + 1));
                if (matches && e.getKey().length() > best) {
                    best = e.getKey().length();
                    answer = e.getValue();
                }
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        busyAtStart = Thread.getAllStackTraces().entrySet().stream().filter(e -> runsTask(e.getValue()))
                .map(Map.Entry::getKey).collect(Collectors.toSet());
        // a request that fails switches ApiUrls.host to a host it read before (ApiHttpClient): the app's start-up
        // host lookup and an earlier test's last requests end before the hosts point here, or they take them away
        while (Thread.getAllStackTraces().values().stream().map(Arrays::toString)
                .anyMatch(s -> s.contains("HostLoadRunnable.run") || s.contains("ApiHttpClient.executeRequest"))) {
            Thread.sleep(5);
        }
        scheme = ApiUrls.httpsScheme;
        host = ApiUrls.host;
        appApiHost = ApiUrls.appApiHost;
        String local = "127.0.0.1:" + server.getAddress().getPort();
        ZhiyueApplication.getInstance().getUserSettings().setHost(local);
        ZhiyueApplication.getInstance().getUserSettings().setBackupHost(local);
        ApiUrls.httpsScheme = "http://";
        ApiUrls.host = ApiUrls.appApiHost = local;
        return local;
    }

    public void stop() {
        // the test's background tasks end and their answers run within it: Robolectric runs the main thread's late
        // messages while it starts the next test, before that test's app exists (a toast or a layout then fails)
        try {
            // (one that waits without end is not waited for)
            await(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(e -> !busyAtStart.contains(e.getKey())
                    && e.getKey().getState() != Thread.State.WAITING && runsTask(e.getValue()))
                    && shadowOf(Looper.getMainLooper()).isIdle());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // and its screens end (onDestroy), and with them what they run by the clock: else the topic screen's counts
        // refresh, every 30 s, reaches a later test's server
        for (Activity activity : new ArrayList<>(ActivityStack.getInstance().getActivities())) {
            if (!activity.isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
        ApiUrls.httpsScheme = scheme;
        ApiUrls.host = host;
        ApiUrls.appApiHost = appApiHost;
        // and its windows close, so no later message lays them out then (getWindowVisibleDisplayFrame fails)
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManagerGlobal.getInstance().removeView(root, true);
        }
    }

    static boolean runsTask(StackTraceElement[] stack) {
        String s = Arrays.toString(stack);
        return s.contains("BaseAsyncTask$1.run") || s.contains("android.os.AsyncTask$");
    }

    /** The first recorded request whose path contains the text, or null. */
    public String request(String pathPart) {
        for (String r : requests) {
            if (r.substring(0, r.indexOf('?')).contains(pathPart)) {
                return r;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (background tasks report through it), at most 20 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** Where a laid-out view stands in its window: x, y. */
    public static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** Taps the middle of a laid-out view as a finger would: the touch goes to whatever the window has there. */
    public static void tapAt(View view) {
        int[] at = at(view);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
