package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A web page in the app's browser: InternalBrowserFactory opens InternalBrowser on a page of the local server, and a
 * link of the page to /jsapi/command/param... runs that JsApi through JsWebView's client and WebViewHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class InternalBrowserTest {

    final LocalAppServer server = new LocalAppServer();
    String page, jsapi;
    ActivityController<InternalBrowser> controller;
    InternalBrowser browser;
    WebView webView;
    WebViewClient client;

    @Before
    public void openPage() throws Exception {
        String host = "http://" + server.start();
        page = host + "/h5/event.html";
        jsapi = host + "/jsapi/";
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        InternalBrowserFactory.openWithTitle(opener, page, "活动");
        Intent intent = shadowOf(opener).getNextStartedActivity();
        controller = Robolectric.buildActivity(InternalBrowser.class, intent).setup();
        browser = controller.get();
        webView = browser.findViewById(R.id.inter_web);
        client = shadowOf(webView).getWebViewClient();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pageCommandShowsToast() {
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertEquals("活动", ((TextView) browser.findViewById(R.id.header_title)).getText().toString());

        assertTrue(client.shouldOverrideUrlLoading(webView, jsapi + "toast/50%25%2F%E4%BA%BA"));
        assertEquals("50%/人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jumpAndDismissCommandsOpenTheAddressTheyWereGiven() throws Exception {
        String target = page + "?q=a%2Bb%25";
        assertTrue(client.shouldOverrideUrlLoading(webView, jsapi + "jump/url/" + URLEncoder.encode(target, "UTF-8")));
        assertEquals(target, InternalBrowserFactory.getUrl(shadowOf(browser).getNextStartedActivity()));
        assertTrue(client.shouldOverrideUrlLoading(webView, jsapi + "dismiss/0?target=" + URLEncoder.encode(target, "UTF-8")));
        assertEquals(target, InternalBrowserFactory.getUrl(shadowOf(browser).getNextStartedActivity()));
    }

    @Test
    public void unknownCommandOrMissingParamLoadsAsLink() {
        assertFalse(client.shouldOverrideUrlLoading(webView, jsapi + "noSuchCommand/x"));
        assertFalse(client.shouldOverrideUrlLoading(webView, jsapi + "toast"));
        assertFalse(client.shouldOverrideUrlLoading(webView, page));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void commandAnswersThroughPageCallback() {
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "A'7"));
        String readPaste = jsapi + "readPaste?callback=";

        assertTrue(client.shouldOverrideUrlLoading(webView, readPaste + "app.onPaste"));
        assertEquals("javascript:app.onPaste('A\\'7')", shadowOf(webView).getLastLoadedUrl());

        // a callback that is not a function name is not run
        assertTrue(client.shouldOverrideUrlLoading(webView, readPaste + "alert(1)%3Bf"));
        assertEquals("javascript:app.onPaste('A\\'7')", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void linksOfAnotherHostsPageOrOfAFrameRunNoCommand() {
        String toast = jsapi + "toast/hi";
        assertFalse(client.shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(toast); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }));
        shadowOf(webView).pushEntryToHistory("https://pages.example.net/offer.html");
        assertFalse(client.shouldOverrideUrlLoading(webView, toast));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void voteLoginOfSignedInUserAnswersWithTheOptionAsAValue() throws Exception {
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        String voteLogin = jsapi + "voteLogin?callback=page.onVote&optionId=";

        assertTrue(client.shouldOverrideUrlLoading(webView, voteLogin + "3"));
        assertEquals("javascript:page.onVote(3)", shadowOf(webView).getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(webView, voteLogin + "Bo%27s"));
        assertEquals("javascript:page.onVote('Bo\\u0027s')", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void emittedEventReachesObservingPageUntilItCloses() {
        assertTrue(client.shouldOverrideUrlLoading(webView, jsapi + "eventObserver/add/paid/onPaid"));
        assertTrue(client.shouldOverrideUrlLoading(webView, jsapi + "emitEvent/paid/ok"));
        assertEquals("javascript:onPaid('ok')", shadowOf(webView).getLastLoadedUrl());

        controller.pause().stop().destroy();
        Bundle bundle = new Bundle();
        bundle.putString("message", "again");
        ZhiyueApplication.getInstance().sendEvent("paid", bundle);
        assertEquals("javascript:onPaid('ok')", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void headerMenuOfPageRunsItsCommandOnTapAskingLoginFirstWhereNeeded() throws Exception {
        WebViewHelper helper = ((JsWebView) webView).getWebViewHelper();
        TextView menu = browser.findViewById(R.id.header_tv_right);

        helper.runJsApiUrl("headerMenu/url/%E5%A4%8D%E5%88%B6/" + URLEncoder.encode(jsapi + "copyClipboard/HX-7", "UTF-8") + "/0/-");
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals("复制", menu.getText().toString());
        menu.performClick();
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HX-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        helper.runJsApiUrl("headerMenu/url/x/" + URLEncoder.encode(jsapi + "myCollection", "UTF-8") + "/0/-");
        menu.performClick();
        ShadowActivity.IntentForResult login = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(VipLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(ClipNavigator.ALT_CODE, login.requestCode);
    }

    @Test
    public void headerBackGoesBackInPageThenCloses() {
        View back = browser.findViewById(R.id.btn_header_left);
        shadowOf(webView).pushEntryToHistory(page);
        shadowOf(webView).pushEntryToHistory(page + "#signup");
        back.performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(browser.isFinishing());

        back.performClick();
        assertTrue(browser.isFinishing());
    }
}
