/*
 * Drives the city chooser in Robolectric against a local stub server. setUp serves a city list
 * whose recommended city has appId 401. It launches the chooser from a bare activity with an empty
 * app id and waits until the header shows that city. Each test scripts the answer to the switch
 * request, then taps a row, either through chooseRecommended or through the search screen. It then
 * checks the request's partnerId and what the chooser starts, stores or shows. The server must be
 * started before any activity is built, since the chooser asks for its list while being set up.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.square.SquareSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choose a city on first start (no app yet), as the splash opens the city list, and switch to it. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityDistrictActivityTest {

    /**
     * One stub server per test instance, started in setUp and stopped in tearDown; each answer is
     * registered before the screen that asks for it is built or tapped.
     */
    final LocalAppServer server = new LocalAppServer();
    /**
     * Read after a switch to check the app id and the columns that the chooser stored in the
     * application.
     */
    final ZhiyueApplication app = ZhiyueApplication.getInstance();
    /**
     * Replaced in one test by a chooser started with the current app id instead of an empty one.
     */
    SelectCityDistrictActivity cities;

    @Before
    public void setUp() throws Exception {
        // Started before the answers and before the chooser is built, because the chooser requests
        // the city list while it is set up.
        server.start();
        // One province holding two cities, 401 and 402; the recommended entry names 401, which
        // chooseRecommended later expects to see as partnerId in the switch request.
        server.answer("/api/app/getAppListAndRegion", "{\"result\":0,\"data\":{\"recommendCity\":{\"appId\":401,\"cityName\":\"Taizhou\"},"
                + "\"provinceBvo\":[{\"name\":\"Zhejiang\",\"cityList\":[{\"name\":\"Taizhou\",\"appId\":401,\"pinyin\":\"taizhou\"},"
                + "{\"name\":\"Wenzhou\",\"appId\":402,\"pinyin\":\"wenzhou\"}]}]}}");
        // A bare activity launches the chooser; the start call records an intent on it, and the
        // chooser is built from that intent.
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        SelectCityDistrictActivity.start(splash, "", 0);
        // getNextStartedActivity returns the recorded intent and removes it, so the chooser is
        // built from exactly the launch under test.
        cities = Robolectric.buildActivity(SelectCityDistrictActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TextView recommended = cities.cityListAdapter.getHeaderView().findViewById(R.id.scdlh_tv_cl_address);
        // The list loads asynchronously; await polls until the header's address text reads the
        // recommended city, so later taps act on a filled list.
        assertTrue(LocalAppServer.await(() -> "Taizhou".equals(recommended.getText().toString())));
        // Drops intents started while loading, so each test's next-started lookups see only what
        // its own tap started.
        shadowOf(cities).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Lays the window out, taps the recommended row and waits for the switch request; callers
     * register the setApp answer first.
     */
    void chooseRecommended() throws Exception {
        View page = cities.getWindow().getDecorView();
        // Robolectric lays nothing out on its own, so the decor view is measured and laid out at
        // exactly 480 by 800 to give the header rows real sizes.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        // the recommended city's row is drawn around its name, where it is tapped
        assertTrue(cities.cityListAdapter.getHeaderView().findViewById(R.id.scdlh_ll_current_location).getHeight() > 0);
        // performClick fires the listener directly; the height check above shows the row is laid
        // out where a finger would land.
        cities.cityListAdapter.getHeaderView().findViewById(R.id.scdlh_ll_current_location).performClick();
        // The switch is sent off the main thread, so its request is awaited before its body is
        // checked for partnerId=401.
        assertTrue(LocalAppServer.await(() -> server.request("/api/portal/setApp") != null));
        assertTrue(server.request("/api/portal/setApp").contains("partnerId=401"));
    }

    @Test
    public void theChosenCityOpensWithTheTokenTheServerGives() throws Exception {
        // Code 0 accepts the switch; the message field carries the token that the next screen is
        // opened with.
        server.answer("/api/portal/setApp", "{\"code\":\"0\",\"message\":\"tok401\"}");
        chooseRecommended();
        // peek leaves the intent in place so the next line can still take it.
        assertTrue(LocalAppServer.await(() -> shadowOf(cities).peekNextStartedActivity() != null));

        Intent open = shadowOf(cities).getNextStartedActivity();
        assertEquals(SquareSplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("401", open.getStringExtra("appid"));
        assertEquals("tok401", open.getStringExtra("usertoken"));
        assertEquals("401", app.getAppConfig().getAppId());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // The chosen city is put at the head of the history, index 0.
        assertEquals("Taizhou", cities.getCityHistory().get(0).getName());
    }

    @Test
    public void aSwitchTheServerRefusesOpensNothing() throws Exception {
        // A non-zero code refuses the switch; once the latest dialog has closed, no screen must
        // have started and the chooser stays open.
        server.answer("/api/portal/setApp", "{\"code\":\"1\",\"message\":\"closed\"}");
        chooseRecommended();
        assertTrue(LocalAppServer.await(() -> !ShadowDialog.getLatestDialog().isShowing()));

        assertNull(shadowOf(cities).getNextStartedActivity());
        assertFalse(cities.isFinishing());
    }

    @Test
    public void aSwitchFromAnOpenAppToACityNeverOpenedBeforeOpensItsMainScreen() throws Exception {
        // Success with an empty token, plus the startup and column answers that a switch to a city
        // not opened before goes on to request.
        server.answer("/api/portal/setApp", "{\"code\":\"0\",\"message\":\"\"}")
                .answer("/api/app/startup", "{\"user\":{\"userId\":\"u9\"},\"buildParam\":{\"id\":401}}")
                .answer("/api/app/navi", "[{\"id\":\"1001\",\"name\":\"台州首页\",\"columnType\":0}]");
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // Started with the current app id this time; the chooser built here replaces the one from
        // setUp.
        SelectCityDistrictActivity.start(web, app.getAppId(), 0);
        cities = Robolectric.buildActivity(SelectCityDistrictActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        TextView recommended = cities.cityListAdapter.getHeaderView().findViewById(R.id.scdlh_tv_cl_address);
        assertTrue(LocalAppServer.await(() -> "Taizhou".equals(recommended.getText().toString())));
        chooseRecommended();
        // Waits for either outcome, finishing or a toast; the null toast text below then tells the
        // success case apart.
        assertTrue(LocalAppServer.await(() -> cities.isFinishing() || ShadowToast.getLatestToast() != null));

        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("401", app.getAppId());
        // The first column from the navi answer must be in the model, showing that the columns
        // were fetched and stored before the main screen opened.
        assertEquals("台州首页", app.getZhiyueModel().getAppClips().get(0).getName());
        assertEquals(FixNavActivity.class.getName(), shadowOf(cities).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCityFoundBySearchIsSwitchedToFromItsRow() throws Exception {
        // Token for city 402, the one the search finds.
        server.answer("/api/portal/setApp", "{\"code\":\"0\",\"message\":\"tok402\"}");
        View page = cities.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        // tapAt touches the view where it is drawn, so the page is laid out first; the tap opens
        // the search screen for a result.
        LocalAppServer.tapAt(cities.findViewById(R.id.scd_et_search_key_word));
        // The for-result request is kept so its intent can build the search screen and later carry
        // the result back.
        ShadowActivity.IntentForResult open = shadowOf(cities).getNextStartedActivityForResult();
        SelectCityDistrictSearchActivity search = Robolectric.buildActivity(SelectCityDistrictSearchActivity.class, open.intent).setup().get();

        // the box says what it searches; the found city's row is drawn around its name and a finger on it chooses it
        EditText box = search.findViewById(R.id.scds_et_search_key_word);
        assertEquals("搜索城市", box.getHint().toString());
        // Of the two cities only Wenzhou's pinyin holds "wen", so a single row is expected.
        box.setText("wen");
        View searchPage = search.getWindow().getDecorView();
        searchPage.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        searchPage.layout(0, 0, 480, 800);
        View row = search.findViewById(R.id.scdsli_root);
        assertEquals("Wenzhou", ((TextView) row.findViewById(R.id.scdsli_tv_name)).getText().toString());
        assertTrue(row.getHeight() > 0);
        LocalAppServer.tapAt(row);
        // Tapping the row finishes the search screen with its result set.
        assertTrue(search.isFinishing());

        // Robolectric does not pass results between separately built activities, so the search
        // result is handed to the chooser by hand; the chooser then switches to partnerId 402.
        shadowOf(cities).receiveResult(open.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(LocalAppServer.await(() -> server.request("/api/portal/setApp") != null));
        assertTrue(server.request("/api/portal/setApp").contains("partnerId=402"));
    }
}
