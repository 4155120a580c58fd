package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.jump.ScoreMallIntents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The score mall as the column menu opens it (ScoreMallIntents.openWeb): its pages in ScoreMallBorwser, the back
 * button shown once the mall has a page to go back to, the close button leaving the mall.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreMallBorwserTest {

    @Test
    public void mallPagesGoBackAndClose() {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ScoreMallIntents.openWeb(opener, "积分商城", "mall.example.test/home");
        ScoreMallBorwser mall = Robolectric.buildActivity(ScoreMallBorwser.class,
                shadowOf(opener).getNextStartedActivity()).setup().get();
        WebView webView = mall.findViewById(R.id.inter_web);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        View back = mall.findViewById(R.id.btn_header_left);
        assertEquals("http://mall.example.test/home", shadowOf(webView).getLastLoadedUrl());
        assertEquals("积分商城", ((TextView) mall.findViewById(R.id.header_title)).getText().toString());
        assertEquals(View.GONE, back.getVisibility());

        // the user follows a link of the mall's page: the WebView's history holds both pages
        shadowOf(webView).pushEntryToHistory("http://mall.example.test/home");
        shadowOf(webView).pushEntryToHistory("http://mall.example.test/goods/7");
        client.onPageFinished(webView, "http://mall.example.test/goods/7");
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        mall.findViewById(R.id.header_btn_close).performClick();
        assertTrue(mall.isFinishing());
    }
}
