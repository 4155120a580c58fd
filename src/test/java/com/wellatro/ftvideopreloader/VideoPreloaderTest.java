/*
 * Tests VideoPreloader against a JDK HttpServer on an ephemeral loopback port. Each test
 * initialises the preloader with the application, takes the shared instance from PreloaderHolder
 * and calls preload with a callback receiving percent, bytes and success. A latch turns those
 * asynchronous reports into a bounded ten-second wait. One test caps the cache with SizeLimit and
 * expects reading to stop short of the 64 KiB file; the other serves a 404 and expects a failure.
 */
package com.wellatro.ftvideopreloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPreloaderTest {

    @Test
    public void preloadStopsAtTheSizeLimit() throws Exception {
        final byte[] video = new byte[64 * 1024];
        // Port 0 lets the system pick a free port, which the URL reads back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The content length of 65536 bytes is sent up front, followed by that many zero
            // bytes.
            exchange.sendResponseHeaders(200, video.length);
            OutputStream out = exchange.getResponseBody();
            out.write(video);
            out.close();
        });
        server.start();
        try {
            String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/a.mp4";
            VideoPreloader.init(RuntimeEnvironment.getApplication());
            VideoPreloader preloader = PreloaderHolder.getInstance();
            // reconfigure swaps in a config whose video cache is limited to 16 KiB.
            preloader.reconfigure(new PreloaderConfig.Builder(RuntimeEnvironment.getApplication())
                    .setVideoCache(new SizeLimit(16 * 1024)).build());
            assertTrue(preloader.getProxyUrl(url).startsWith("http://127.0.0.1:"));

            final long[] loaded = new long[1];
            final CountDownLatch done = new CountDownLatch(1);
            preloader.preload(url, new Function3<Integer, Long, Boolean, Unit>() {
                @Override
                public Unit invoke(Integer percent, Long size, Boolean ok) {
                    // Reports below the limit are ignored; the first successful report at or past
                    // 16384 bytes releases the wait, and later ones only count down an open latch
                    // again.
                    if (ok && size >= 16 * 1024) {
                        loaded[0] = size;
                        done.countDown();
                    }
                    return Unit.INSTANCE;
                }
            });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // A size under 65536 shows reading stopped before the whole file.
            assertTrue(loaded[0] < video.length);
        } finally {
            // A delay of 0 closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void anErrorStatusIsReportedAsAFailure() throws Exception {
        // The body is sent with the error so the preloader does get bytes, yet the status alone
        // should decide the outcome.
        final byte[] page = "Not Found".getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, page.length);
            OutputStream out = exchange.getResponseBody();
            out.write(page);
            out.close();
        });
        server.start();
        try {
            String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/gone.mp4";
            VideoPreloader.init(RuntimeEnvironment.getApplication());
            final Boolean[] ended = new Boolean[1];
            final CountDownLatch done = new CountDownLatch(1);
            PreloaderHolder.getInstance().preload(url, (percent, size, ok) -> {
                // the first report that ends the download: a failure, or all of it read
                if (ended[0] == null && (!ok || percent == 100)) {
                    ended[0] = ok;
                    done.countDown();
                }
                return Unit.INSTANCE;
            });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // The 404 ends the download with ok set to false.
            assertFalse(ended[0]);
        } finally {
            server.stop(0);
        }
    }
}
