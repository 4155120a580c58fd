/*
 * Checks the save path of SaveImageJsApi. The page command names an image id and a callback. The
 * API downloads the image from the image host, writes it into the 生活圈 folder on external storage,
 * broadcasts a media scan for the file and calls the page's callback. setUp serves one 60x40 PNG
 * at /poster-3 from a loopback server and points ApiUrls' static scheme and image host at it;
 * tearDown restores them.
 */
package com.dormevio.zhiyue.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.SaveImageJsApi;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** A page's "saveImage" downloads the picture, saves it to the gallery folder and tells the page. */
@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {

    HttpServer imageHost;
    String scheme, qnHost;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        imageHost = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only /poster-3 is served; a request for any other path gets the HTTP server's not-found
        // answer.
        imageHost.createContext("/poster-3", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        imageHost.start();
        // Kept for tearDown, because these fields are static and other tests read them.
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
    public void aPagesPictureIsSavedToTheGallery() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(activity);
        SaveImageJsApi saveImage = new SaveImageJsApi(activity, page);
        // as the page's command "saveImage/poster-3?callback=saved" is run
        assertTrue(saveImage.initParams(new String[]{"saveImage", "poster-3"}, "?callback=saved"));
        saveImage.doJsApi();

        // The test waits for the callback to load, and by then it expects the file to be in place.
        assertTrue(LocalAppServer.await(() -> shadowOf(page).getLastLoadedUrl() != null));
        // The argument 0 is what the page receives when the save succeeds.
        assertEquals("javascript:saved(0)", shadowOf(page).getLastLoadedUrl());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "生活圈").listFiles();
        assertEquals(1, saved.length);
        assertEquals(60, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        // The last broadcast is the scan request. Its data path must be the saved file, so the
        // file is the one handed to the media scanner.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(
                shadowOf(activity.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertNotNull(scan.getData());
        assertEquals(saved[0].getPath(), scan.getData().getPath());
    }
}
