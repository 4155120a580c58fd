/*
 * Exercises the WeChat login path. The answer helper builds a SendAuth response as WeChat would,
 * sends it with MMessageActV2 from a plain activity playing WeChat, and opens WXEntryActivity from
 * the intent that the send produced. A LocalAppServer replaces the log host for each test and
 * answers the login API. The tests read UserManager's private weiXinToken by reflection to see
 * whether a code is kept, used or dropped.
 */
package com.torberio.app965004.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.manager.UserManager;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** WeChat login: WeChat answers the app's auth request through WXEntryActivity, over the OpenSDK's own channel. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    final LocalAppServer server = new LocalAppServer();
    final ZhiyueApplication app = ZhiyueApplication.getInstance();
    String logHost;

    @Before
    public void setUp() throws Exception {
        // The old host is kept so tearDown can restore it; otherwise the static would point later
        // tests at a stopped server.
        logHost = ApiUrls.logHost;
        ApiUrls.logHost = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.logHost = logHost;
    }

    /** Sends the auth answer as WeChat does and opens the entry screen with what arrives. */
    WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle also carries the token key that the SDK's messages include.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target package, together with a content string holding the app's WeChat app id,
        // addresses the message to this app.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + app.getWxAppId();
        args.bundle = bundle;
        Activity wechat = Robolectric.buildActivity(Activity.class).setup().get();
        MMessageActV2.send(wechat, args);
        // send starts an activity from the sender; that recorded intent is what WXEntryActivity is
        // built from, as if delivered.
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(wechat).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the private field straight from the app's UserManager.
     */
    String weiXinToken() throws Exception {
        Field token = UserManager.class.getDeclaredField("weiXinToken");
        token.setAccessible(true);
        return (String) token.get(app.getZhiyueModel().getUserManager());
    }

    @Test
    public void theAuthCodeWeChatHandsBackIsKeptForTheLogin() throws Exception {
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "wx-code-1");

        // A successful answer keeps its code in UserManager, and the entry screen closes.
        assertEquals("wx-code-1", weiXinToken());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void theLoginScreenAsksWeChatAndItsAnswerSignsIn() throws Exception {
        // A canned reply with a non-anonymous user u9, which the model must report as the user
        // afterwards.
        server.answer("/api/member/codeLogin", "{\"auth\":0,\"user\":{\"id\":\"u9\",\"name\":\"Wei\",\"anonymous\":false}}");
        ActivityController<VipLoginActivity> screen = Robolectric.buildActivity(VipLoginActivity.class).setup();
        VipLoginActivity login = screen.get();
        login.findViewById(R.id.btn_vl_weixin).performClick();
        // no WeChat app here: the request is not sent
        assertEquals(login.getString(R.string.login_weixin_not_install), ShadowToast.getTextOfLatestToast());

        // Pausing before the answer and resuming after mirrors leaving for WeChat and coming back;
        // the kept code is picked up on resume.
        screen.pause();
        answer(BaseResp.ErrCode.ERR_OK, "wx-code-9");
        screen.resume();
        // The login request runs off the main thread, so the test waits for the screen to finish.
        assertTrue(LocalAppServer.await(login::isFinishing));

        String request = server.request("/api/member/codeLogin");
        // The request text is the failure message; the request must carry the code and the weixin
        // login type.
        assertTrue(request, request.contains("code=wx-code-9") && request.contains("loginType=weixin"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("u9", app.getZhiyueModel().getUserId());
        // The code is cleared once the login has used it.
        assertNull(weiXinToken());
    }

    @Test
    public void aCancelledAuthKeepsNoCodeAndIsTraced() throws Exception {
        // A cancelled answer carries no code.
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // The cancel is reported to /trace/action on the log host, and it arrives asynchronously.
        assertTrue(LocalAppServer.await(() -> server.request("/trace/action") != null));

        assertNull(weiXinToken());
        // -2 is the SDK's ERR_USER_CANCEL value, which is expected in the traced request.
        assertTrue(server.request("/trace/action"), server.request("/trace/action").contains("-2"));
        assertTrue(entry.isFinishing());
    }
}
