/*
 * Each test starts a local server that answers the reason list with two entries. It launches
 * InformActivity through its static start for article a5 with type 1, then waits until the radio
 * group holds three rows. The tests pick a row, press submit, and then read the request the server
 * recorded and the latest toast.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Report an article: the article menu's InformActivity.start(activity, articleId, 1), a reason picked, sent. */
@RunWith(RobolectricTestRunner.class)
public class InformActivityTest {

    LocalAppServer server = new LocalAppServer();
    InformActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("/api/user/informReasons", "[\"广告\",\"色情\"]");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        InformActivity.start(launcher, "a5", 1);
        screen = Robolectric.buildActivity(InformActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // the server's reasons, then "其它"
        assertTrue(LocalAppServer.await(() -> screen.radioGroup.getChildCount() == 3));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The report sent to user/inform (not the reasons' user/informReasons), or null. */
    String report() {
        // The "?" after inform keeps out the reason-list request, whose path begins the same way.
        return server.requests.stream().filter(r -> r.startsWith("/api/user/inform?")).findFirst().orElse(null);
    }

    /**
     * Indexes 0 and 1 are the server's reasons; index 2 is the trailing free-text option.
     */
    void pick(int index) {
        ((RadioButton) screen.radioGroup.getChildAt(index)).setChecked(true);
    }

    @Test
    public void reportsTheArticleWithThePickedReason() throws Exception {
        server.answer("/api/user/inform", "{\"code\":\"0\"}");
        pick(0);
        screen.findViewById(R.id.ai_btn_submit).performClick();

        assertTrue(LocalAppServer.await(() -> screen.isFinishing()));
        String request = report();
        // The remark is the first server reason, percent-encoded. The id and type come from the
        // start call in setUp.
        assertTrue(request, request.contains("id=a5") && request.contains("type=1")
                && request.contains("remark=%E5%B9%BF%E5%91%8A"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherNeedsWordsAndARefusedReportSaysItFailed() throws Exception {
        // With the free-text row picked and its box empty, submit only shows the hint as a toast
        // and sends nothing.
        pick(2);
        screen.findViewById(R.id.ai_btn_submit).performClick();
        assertEquals(screen.getString(R.string.inform_et_hint), ShadowToast.getTextOfLatestToast());
        assertNull(report());

        server.answer("/api/user/inform", "{\"code\":\"1\",\"message\":\"no\"}");
        // The surrounding spaces are dropped before sending, and the inner space is form-encoded
        // as a plus sign. A code other than "0" still closes the screen, with the failure toast.
        screen.editText.setText(" noisy neighbours ");
        screen.findViewById(R.id.ai_btn_submit).performClick();
        assertTrue(LocalAppServer.await(() -> screen.isFinishing()));
        assertTrue(report().contains("remark=noisy+neighbours"));
        assertEquals("举报失败", ShadowToast.getTextOfLatestToast());
    }
}
