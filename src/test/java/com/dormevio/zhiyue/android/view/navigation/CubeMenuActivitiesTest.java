/*
 * Checks the three cube menu activities against one navi answer of two clips. The app model loads
 * the clips from the server, and MainActivityFactory turns them into a main meta that is written
 * out as JSON. Each menu is started with that JSON as its MAIN_META extra and must show two grid
 * cells with the clip names drawn inside the page. Tapping the second cell must start a screen
 * whose meta names clip "c2".
 */
package com.dormevio.zhiyue.android.view.navigation;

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
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.jump.MainActivityFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The main screens of the cube navigation (nav type 1, cube types 0, 1 and 2), started with the Intent that
 * MainActivityFactory.buildNavIntent builds: the app's clips from /api/app/navi as cells with their names.
 */
@RunWith(RobolectricTestRunner.class)
public class CubeMenuActivitiesTest {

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
    public void eachCubeMenuShowsTheAppsClipsAndACellOpensItsClip() throws Exception {
        // Two clips in order, so cell 0 and cell 1 have known names.
        server.answer("/api/app/navi", "[{\"id\":\"c1\",\"name\":\"本地新闻\",\"columnType\":0},{\"id\":\"c2\",\"name\":\"美食\",\"columnType\":0}]");
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        // The clips are queried from the server before any menu opens, so the meta built next
        // includes them.
        app.getZhiyueModel().queryAppClips(CachedLoader.LoadPolicy.REMOTE, false, false);
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // The meta is serialized once and passed to each of the three screens in turn.
        String mainMeta = JsonWriter.toJson(MainActivityFactory.restoreMainMeta(splash, null, app));
        for (Class<? extends Activity> screen : Arrays.asList(GridMenuActivity.class, VerticalMenuActivity.class,
                SplitMenuWithHeadLineActivity.class)) {
            Activity menu = Robolectric.buildActivity(screen, new Intent(splash, screen).putExtra("MAIN_META", mainMeta)).setup().get();
            GridView grid = menu.findViewById(R.id.nav_grid_page_grid);
            // The screen's name is the failure message, so a failing check says which of the three
            // menus broke.
            assertTrue(screen.getSimpleName(), LocalAppServer.await(() -> grid.getChildCount() == 2));
            // The grid's own window position is the top edge that each name must sit below.
            int[] page = new int[2];
            grid.getLocationInWindow(page);
            for (int i = 0; i < 2; i++) {
                View cell = grid.getChildAt(i);
                TextView name = cell.findViewById(R.id.nav_grid_clip_name);
                assertEquals(i == 0 ? "本地新闻" : "美食", name.getText().toString());
                // the name is drawn inside its cell, and the cell inside the page
                int[] at = new int[2];
                name.getLocationInWindow(at);
                // A name must be sized, must start at or below the grid's top, and must end within
                // its cell's bottom; the cell must also end within the grid.
                assertTrue(screen.getSimpleName(), name.getWidth() > 0 && name.getHeight() > 0 && at[1] >= page[1]
                        && at[1] + name.getHeight() <= page[1] + cell.getBottom() && cell.getBottom() <= grid.getHeight());
            }
            // A real tap on the second cell, at its position, starts the screen for clip "c2".
            LocalAppServer.tapAt(grid.getChildAt(1));
            Intent clip = shadowOf(menu).getNextStartedActivity();
            assertTrue(screen.getSimpleName(), clip != null && clip.getStringExtra("MAIN_META").contains("\"c2\""));
        }
    }
}
