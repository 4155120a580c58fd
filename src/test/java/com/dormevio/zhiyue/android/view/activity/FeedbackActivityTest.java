/*
 * Types into FeedbackActivity's content field and taps submit. The server's result field decides
 * the outcome: 0 finishes the screen with one toast, and 1 keeps it open with another. The screen
 * is built fresh in setUp after the server starts.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Send feedback: the words typed go to /api/feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    LocalAppServer server = new LocalAppServer();
    FeedbackActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        screen = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(ZhiyueApplication.getInstance(), FeedbackActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void send(String words) {
        ((EditText) screen.findViewById(R.id.af_et_content)).setText(words);
        screen.findViewById(R.id.af_btn_submit).performClick();
    }

    @Test
    public void sendsTheFeedback() throws Exception {
        server.answer("/api/feedback", "{\"result\":0}");
        assertEquals("意见反馈", ((EditText) screen.findViewById(R.id.af_et_content)).getHint().toString());
        // Leading and trailing spaces are trimmed before sending. The form body ends with content
        // set to the words, spaces as plus signs.
        send(" The map is slow ");

        assertTrue(LocalAppServer.await(() -> screen.isFinishing()));
        assertTrue(server.request("/api/feedback").endsWith("\ncontent=The+map+is+slow"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankIsNotSentAndARefusedFeedbackKeepsTheScreen() throws Exception {
        // Spaces only trim to nothing, so no request reaches /api/feedback and request returns
        // null for that path.
        send("   ");
        assertNull(server.request("/api/feedback"));

        server.answer("/api/feedback", "{\"result\":1}");
        // A result of 1 counts as a refusal: the failure toast appears and the screen stays open.
        send("Hello");
        assertTrue(LocalAppServer.await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }
}
