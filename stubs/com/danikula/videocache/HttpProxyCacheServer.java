// Stand-in for AndroidVideoCache (HttpProxyCacheServer): a local HTTP proxy that streams a source to the player and caches it whole on disk.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Accepts player connections on a loopback port, handles each on a pool thread, and answers from
 * the cache file when one exists or else fetches the source with OkHttp and relays it. Unlike
 * AndroidVideoCache, which keeps partly downloaded data in a .download file and serves later
 * requests from it, this stub caches a source only from one unbroken, unranged 200 answer and
 * keeps nothing less.
 */
public class HttpProxyCacheServer {

    private final File cacheRoot;
    private final com.danikula.videocache.file.FileNameGenerator fileNameGenerator;
    private final com.danikula.videocache.file.DiskUsage diskUsage;
    private final com.danikula.videocache.headers.HeaderInjector headerInjector;
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final OkHttpClient client = new OkHttpClient();

    private HttpProxyCacheServer(Builder builder) throws IOException {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
        diskUsage = builder.diskUsage;
        headerInjector = builder.headerInjector;
        cacheRoot.mkdirs();
        serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        Thread acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "video-cache-proxy");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /** A file:// URL when the source is cached whole, else the proxy's URL for it. */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            diskUsage.touch(file);
            return Uri.fromFile(file).toString();
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void shutdown() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
        pool.shutdownNow();
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        handle(socket);
                    }
                });
            } catch (IOException e) {
                // closed by shutdown()
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    private void handle(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String[] requestLine = readLine(in).split(" ");
            long rangeStart = 0;
            String line;
            while (!(line = readLine(in)).isEmpty()) {
                String lower = line.toLowerCase();
                if (lower.startsWith("range:") && lower.contains("bytes=")) {
                    String value = lower.substring(lower.indexOf("bytes=") + 6);
                    int dash = value.indexOf('-');
                    rangeStart = Long.parseLong(value.substring(0, dash < 0 ? value.length() : dash).trim());
                }
            }
            if (requestLine.length < 2 || requestLine[1].length() < 2) {
                return;
            }
            String url = URLDecoder.decode(requestLine[1].substring(1), "UTF-8");
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            File file = cacheFile(url);
            if (file.exists()) {
                serveFile(file, rangeStart, out);
            } else {
                serveSource(url, file, rangeStart, out);
            }
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the player closed the connection or the source failed
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }

    private void serveFile(File file, long rangeStart, OutputStream out) throws IOException {
        diskUsage.touch(file);
        long length = file.length();
        StringBuilder head = new StringBuilder();
        if (rangeStart > 0) {
            head.append("HTTP/1.1 206 Partial Content\r\n");
            head.append("Content-Range: bytes ").append(rangeStart).append('-').append(length - 1)
                    .append('/').append(length).append("\r\n");
        } else {
            head.append("HTTP/1.1 200 OK\r\n");
        }
        head.append("Accept-Ranges: bytes\r\nContent-Length: ").append(length - rangeStart)
                .append("\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes("UTF-8"));
        try (InputStream fileIn = new FileInputStream(file)) {
            long skipped = 0;
            while (skipped < rangeStart) {
                skipped += fileIn.skip(rangeStart - skipped);
            }
            copy(fileIn, out, null);
        }
    }

    private void serveSource(String url, File file, long rangeStart, OutputStream out) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        Map<String, String> headers = headerInjector.addHeaders(url);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
        }
        if (rangeStart > 0) {
            request.header("Range", "bytes=" + rangeStart + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            StringBuilder head = new StringBuilder();
            head.append("HTTP/1.1 ").append(response.code()).append(' ').append(response.message()).append("\r\n");
            for (String name : new String[]{"Content-Type", "Content-Length", "Content-Range"}) {
                String value = response.header(name);
                if (value != null) {
                    head.append(name).append(": ").append(value).append("\r\n");
                }
            }
            head.append("Accept-Ranges: bytes\r\nConnection: close\r\n\r\n");
            out.write(head.toString().getBytes("UTF-8"));
            if (body == null) {
                return;
            }
            // A ranged or non-200 answer is only relayed here and none of its bytes reach the
            // cache, whereas AndroidVideoCache writes the bytes it fetches into its partial cache
            // file.
            if (response.code() != 200 || rangeStart > 0) {
                copy(body.byteStream(), out, null);
                return;
            }
            // A whole answer is written to the cache as it streams; it counts once it is complete.
            File partial = new File(file.getPath() + ".download");
            boolean complete = false;
            try (OutputStream cacheOut = new FileOutputStream(partial)) {
                copy(body.byteStream(), out, cacheOut);
                complete = true;
            } finally {
                if (complete && partial.renameTo(file)) {
                    diskUsage.touch(file);
                } else {
                    // When the player drops the connection mid-stream the partial file is deleted,
                    // so the next play downloads the source from the start; AndroidVideoCache
                    // instead keeps the partial file and resumes it.
                    partial.delete();
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, OutputStream cacheOut) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            if (cacheOut != null) {
                cacheOut.write(buffer, 0, n);
            }
            out.write(buffer, 0, n);
        }
    }

    public static class Builder {

        File cacheRoot;
        com.danikula.videocache.file.FileNameGenerator fileNameGenerator = new com.danikula.videocache.file.Md5FileNameGenerator();
        com.danikula.videocache.file.DiskUsage diskUsage = new com.danikula.videocache.file.TotalSizeLruDiskUsage(512L * 1024 * 1024);
        com.danikula.videocache.headers.HeaderInjector headerInjector = new com.danikula.videocache.headers.EmptyHeadersInjector();

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        /** The cache folder. */
        public Builder cacheDirectory(File cacheDirectory) {
            cacheRoot = cacheDirectory;
            return this;
        }

        public Builder fileNameGenerator(com.danikula.videocache.file.FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public Builder diskUsage(com.danikula.videocache.file.DiskUsage usage) {
            diskUsage = usage;
            return this;
        }

        public Builder headerInjector(com.danikula.videocache.headers.HeaderInjector injector) {
            headerInjector = injector;
            return this;
        }

        /** Starts the proxy. */
        public HttpProxyCacheServer build() {
            try {
                return new HttpProxyCacheServer(this);
            } catch (IOException e) {
                throw new IllegalStateException("video cache proxy could not start", e);
            }
        }
    }
}
