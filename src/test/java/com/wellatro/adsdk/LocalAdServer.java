package com.wellatro.adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Stands in for the ad servers (config, bid, report, ad pictures) in tests: answers each path with the
 * JSON or bytes set for it ("{}" otherwise) and records every request as "METHOD uri\nbody".
 */
public class LocalAdServer {
    private final HttpServer server;
    private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> once = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public LocalAdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n" + body.toString("UTF-8"));
            byte[] bytes = once.remove(exchange.getRequestURI().getPath());
            if (bytes == null) {
                bytes = answers.getOrDefault(exchange.getRequestURI().getPath(), "{}".getBytes(StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void answer(String path, String json) {
        answer(path, json.getBytes(StandardCharsets.UTF_8));
    }

    public void answer(String path, byte[] body) {
        answers.put(path, body);
    }

    /**
     * Answers the path's next request with the JSON, the later ones as before.
     */
    public void answerOnce(String path, String json) {
        once.put(path, json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The first recorded request whose first line contains the text, or null.
     */
    public String request(String text) {
        for (String request : requests) {
            if (request.split("\n", 2)[0].contains(text)) {
                return request;
            }
        }
        return null;
    }

    /**
     * How many recorded requests have the text in their first line.
     */
    public long count(String text) {
        return requests.stream().filter(r -> r.split("\n", 2)[0].contains(text)).count();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Runs the main looper until the condition holds; false after 20 s.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
