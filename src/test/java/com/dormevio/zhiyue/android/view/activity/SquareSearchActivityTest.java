/*
 * Runs the clip search screen the way a host activity starts it, against a LocalAppServer that
 * answers the hot-keyword request. SquareSearchActivity.start leaves an intent on the host's
 * shadow, and the test builds the real screen from that intent. Clicking a keyword row leaves a
 * results intent and puts the word into the history. The result page is then built from that
 * intent so the test can check its loaded URL and its clear icon. The server is started in setUp
 * and stopped in tearDown.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search in a clip (square), started as the topic and mutual-help screens start it, against the app's server. */
@RunWith(RobolectricTestRunner.class)
public class SquareSearchActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own
     * LocalAppServer object.
     */
    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aHotKeywordOpensItsResultsAndStaysInTheHistory() throws Exception {
        // The answer is registered before the screen is built, because the screen's keyword load
        // is awaited right after setup.
        server.answer("/api/search/hotKeyword", "[\"flood\",\"bus\",\"market\"]");
        Activity topic = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on the host's shadow; getNextStartedActivity takes it, so
        // the screen is built with the extras c3 and Town exactly as start put them.
        SquareSearchActivity.start(topic, "c3", "Town");
        SquareSearchActivity screen = Robolectric.buildActivity(SquareSearchActivity.class,
                shadowOf(topic).getNextStartedActivity()).setup().get();
        // The keyword list fills after setup returns, so its count is awaited before anything is
        // asserted about it.
        assertTrue(LocalAppServer.await(() -> screen.keywordAdapter.getCount() > 0));

        // three keywords fill two rows of two
        assertEquals(4, screen.keywordAdapter.getCount());
        GridView grid = screen.findViewById(R.id.assq_gv_keywords);
        // Position 1 is the second word, bus; passing a null convertView makes getView inflate a
        // fresh row.
        TextView bus = screen.keywordAdapter.getView(1, null, grid).findViewById(R.id.issw_tv_word);
        assertEquals("bus", bus.getText().toString());
        bus.performClick();

        // The click leaves the results intent on the screen's shadow, keyed by query and clipId;
        // history item 0 is the word just searched.
        Intent results = shadowOf(screen).getNextStartedActivity();
        assertEquals(SquareSearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("bus", results.getStringExtra("query"));
        assertEquals("c3", results.getStringExtra("clipId"));
        assertEquals("bus", screen.historyAdapter.getItem(0));

        SquareSearchResultActivity page = Robolectric.buildActivity(SquareSearchResultActivity.class, results).setup().get();
        // The WebView's last URL must carry clipId=c3 and end with the keyword, as in
        // ...&keyword=bus.
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("clipId=c3") && url.endsWith("&keyword=bus"));

        // the words' clear icon shows its picture and a finger on it empties the box
        View root = page.getWindow().getDecorView();
        // The decor view is measured and laid out at 480 by 800 so that the clear icon gets a real
        // width for the check that follows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ImageView clear = page.findViewById(R.id.assr_iv_clear);
        assertTrue(clear.getDrawable() != null && clear.getWidth() > 0);
        // The tap is made on the laid-out icon, and the check afterwards is that et_search holds
        // the empty string.
        LocalAppServer.tapAt(clear);
        assertEquals("", ((TextView) page.findViewById(R.id.et_search)).getText().toString());
    }
}
