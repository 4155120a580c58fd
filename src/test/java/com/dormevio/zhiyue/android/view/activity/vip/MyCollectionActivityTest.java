/*
 * Drives the user's own list screens under Robolectric against a local server that returns canned
 * JSON for each API path, then reads row titles from the laid-out view tree. setUp starts the
 * server, gives the general clip feed one article and signs in a non-anonymous user; tearDown
 * stops the server and clears that user. Each test reaches its screen through the app's own entry
 * point, by tapping the 收藏 entry or selecting a menu column, then builds the started activity from
 * the captured intent. lay, firstRow and rows turn the laid-out screen into titles the assertions
 * can compare.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's own lists: 收藏 on the "me" page lists the liked items, and my second-hand (menu column type 36)
 * the user's own feed, not the general clip feed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The general feed answers with a row titled differently from every expected title, so a
        // screen that showed the general clip feed would fail the title assertions.
        server.answer("/api/clip/itemsNew", "{\"next\":\"-1\",\"articles\":[{\"type\":\"article\",\"article\":"
                + "{\"id\":\"a0\",\"title\":\"General news\",\"stat\":{},\"content\":{}}}]}");
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        // The user manager belongs to the application singleton, so the user is cleared here or it
        // would still be set when the next test starts.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    /**
     * Measures and lays out the whole window at a fixed 1080 by 1920, so views get real widths,
     * heights and positions for the size checks, for tapAt and for the height filter in rows.
     */
    static void lay(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The first row's title once the list draws one. */
    static String firstRow(Activity screen) throws Exception {
        // Each try lays the window out again, because rows only appear once the list's data has
        // arrived and a layout pass has placed them.
        assertTrue(LocalAppServer.await(() -> {
            lay(screen);
            return screen.findViewById(R.id.article_item_title) != null;
        }));
        // findViewById returns the first match in view-tree order, which is the first row's title.
        return ((TextView) screen.findViewById(R.id.article_item_title)).getText().toString();
    }

    @Test
    public void theCollectionListsTheLikedItems() throws Exception {
        // next is -1 here, and the test only checks the first row and the offset=0 request.
        server.answer("/api/my/liked", "{\"next\":\"-1\",\"articles\":[{\"id\":\"a1\",\"itemId\":\"i1\",\"title\":\"Liked bike\","
                + "\"stat\":{},\"content\":{}}]}");
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        lay(center);
        View collection = center.findViewById(R.id.avc_tv_collection);
        // The entry must have a real size after layout before it is tapped by position; a
        // zero-size view would leave nothing to tap.
        assertTrue(collection.getWidth() > 0 && collection.getHeight() > 0);
        LocalAppServer.tapAt(collection);
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();

        assertEquals("Liked bike", firstRow(screen));
        // The first page is asked with offset 0.
        assertTrue(server.request("/api/my/liked").contains("offset=0"));
    }

    @Test
    public void mySecondHandListsTheUsersOwnFeedPageByPage() throws Exception {
        // Page 1 answers next 2, and the second answer is registered for the path with offset=2,
        // so page 2 can only be reached by passing page 1's next as the offset.
        server.answer("/api/user/feeds", "{\"next\":\"2\",\"articles\":[{\"id\":\"a2\",\"itemId\":\"i2\",\"title\":\"My old sofa\","
                + "\"stat\":{},\"content\":{}}]}");
        server.answer("/api/user/feeds?offset=2", "{\"next\":\"-1\",\"articles\":[{\"id\":\"a3\",\"itemId\":\"i3\","
                + "\"title\":\"My chair\",\"stat\":{},\"content\":{}}]}");
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // Selecting a clip whose columnType is 36 from a bare host activity must start
        // MySecondHandActivity, which is built below from that started intent.
        new ClipNavigator(menu, null).onClipSelected(JsonParser.parseObject("{\"id\":\"c36\",\"name\":\"我的二手\",\"columnType\":36}",
                ClipMeta.class), false);
        MySecondHandActivity screen = Robolectric.buildActivity(MySecondHandActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        assertEquals("My old sofa", firstRow(screen));
        // the list asks the next page while its end is in view: page 2 with page 1's next, its row once after page 1's
        assertTrue(LocalAppServer.await(() -> {
            lay(screen);
            return rows(screen.getWindow().getDecorView()).contains("My chair");
        }));
        // Comparing the whole list checks the order and that each title appears once, so a
        // repeated page 1 row would fail here.
        assertEquals(Arrays.asList("My old sofa", "My chair"), rows(screen.getWindow().getDecorView()));
    }

    /** The titles of the rows drawn, top to bottom. */
    static List<String> rows(View view) {
        List<String> titles = new ArrayList<>();
        // Only titles with a height above zero count, so views that are not drawn are skipped.
        if (view.getId() == R.id.article_item_title && view.getHeight() > 0) {
            titles.add(((TextView) view).getText().toString());
        }
        // Depth-first and parent before children, in child order, so titles come out in the order
        // the list holds its rows.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            titles.addAll(rows(((ViewGroup) view).getChildAt(i)));
        }
        return titles;
    }
}
