/*
 * Asks the model for the app version twice against LocalAppServer, first with a full answer and
 * then with an empty one, and expects the same version both times.
 */
package com.dormevio.zhiyue.android.api.css;

import static org.junit.Assert.assertEquals;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The version answer is kept in its file cache, which answers when the server gives nothing usable. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionProviderTest {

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
    public void theStoredVersionAnswersWhenTheServerFails() throws Exception {
        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        server.answer("/api/version", "{\"version\":\"2.3.1\",\"url\":\"http://x/a.apk\"}");
        assertEquals("2.3.1", model.appVerion().getVersion());

        // An empty body is not usable, so the version stored from the first call must be returned.
        server.answer("/api/version", "");
        assertEquals("2.3.1", model.appVerion().getVersion());
        // Two requests show that the second call still asked the server before falling back.
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/api/version")).count());
    }
}
