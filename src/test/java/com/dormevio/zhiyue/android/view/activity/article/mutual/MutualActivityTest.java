/*
 * Opens the mutual-help column, a clip with columnType 38, through ClipNavigator and builds
 * MutualActivity from the intent it starts. LocalAppServer answers /api/helpUser/users with three
 * kinds of helpers, one helper each. The test waits for the first tab's helpers, then lays out the
 * screen to check the grid row and the ask button, and follows the ask button to
 * HelpTougaoActivity. It then switches tabs, compares tab colours, and taps back to close the
 * screen.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.help.HelpTougaoActivity;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The mutual-help column: helpers by kind from /api/helpUser/users, one tab a kind, and its ask-for-help button. */
@RunWith(RobolectricTestRunner.class)
public class MutualActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one kind's JSON. For example, helpers("生活", "Bea") gives sortName 生活 with one user,
     * userId uBea named Bea, whose helpCnt is 4.
     */
    static String helpers(String kind, String name) {
        return "{\"sortName\":\"" + kind + "\",\"sorts\":[{\"userId\":\"u" + name + "\",\"name\":\"" + name
                + "\",\"helpUser\":{\"helpCnt\":4}}]}";
    }

    @Test
    public void eachTabShowsItsHelpers() throws Exception {
        // The order life, shopping, other decides which helpers each tab shows and which tab opens
        // first.
        server.answer("/api/helpUser/users", "[" + helpers("生活", "Bea") + "," + helpers("购物", "Cy") + "," + helpers("其他", "Di") + "]");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c38\",\"name\":\"互助\",\"columnType\":38}", ClipMeta.class);
        new ClipNavigator(main, new ClipNavigationCallback(main)).onClipSelected(clip, true);
        MutualActivity mutual = Robolectric.buildActivity(MutualActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final MutualController page = mutual.mutualHelper;
        // The title comes from the clip's name 互助.
        assertEquals("互助", ((TextView) mutual.findViewById(R.id.tv_amw_title)).getText().toString());
        // the tabs' words stand in the layout already: wait for the first tab's helpers
        assertTrue(LocalAppServer.await(() -> page.helpUserAdapter.getCount() > 0));
        assertEquals("购物", page.shoppingTab.getText().toString());
        assertEquals("Bea", helper(page, 0));
        // the helpers are drawn on the laid-out screen
        View root = mutual.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        // The first child of grid_mh is the first helper's row once the layout pass has run.
        TextView drawn = ((ViewGroup) mutual.findViewById(R.id.grid_mh)).getChildAt(0).findViewById(R.id.tv_igtl_title);
        assertEquals("Bea", drawn.getText().toString());
        assertTrue(drawn.getHeight() > 0);
        View ask = mutual.findViewById(R.id.iv_amm_ask_for_help);
        assertTrue(ask.getHeight() > 0);
        ask.performClick();
        assertEquals(HelpTougaoActivity.class.getName(), shadowOf(mutual).getNextStartedActivity().getComponent().getClassName());
        // A helpCnt of 4 renders as "帮助过4人". The throwaway FrameLayout only serves as the row's
        // parent.
        assertEquals("帮助过4人", ((TextView) page.helpUserAdapter.getView(0, null, new FrameLayout(mutual))
                .findViewById(R.id.tv_igtl_desc)).getText().toString());

        // Each tab must show its own kind's single helper, in the reply's order.
        LocalAppServer.tapAt(page.shoppingTab);
        assertEquals("Cy", helper(page, 0));
        LocalAppServer.tapAt(page.otherTab);
        assertEquals("Di", helper(page, 0));
        // the chosen tab stands out from the others (once the finger's pressed state is gone)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // getCurrent picks the drawable for the tab's present state, so the colour compared is
        // what each tab shows now.
        assertNotEquals(((GradientDrawable) page.otherTab.getBackground().getCurrent()).getColor(), ((GradientDrawable) page.lifeTab.getBackground().getCurrent()).getColor());
        // the column's own screen draws a back button, and a finger on it closes the screen
        ImageView back = mutual.findViewById(R.id.iv_amw_back);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && back.getDrawable() != null);
        LocalAppServer.tapAt(back);
        // The tap on back must end the activity itself.
        assertTrue(mutual.isFinishing());
    }

    /**
     * Renders a fresh row from the adapter, so it reads whichever tab is chosen without any layout
     * pass.
     */
    static String helper(MutualController page, int position) {
        View row = page.helpUserAdapter.getView(position, null, new FrameLayout(page.activity));
        return ((TextView) row.findViewById(R.id.tv_igtl_title)).getText().toString();
    }
}
