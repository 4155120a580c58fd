/*
 * Starts ShareActivity through its static start for platform sina, item a1/i1, share text " via
 * Town", two candidate images and area3. A local server receives the share request. The tests type
 * words, may pick an image and press the header's send button. They then read the URL-decoded
 * share/article request, the latest toast and dialog, and whether the screen finishes.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Share an article to a platform: ShareActivity.start as the share sheet calls it, words added, an image picked, sent. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    LocalAppServer server = new LocalAppServer();
    ShareActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ShareActivity.start(launcher, "sina", "a1", "i1", 1, " via Town", "feed",
                Arrays.asList(new ImageInfo("img1", 100, 100), new ImageInfo("img2", 100, 100)), null, 9, "area3");
        screen = Robolectric.buildActivity(ShareActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Decoding lets the checks match plain values such as "Nice via Town" rather than their
     * encoded form; returns null when nothing was sent.
     */
    String shareRequest() throws Exception {
        String request = server.request("share/article");
        return request == null ? null : URLDecoder.decode(request, StandardCharsets.UTF_8.name());
    }

    @Test
    public void sendsTheWordsWithTheItemsShareTextAndThePickedImage() throws Exception {
        assertEquals("来自" + screen.getString(R.string.app_name), ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
        // The image view opens imageSelector, and child 1 of its list is the second image, img2.
        screen.findViewById(R.id.as_iv_image).performClick();
        ((ViewGroup) screen.imageSelector.findViewById(R.id.share_image_list)).getChildAt(1).performClick();
        ((EditText) screen.findViewById(R.id.as_et_input)).setText("Nice");
        screen.findViewById(R.id.header_tv_right).performClick();

        assertTrue(LocalAppServer.await(() -> ShadowDialog.getLatestDialog() != null));
        String request = shareRequest();
        // Each value starts with "=" so it must appear as a parameter value. These cover the typed
        // words joined with the share text, the picked image id, the source and the area.
        for (String value : new String[] {"=a1", "=i1", "=sina", "=Nice via Town", "=img2", "=feed", "=area3"}) {
            assertTrue(request, request.contains(value));
        }
        assertEquals(screen.getString(R.string.text_share_succeed), ShadowToast.getTextOfLatestToast());
        // The screen finishes only after the success dialog is dismissed.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(LocalAppServer.await(() -> screen.isFinishing()));
    }

    @Test
    public void tooLongIsNotSentAndAFailedShareCanBeSentAgain() throws Exception {
        EditText input = screen.findViewById(R.id.as_et_input);
        char[] words = new char[132];
        Arrays.fill(words, 'x');
        input.setText(new String(words));
        screen.findViewById(R.id.header_tv_right).performClick();
        // The share text counts toward the limit: 132 typed characters plus the 9 of " via Town"
        // make 141 against 140, so only the counter toast appears.
        assertEquals("141/140", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shareRequest());

        server.answer("/api/share/article", "<html>busy</html>");
        input.setText("Nice");
        screen.findViewById(R.id.header_tv_right).performClick();
        // A non-JSON answer counts as a failure: the failure toast shows, the send button is
        // enabled again and the screen stays open for another try.
        assertTrue(LocalAppServer.await(() -> screen.getString(R.string.text_share_fail).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.findViewById(R.id.header_tv_right).isEnabled());
        assertTrue(!screen.isFinishing());
    }
}
