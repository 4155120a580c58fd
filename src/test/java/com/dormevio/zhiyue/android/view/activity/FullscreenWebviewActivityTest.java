/*
 * Drives a newPage JsApi link through a fresh JsWebView's client. It checks that the Intent this
 * produces opens FullscreenWebviewActivity on the given address, with a web view whose background
 * is fully transparent.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page's newPage command with a view=3p address opens it in the full-screen web page, with a see-through web view. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenWebviewActivityTest {

    @Test
    public void newPageCommandOpensTheFullScreenPage() throws Exception {
        String url = "http://127.0.0.1/h5/lottery.html?view=3p";
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JsWebView view = new JsWebView(page);
        view.initSettings();
        // The target is URL-encoded into the command path so that its own slashes, colon and query
        // survive as one parameter. A return of true means the client handled the link itself
        // instead of loading it.
        assertTrue(new JsWebView.JsWebViewClient().shouldOverrideUrlLoading(view,
                "http://127.0.0.1/jsapi/newPage/" + URLEncoder.encode(url, "UTF-8")));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FullscreenWebviewActivity.class.getName(), next.getComponent().getClassName());

        // The Intent captured from the launcher page is what builds the full-screen page, so its
        // extras carry the address loaded below.
        FullscreenWebviewActivity screen = Robolectric.buildActivity(FullscreenWebviewActivity.class, next).setup().get();
        WebView web = screen.findViewById(R.id.jwv_drpt);
        assertFalse(screen.isFinishing());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // A background alpha of 0 is what makes the web view see-through.
        assertEquals(0, web.getBackground().getAlpha());
    }
}
