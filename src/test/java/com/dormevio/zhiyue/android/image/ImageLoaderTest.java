/*
 * Checks both paths ImageLoader takes for an image id. A first display downloads the image from
 * the image host. A later display, after the memory cache is cleared, comes from Glide's disk
 * cache. setUp starts a loopback HTTP server that records every request path and answers each with
 * the same 120x80 PNG, and points ApiUrls' scheme and image host at it. tearDown stops the server
 * and restores both fields, which are static and shared with other tests. The test counts requests
 * to tell a download from a cache hit.
 */
package com.dormevio.zhiyue.android.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An image id is shown from the image host, and shown again from the app's cache without a second download. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    HttpServer imageHost;
    /**
     * The server's own threads fill this list and the test thread reads it, so it uses a
     * thread-safe list.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    String scheme, qnHost;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port, which is read back below to build the host
        // name.
        imageHost = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        imageHost.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        imageHost.start();
        // The old values are kept so tearDown can put them back.
        scheme = ApiUrls.httpsScheme;
        qnHost = ApiUrls.qnHost;
        ApiUrls.httpsScheme = "http://";
        ApiUrls.qnHost = "127.0.0.1:" + imageHost.getAddress().getPort();
    }

    @After
    public void tearDown() {
        imageHost.stop(0);
        ApiUrls.httpsScheme = scheme;
        ApiUrls.qnHost = qnHost;
    }

    @Test
    public void anImageIsDownloadedOnceThenShownFromTheCache() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        activity.setContentView(page);
        ImageView first = new ImageView(activity);
        // The loader adds a resize query after the id, so the check below looks only at the start
        // of the request path.
        page.addView(first, 100, 100);
        ImageLoader.getInstance().displayImageUrl("pic-7", first);
        assertTrue(LocalAppServer.await(() -> first.getDrawable() instanceof BitmapDrawable));
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/pic-7?imageView2/2/w/"));

        // Glide writes the decoded picture to its disk cache after it shows it: that write ends first
        assertTrue(LocalAppServer.await(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(s -> Arrays.toString(s).contains("DecodeJob.run"))));
        // the picture leaves the screen and the memory cache: it comes back from the disk cache
        Glide.with(activity).clear(first);
        // clear takes the image off the first view and clearMemory empties the memory cache. The
        // second view can then only be filled from disk or from the network, and a request count
        // still at 1 shows it came from disk.
        Glide.get(activity).clearMemory();
        ImageView second = new ImageView(activity);
        page.addView(second, 100, 100);
        ImageLoader.getInstance().displayImageUrl("pic-7", second);
        assertTrue(LocalAppServer.await(() -> second.getDrawable() instanceof BitmapDrawable));
        assertEquals(1, requests.size());
    }
}
