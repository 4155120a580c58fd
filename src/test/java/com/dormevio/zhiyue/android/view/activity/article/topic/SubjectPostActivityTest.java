/*
 * Opens the post screen through startWithVote with a vote page URL. It checks that the screen's
 * web view shows that URL while the link row stays hidden, and that the empty text field shows a
 * hint. It also waits for the video-rule request sent as the screen opens.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Post a vote to a topic: SubjectPostActivity.startWithVote as the vote page's votePost call opens it. */
@RunWith(RobolectricTestRunner.class)
public class SubjectPostActivityTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        // The server starts before any screen is built and stops in tearDown.
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aVotePostShowsTheVotePageInsteadOfTheLinkRow() throws Exception {
        // The vote URL is the last argument below, and it is the address the web view must load.
        String voteUrl = "http://127.0.0.1/vote/12";
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        SubjectPostActivity.startWithVote(launcher, null, "s1", "c1", true, 9, false, null, false, "20004", "topic", null, voteUrl);
        // The screen is built from the intent that startWithVote recorded on the launcher's
        // shadow.
        SubjectPostActivity screen = Robolectric.buildActivity(SubjectPostActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();

        WebView vote = screen.findViewById(R.id.webView_vote);
        assertEquals(View.VISIBLE, vote.getVisibility());
        // getLastLoadedUrl on the shadow gives the URL passed to the web view.
        assertEquals(voteUrl, shadowOf(vote).getLastLoadedUrl());
        // The link row is gone, and its text is not shown.
        assertEquals(View.GONE, screen.findViewById(R.id.aps_rl_link).getVisibility());
        assertFalse(screen.findViewById(R.id.apa_tv_link).isShown());
        // the empty text field shows a word asking for the text
        TextView hint = screen.findViewById(R.id.tv_aps_hint);
        // isShown also requires every parent to be visible; the hint must not be empty.
        assertTrue(hint.isShown() && hint.getHint().length() > 0);
        // the page's video rules load as it opens
        LocalAppServer.await(() -> server.request("videoRule") != null);
    }
}
