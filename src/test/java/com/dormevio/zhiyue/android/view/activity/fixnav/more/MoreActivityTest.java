/*
 * Checks the More column (columnType 35) from navigation through to opening a clip. A stubbed
 * /api/app/navi body is loaded into the app model first, then a clip of column type 35 goes
 * through ClipNavigator from a bare activity. The test checks the started intent, builds
 * MoreActivity from it and waits for one grid tile per clip. It then checks the tile texts and
 * that the name lies inside its tile, and taps the first tile to confirm its clip is opened.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 更多 (column type 35): the app's clips from /api/app/navi as tiles; a tile opens its clip. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * The stub HTTP server that the app's requests reach; each test starts it and stops it again
     * so no canned answers carry over.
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
    public void showsTheAppsClipsAndATileOpensItsClip() throws Exception {
        server.answer("/api/app/navi", "[{\"id\":\"c1\",\"name\":\"本地新闻\",\"desc\":\"今日要闻\",\"columnType\":0},"
                + "{\"id\":\"c2\",\"name\":\"美食\",\"columnType\":0,\"showType\":1,\"bg\":\"3366ff\"}]");
        // Fetches the clips remotely so the model already holds both stubbed clips before the More
        // screen is built and reads them.
        ZhiyueApplication.getInstance().getZhiyueModel().queryAppClips(CachedLoader.LoadPolicy.REMOTE, false, false);
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity stands in for the caller, so any started intent can be read from its
        // shadow; a clip of column type 35 should route to MoreActivity.
        new ClipNavigator(menu, new ClipNavigationCallback(menu)).onClipSelected(
                JsonParser.parseObject("{\"id\":\"c35\",\"name\":\"更多\",\"columnType\":35}", ClipMeta.class), true);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the navigator's own intent, so the extras it reads are the
        // ones real navigation sets.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        GridView grid = more.findViewById(R.id.more_grid);
        // Two clips in the navi body should give exactly two grid children once the asynchronous
        // fill has run.
        assertTrue(LocalAppServer.await(() -> grid.getChildCount() == 2));

        View tile = grid.getChildAt(0);
        TextView name = tile.findViewById(R.id.nav_grid_clip_name);
        assertEquals("本地新闻", name.getText().toString());
        assertEquals("今日要闻", ((TextView) tile.findViewById(R.id.nav_grid_clip_desc)).getText().toString());
        assertEquals("美食", ((TextView) grid.getChildAt(1).findViewById(R.id.nav_grid_clip_name)).getText().toString());
        // the name is drawn inside its tile
        assertTrue(tile.getWidth() > 0 && tile.getHeight() > 0 && name.getWidth() > 0 && name.getHeight() > 0);
        int[] at = new int[2], nameAt = new int[2];
        tile.getLocationInWindow(at);
        name.getLocationInWindow(nameAt);
        // Vertical containment in window coordinates: with the tile at y 100 and height 200 and
        // the name at y 150 and height 40, the name's bottom is 190, which is at most 300, so the
        // check passes.
        assertTrue(nameAt[1] >= at[1] && nameAt[1] + name.getHeight() <= at[1] + tile.getHeight());

        LocalAppServer.tapAt(tile);
        Intent clip = shadowOf(more).getNextStartedActivity();
        // The clip travels as JSON in the MAIN_META extra, so finding "c1" there shows that the
        // first tile opened the first clip.
        assertTrue(clip != null && clip.getStringExtra("MAIN_META").contains("\"c1\""));
    }
}
