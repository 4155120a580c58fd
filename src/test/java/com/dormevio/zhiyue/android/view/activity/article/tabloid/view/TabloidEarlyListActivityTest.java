/*
 * Opens the past-issues screen straight from an Intent, against a server that returns two issues
 * from one year. It checks that the screen makes one first-page request, lists both issues, shows
 * their year and keeps the reply's next cursor.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Past tabloid issues: the Intent EarlyListClickListener builds -> TabloidEarlyListActivity -> a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class TabloidEarlyListActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void startServer() throws Exception {
        // Answering on / gives every path the same body; both issues are from 2019, and next is
        // the string -1.
        server.answer("/", "{\"next\":\"-1\",\"items\":[{\"tabloidId\":12,\"issue\":\"20190315\",\"title\":\"Spring\"},"
                + "{\"tabloidId\":11,\"issue\":\"20190308\",\"title\":\"Rain\"}]}").start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsThePastIssuesAndTheirYear() throws Exception {
        Intent intent = new Intent(ZhiyueApplication.getInstance(), TabloidEarlyListActivity.class);
        TabloidEarlyListActivity screen = Robolectric.buildActivity(TabloidEarlyListActivity.class, intent).setup().get();
        // The wait's result is not asserted here; if the list never fills, the count check below
        // fails instead.
        LocalAppServer.await(() -> screen.historyAdapter.getItemCount() != 0);

        // Opening the screen sends exactly one request, for the list from offset 0.
        assertEquals(1, server.requests.size());
        String request = server.requests.get(0);
        assertTrue(request, request.contains("tabloid/list") && request.contains("offset=0"));
        assertEquals(2, screen.historyAdapter.getItemCount());
        // The year comes from the issue field, so 20190315 gives 2019年.
        assertEquals("2019年", screen.yearView.getText().toString());
        // next is kept as the reply's string, -1.
        assertEquals("-1", screen.next);
    }
}
