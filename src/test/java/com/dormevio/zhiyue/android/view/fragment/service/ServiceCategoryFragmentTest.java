/*
 * Follows a category pick end to end: ServiceProductEditActivity's subtype row starts
 * ServiceSelectCategoryActivity. Its ServiceCategoryFragment loads categories from a local server
 * set as ApiUrls.callHost, shows each top group as a row with its sub-categories in a grid, and
 * finishes with the tapped one as its result. Results do not pass between separately built
 * Robolectric activities, so the test hands the picker's result code and intent to the editor
 * itself.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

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
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditActivity;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceSelectCategoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Service categories: the service editor's category row opens the picker, whose choice comes back to the editor. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCategoryFragmentTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * callHost is static and shared, so its value is kept here and put back after each test.
     */
    final String callHost = ApiUrls.callHost;

    @Before
    public void setUp() throws Exception {
        // the categories are served from the call host
        ApiUrls.callHost = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.callHost = callHost;
    }

    /**
     * The qualifier below fixes a phone-sized 360x640 dp screen, which is the layout the grid tap
     * relies on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void showsTheCategoriesAndReturnsTheChosenOne() throws Exception {
        // Two top groups, the first with two sub-categories and the second with none; the list's
        // adapter counts only the groups, hence 2.
        server.answer("/categories", "{\"data\":[{\"category_id\":\"1\",\"name\":\"家政\",\"categories\":"
                + "[{\"category_id\":\"11\",\"name\":\"保洁\"},{\"category_id\":\"12\",\"name\":\"管道\"}]},{\"category_id\":\"2\",\"name\":\"维修\"}]}");
        Activity channel = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceProductEditActivity.start(channel, "", "");
        ServiceProductEditActivity edit = Robolectric.buildActivity(ServiceProductEditActivity.class,
                shadowOf(channel).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.rl_laspe_service_subtype).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        ServiceSelectCategoryActivity select = Robolectric.buildActivity(ServiceSelectCategoryActivity.class, pick).setup().get();
        // The picker's fragment is taken as the first fragment of its manager.
        final ServiceCategoryFragment categories = (ServiceCategoryFragment) select.getSupportFragmentManager().getFragments().get(0);

        assertTrue(LocalAppServer.await(() -> categories.categoryList.getAdapter().getCount() == 2));
        String request = server.request("/categories");
        // A single request asks for both parent=0 and level=2.
        assertTrue(request, request.contains("parent=0") && request.contains("level=2"));
        // getView with no view to reuse builds a fresh row for the first group, so its title can
        // be read.
        View first = categories.categoryList.getAdapter().getView(0, null, categories.categoryList);
        assertEquals("家政", ((TextView) first.findViewById(R.id.tv_ilt_title)).getText().toString());
        // the group's grid draws each of its categories (it was one cell high: 管道 was not drawn); the second is
        // tapped where the window lays it out (a phone's screen holds both in the list)
        GridView grid = select.getWindow().getDecorView().findViewById(R.id.ilsp_gv);
        assertEquals(2, grid.getChildCount());
        View cell = grid.getChildAt(1);
        assertEquals("管道", ((TextView) cell.findViewById(R.id.tv_igt_title)).getText().toString());
        assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);

        LocalAppServer.tapAt(cell);
        // A tap on a cell has set the picker's result and finished it by the time the tap returns.
        assertTrue(select.isFinishing());
        shadowOf(edit).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("管道", ((TextView) edit.findViewById(R.id.tv_laspe_service_subtype)).getText().toString());
    }
}
