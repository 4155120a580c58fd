/*
 * Checks that the expert column, loaded with the app's columns at start-up, opens under its own
 * name. Setup signs in a user, answers the navigation path with two columns and loads them
 * remotely into the shared model. The test then selects column c41 through the app's column
 * navigator and builds the started screen, and checks that it fetched its experts and took its
 * title from the column name.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The expert column (type 41), among the app's columns as the start-up loads them. */
@RunWith(RobolectricTestRunner.class)
public class ExpertActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * The application singleton, kept so tearDown can reach the same model that setUp changed.
     */
    ZhiyueApplication app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = ZhiyueApplication.getInstance();
        // A signed-in user is set before the columns are loaded.
        app.getZhiyueModel().getUserManager().setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        // Two columns are answered: a column of type 0 and the expert column c41, of type 41,
        // named 找行家.
        server.answer("/api/app/navi", "[{\"id\":\"c0\",\"name\":\"新闻\",\"columnType\":0},{\"id\":\"c41\",\"name\":\"找行家\",\"columnType\":41}]");
        // The columns are fetched from the server (REMOTE) during setup, so getAppClips can find
        // c41 in the test.
        app.getZhiyueModel().queryAppClips(CachedLoader.LoadPolicy.REMOTE, false, false);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the user on the shared application so the model is left without one.
        app.getZhiyueModel().getUserManager().setUser(null);
    }

    @Test
    public void theColumnOpensUnderItsName() throws Exception {
        // One expert is answered so the screen has something to load.
        server.answer("/api/expert/experts", "{\"code\":0,\"data\":{\"next\":-1,\"expertCount\":1,\"experts\":[{\"userId\":\"u9\","
                + "\"name\":\"Lily Chen\",\"skillDesc\":\"Wedding photographer\",\"id\":\"e1\"}]}}");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The navigator is given a plain activity as its host, and the screen it starts is read
        // from that host.
        new ClipNavigator(main, new ClipNavigationCallback(main)).onClipSelected(app.getZhiyueModel().getAppClips().getClip("c41"), true);
        ExpertActivity screen = Robolectric.buildActivity(ExpertActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The expert request is the sign that the started screen has begun loading.
        assertTrue(LocalAppServer.await(() -> server.request("/api/expert/experts") != null));

        // The header shows the column's name from the navigation answer, not a fixed title.
        assertEquals("找行家", ((TextView) screen.findViewById(R.id.lem_title)).getText().toString());
    }
}
