/*
 * Follows the job home into one of its menus. The local server answers the init call with a home
 * menu, the home call with two top menus and the job items call with one article. The test opens
 * the job home, waits for both menus in its header grid, and taps the second. It then builds the
 * screen that tap started and checks its title, its one loaded item and the items request it sent.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job menus: the job home's header lists them, one opens the jobs of its kind. */
@RunWith(RobolectricTestRunner.class)
public class ZhipinHotJobActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMenuOfTheJobHomeOpensItsJobs() throws Exception {
        // All three answers are in place before the job home opens, since the home calls init and
        // home itself and the menu screen then fetches items.
        server.answer("/api/zhipin/init", "{\"result\":0,\"data\":[{\"type\":\"zhipin_home\",\"label\":\"Jobs\"}]}")
                .answer("/api/zhipin/home", "{\"result\":0,\"data\":{\"topMenu\":[{\"name\":\"Part time\",\"type\":\"part\"},"
                        + "{\"name\":\"Day jobs\",\"type\":\"day\"}]}}")
                .answer("/api/zhipin/job/items", "{\"next\":\"-1\",\"articles\":[{\"type\":\"job\",\"job\":{\"id\":\"j1\"}}]}");
        Activity clip = Robolectric.buildActivity(Activity.class).setup().get();
        ZhipinMainActivity.start(clip, "c5");
        ZhipinMainActivity main = Robolectric.buildActivity(ZhipinMainActivity.class, shadowOf(clip).getNextStartedActivity()).setup().get();
        // The header grid may not exist until the home answer is shown, hence the null check
        // inside the wait.
        assertTrue(LocalAppServer.await(() -> {
            GridView menus = main.findViewById(R.id.nav_grid_page_grid);
            return menus != null && menus.getChildCount() == 2;
        }));
        // Drains the activities started while the home opened, so the next one read is the one the
        // menu starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the location permission the job home asked for on opening
        }
        GridView menus = main.findViewById(R.id.nav_grid_page_grid);
        // The second cell is the Day jobs menu, of type day.
        menus.getChildAt(1).findViewById(R.id.grid_item).performClick();

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhipinHotJobActivity.class.getName(), open.getComponent().getClassName());
        // Clearing the recorded requests drops those the home made, so the job/items request read
        // below can only be the menu screen's own.
        server.requests.clear();
        ZhipinHotJobActivity jobs = Robolectric.buildActivity(ZhipinHotJobActivity.class, open).setup().get();
        // The screen's title is the tapped menu's name.
        assertEquals("Day jobs", ((TextView) jobs.findViewById(R.id.header_title)).getText().toString());
        assertTrue(LocalAppServer.await(() -> jobs.loadMoreHelper.getCount() == 1));
        // The menu's type goes up as sort=day, along with type=-1 and cateId=0.
        assertTrue(server.request("job/items"), server.request("job/items").contains("sort=day&type=-1")
                && server.request("job/items").contains("cateId=0"));
    }
}
