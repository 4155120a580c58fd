/*
 * Tests QrScanActivity, which decodes a QR code from a picked image and acts on its text. picked()
 * draws a real QR code into a PNG file and returns it the way the gallery would. scan() opens the
 * screen, checks that it asks to pick an image, and feeds that image back. The tests cover a link,
 * which opens SimpleBorwser; a ticket code, which is checked against the server; an article link,
 * which opens the article; a caller expecting a result, which receives the text; and an image with
 * no code, which is turned down. NATIVE graphics mode makes Bitmap pixels and PNG compression
 * real, so the screen can decode the image.
 */
package com.dormevio.zhiyue.android.view.activity.qrscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.jump.QrScanIntents;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Scan a QR code from a picked image and hand the text on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanActivityTest {

    LocalAppServer server = new LocalAppServer();
    /**
     * The caller is built at field initialisation. JUnit creates a new instance for every test, so
     * each test gets its own caller and its own queue of started activities.
     */
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    String host;

    @Before
    public void setUp() throws Exception {
        // start returns the server's host, which is used to build a URL on the app's own server.
        host = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A PNG of the text as a QR code (blank when text is null), as the gallery would hand it back. */
    Intent picked(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // The text is encoded as a 240×240 module matrix. Each set module is painted black on
            // the white bitmap one pixel at a time.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        // The file lives in the caller's cache dir under a fixed name, so each call overwrites the
        // previous image.
        File file = new File(caller.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only the data Uri is set, as a gallery pick returns it.
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Opens the scan screen (called for a result when forResult), picks the image of text. */
    QrScanActivity scan(Intent open, String text, boolean forResult) throws Exception {
        ActivityController<QrScanActivity> controller = Robolectric.buildActivity(QrScanActivity.class, open);
        if (forResult) {
            // The calling activity must be set before setup so that the screen already sees a
            // caller during creation, which selects the return-the-text path.
            shadowOf(controller.get()).setCallingActivity(new ComponentName(caller, Activity.class));
        }
        QrScanActivity scan = controller.setup().get();
        // The screen asks for an image during creation, so the pick request is already queued once
        // setup returns.
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Feeding back RESULT_OK with the picked image triggers the decode and whatever action
        // follows it.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, picked(text));
        return scan;
    }

    @Test
    public void aScannedLinkOpensInTheBrowserUnderTheScreensTitle() throws Exception {
        QrScanIntents.startQrScan(caller, "", "扫一扫", null);
        QrScanActivity scan = scan(shadowOf(caller).getNextStartedActivity(), "https://example.org/event/9", false);

        // After the scan the browser intent is the next one queued. It carries the scanned URL and
        // the title given to startQrScan.
        Intent browser = shadowOf(scan).getNextStartedActivity();
        assertEquals(SimpleBorwser.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.org/event/9", browser.getStringExtra("url"));
        assertEquals("扫一扫", browser.getStringExtra("title"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void theBrowserSendsTheAppsHeadersToTheAppsOwnPagesOnly() throws Exception {
        QrScanIntents.startQrScan(caller, "", "扫一扫", null);
        QrScanActivity scan = scan(shadowOf(caller).getNextStartedActivity(), "https://example.org/event/9", false);
        SimpleBorwser outside = Robolectric.buildActivity(SimpleBorwser.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        WebView outsidePage = outside.findViewById(R.id.inter_web);
        assertEquals("https://example.org/event/9", shadowOf(outsidePage).getLastLoadedUrl());
        // A page outside the app's server is loaded without any additional HTTP headers.
        assertTrue(shadowOf(outsidePage).getLastAdditionalHttpHeaders().isEmpty());

        SimpleBorwser.openUrl(caller, "", "http://" + host + "/h5/event.html");
        SimpleBorwser own = Robolectric.buildActivity(SimpleBorwser.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // A URL on the app's own host, built from the server's host, is loaded with extra headers.
        assertFalse(shadowOf((WebView) own.findViewById(R.id.inter_web)).getLastAdditionalHttpHeaders().isEmpty());
    }

    @Test
    public void aTicketCodeScannedFromTheTicketManagerIsChecked() throws Exception {
        server.answer("/api/ticket/scannTicket", "{\"result\":0}");
        // as the ticket manager's 验劵 button starts it once the camera is allowed
        QrScanIntents.startQrScan(caller, null, "验劵", null);
        QrScanActivity scan = scan(shadowOf(caller).getNextStartedActivity(), "userticket://s720", false);

        // Finishing happens only after the asynchronous check returns, so the test waits for it.
        assertTrue(LocalAppServer.await(scan::isFinishing));
        assertTrue(server.request("/api/ticket/scannTicket").contains("s720"));
        // The success toast follows the server's result 0.
        assertEquals("验劵成功", ShadowToast.getTextOfLatestToast());
        // no browser: the last screen started is still the gallery
        assertEquals(Intent.ACTION_PICK, shadowOf(scan).getNextStartedActivity().getAction());
    }

    @Test
    public void anArticleCodeOpensTheArticle() throws Exception {
        server.answer("/api/article/body", "{\"id\":\"a5\",\"itemId\":\"i5\",\"title\":\"Flooded road\"}");
        QrScanIntents.startQrScan(caller, "", "扫一扫", null);
        // The scanned link carries the article id a5, which the screen requests from article/body
        // before opening anything.
        QrScanActivity scan = scan(shadowOf(caller).getNextStartedActivity(), "https://example.org/weizhan/article/7/a5/", false);

        // the article screen follows the gallery once the article is loaded
        assertTrue(LocalAppServer.await(() -> shadowOf(scan).peekNextStartedActivity().getComponent() != null));
        // peekNextStartedActivity leaves the intent queued. getNextStartedActivity then takes the
        // article screen's intent.
        assertEquals(ArticleForumActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.request("article/body").contains("articleId=a5"));
    }

    @Test
    public void aScreenAskingForTheCodeGetsItsText() throws Exception {
        // A plain intent with forResult true: the screen has a calling activity and no title, so
        // it returns the text instead of acting on it.
        QrScanActivity scan = scan(new Intent(caller, QrScanActivity.class), "coupon://c42", true);

        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The decoded text is returned in the "data" extra.
        assertEquals("coupon://c42", shadowOf(scan).getResultIntent().getStringExtra("data"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void anImageWithoutACodeIsTurnedDown() throws Exception {
        // A null text produces an all-white image, so nothing can be decoded.
        QrScanActivity scan = scan(new Intent(caller, QrScanActivity.class), null, false);

        // The screen shows its no-code toast, finishes, and leaves the result canceled.
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
        assertTrue(scan.isFinishing());
    }
}
