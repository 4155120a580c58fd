/*
 * Tests that the street clip (column type 21) opens StreetActivity. The screen requests
 * /api/clip/itemsNew for the clip's id, titles its header with the clip's name and lists the
 * returned articles. openStreet registers the answer, opens the screen from the intent
 * ClipNavigator started, and lays the window out until a row is drawn. One test covers an answer
 * with a clip object and one covers an answer with none. The server is started before and stopped
 * after every test.
 */
package com.dormevio.zhiyue.android.view.activity.order.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The street: the menu's street clip (column type 21) opens, under the clip's name, the feed of the products posted in it. */
@RunWith(RobolectricTestRunner.class)
public class StreetActivityTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensTheStreetClipFeed() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // The clip carries id 1022 and name Street. The id should come back as clipId in the feed
        // request, and the name should come back as the header title.
        new ClipNavigator(menu, null).onClipSelected(JsonParser.parseObject("{\"id\":\"1022\",\"name\":\"Street\",\"columnType\":21}", ClipMeta.class), false);
        StreetActivity screen = Robolectric.buildActivity(StreetActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();

        // The request is sent asynchronously, so the test waits for it before checking its query.
        assertTrue(LocalAppServer.await(() -> server.request("/api/clip/itemsNew") != null));
        assertTrue(server.request("/api/clip/itemsNew").contains("clipId=1022"));
        assertEquals("Street", ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void listsTheProductsOfTheStreetUnderItsClip() throws Exception {
        // the rows carry no clip of their own: they belong to the feed's clip
        StreetActivity screen = openStreet("{\"next\":\"-1\",\"clip\":{\"clipId\":\"1022\",\"meta\":{\"id\":\"1022\",\"name\":\"Street\"}},\"articles\":["
                + "{\"type\":\"article\",\"article\":{\"id\":\"p1\",\"title\":\"Leaf tea 250g\",\"stat\":{},\"content\":{}}}]}");
        // The title view exists only because openStreet has already forced a layout that created
        // the first row.
        assertEquals("Leaf tea 250g", ((TextView) screen.findViewById(R.id.article_item_title)).getText().toString());
    }

    @Test
    public void anAnswerNamingNoClipListsItsRowsUnderTheStreet() throws Exception {
        // Without a "clip" field the row must still appear, so the feed cannot depend on the
        // answer naming its clip.
        StreetActivity screen = openStreet("{\"next\":\"-1\",\"articles\":[{\"type\":\"article\",\"article\":{\"id\":\"p2\",\"title\":\"Rice 5kg\",\"stat\":{},\"content\":{}}}]}");
        assertEquals("Rice 5kg", ((TextView) screen.findViewById(R.id.article_item_title)).getText().toString());
    }

    /** The street opened from the menu, its list laid out once a row is drawn. */
    StreetActivity openStreet(String answer) throws Exception {
        // The answer is registered before the screen opens so that its first request receives it.
        server.answer("/api/clip/itemsNew", answer);
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        new ClipNavigator(menu, null).onClipSelected(JsonParser.parseObject("{\"id\":\"1022\",\"name\":\"Street\",\"columnType\":21}", ClipMeta.class), false);
        StreetActivity screen = Robolectric.buildActivity(StreetActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();

        // A ListView creates its child rows only during layout, so data alone never produces an
        // article_item_title view. On each poll the decor view is measured and laid out at
        // 1080×1920 until the first row exists; without this, findViewById would stay null even
        // after the articles have loaded.
        View decor = screen.getWindow().getDecorView();
        assertTrue(LocalAppServer.await(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return screen.findViewById(R.id.article_item_title) != null;
        }));
        return screen;
    }
}
