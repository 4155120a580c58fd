/*
 * Covers sharing to WeChat and QQ, from the share sheet and from the page share API, under
 * Robolectric. setUp starts a local app server whose start-up answer carries the build's WeChat
 * and QQ keys, runs appStartup so the model holds those keys, and builds an activity. Tests tap
 * cells of the sheet's GridView and decode the extras of the intent handed to WeChat back into a
 * SendMessageToWX.Req. installWeChat registers com.tencent.mm with WECHAT_CERT; tests that skip it
 * see WeChat as missing. The start-up answer also decides which channels ShareTargetList offers.
 */
package com.dormevio.zhiyue.android.utils.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.GridView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.ShareImgJsApi;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Share an article from the app's share sheet to WeChat and QQ. */
@RunWith(RobolectricTestRunner.class)
public class ShareActionTest {

    /** The WeChat app's signing certificate, which the WeChat SDK checks before it hands a request over. */
    public static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * Serves the start-up and share report paths. A later answer for the same path replaces the
     * earlier one, as the channel test relies on.
     */
    final LocalAppServer server = new LocalAppServer();
    ZhiyueApplication app;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        app = ZhiyueApplication.getInstance();
        server.start();
        // the start-up's build parameters name the platforms' keys
        server.answer("/api/app/startup", "{\"buildParam\":{\"id\":5,\"runtime\":{\"wxKey\":\"wx1\",\"qqKey\":\"qq1\"}}}");
        // Start-up runs against the local server, so the WeChat key wx1 and the QQ key qq1 come
        // from the answer above.
        app.getZhiyueModel().appStartup(app.getAppId(), false, 0, 0, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The sheet of the list screens: the article with its link, shared to the tapped channel. */
    GridView showShareSheet() {
        // The article's title, description and link reach WeChat unchanged, and its id a42 becomes
        // the request's transaction.
        CommunityShareContentWithImage article = new CommunityShareContentWithImage("", "Night market opens", "a42", "",
                "Worth a visit", 0, "https://city.example/a/42", null, null, "City");
        // With setUp's start-up answer, which has no shareOptions, this is the default list. Cell
        // 1 sends to the WeChat timeline; without WeChat, cells 0 and 2 give the WeChat and QQ
        // notices.
        List<ShareChannel> channels = new ShareTargetList(activity).getShareTargets();
        AlertDialog sheet = (AlertDialog) ShareDialogHelper.show(app, activity, activity.getLayoutInflater(), channels,
                article, 0);
        // getView returns the view set on the dialog, which ShareDialogHelper makes the channel
        // grid.
        return (GridView) shadowOf(sheet).getView();
    }

    void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The signature must match WeChat's certificate, or the SDK does not accept the package as
        // WeChat and starts no intent.
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    @Test
    public void anArticleGoesToWeChatAsAWebPage() {
        installWeChat();
        GridView grid = showShareSheet();
        // getView builds the cell and its click listener, so a click runs the share without the
        // grid being laid out.
        grid.getAdapter().getView(1, null, grid).performClick();

        Intent handed = shadowOf(activity).getNextStartedActivity();
        assertNotNull(handed);
        assertEquals("com.tencent.mm", handed.getComponent().getPackageName());
        // The Bundle constructor reads back the fields the SDK wrote into the intent's extras.
        SendMessageToWX.Req req = new SendMessageToWX.Req(handed.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("a42", req.transaction);
        assertEquals("Night market opens", req.message.title);
        assertEquals("Worth a visit", req.message.description);
        assertEquals("https://city.example/a/42", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // Some thumbnail bytes are attached; their content is not checked.
        assertNotNull(req.message.thumbData);
        // the share is kept until WeChat answers
        assertTrue(app.getZhiyueModel().getShareSNSManager().containsArticleId("a42"));
    }

    @Test
    public void withoutWeChatOrAQqAppTheShareFailsWithANotice() {
        GridView grid = showShareSheet();
        // No com.tencent.mm package is installed in this test, so the WeChat share fails with a
        // toast instead of an intent.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("分享到微信失败", ShadowToast.getTextOfLatestToast());
        // the build names no QQ app
        grid.getAdapter().getView(2, null, grid).performClick();
        assertEquals("暂不支持QQ分享", ShadowToast.getTextOfLatestToast());
        // Neither failure starts an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theStartUpsShareOptionsPickTheChannels() throws Exception {
        // shareOptions lists channel names in order. WXpyq gives type 1 and browser gives type 8,
        // and the list keeps that order.
        server.answer("/api/app/startup", "{\"shareOptions\":\"WXpyq,browser\",\"buildParam\":{\"id\":5,"
                + "\"runtime\":{\"wxKey\":\"wx1\"}}}");
        app.getZhiyueModel().appStartup(app.getAppId(), false, 0, 0, null);
        List<ShareChannel> channels = new ShareTargetList(activity).getShareTargets();
        assertEquals(2, channels.size());
        assertEquals(1, channels.get(0).getType());
        assertEquals(8, channels.get(1).getType());

        // an empty setting offers no channel at all
        server.answer("/api/app/startup", "{\"shareOptions\":\"\",\"buildParam\":{\"id\":5,\"runtime\":{\"wxKey\":\"wx1\"}}}");
        app.getZhiyueModel().appStartup(app.getAppId(), false, 0, 0, null);
        // An empty string does not count as missing: it gives an empty list, not the default
        // channels seen in the other tests.
        assertTrue(new ShareTargetList(activity).getShareTargets().isEmpty());
    }

    @Test
    public void aPagesImageGoesToWeChatMoments() throws Exception {
        installWeChat();
        // Signs in a user whose vendors include weixin; the share report later carries that id as
        // target=weixin.
        app.getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u7\",\"vendors\":[{\"id\":\"weixin\"}]}", User.class));
        // The picture is a local file in the cache folder, and its path is the command's second
        // part.
        File picture = new File(app.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // as the page's command "shareImg/<path>" is run
        ShareImgJsApi shareImg = new ShareImgJsApi(activity);
        assertTrue(shareImg.initParams(new String[]{"shareImg", picture.getPath()}, ""));
        shareImg.doJsApi();
        // The sheet is taken as the latest dialog shown, and its grid is found by R.id.share_grid.
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = sheet.findViewById(R.id.share_grid);
        grid.getAdapter().getView(1, null, grid).performClick();

        // This share reaches WeChat after the click returns, so the test polls before reading the
        // intent.
        assertTrue(LocalAppServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        SendMessageToWX.Req req = new SendMessageToWX.Req(shadowOf(activity).getNextStartedActivity().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The image goes to WeChat as a file path. Decoding that file gives back the 50-pixel
        // width, which shows the picture itself was passed.
        String sent = ((WXImageObject) req.message.mediaObject).imagePath;
        assertEquals(50, BitmapFactory.decodeFile(sent).getWidth());
        // the share is reported to the app's server
        assertTrue(LocalAppServer.await(() -> server.request("/api/share/app") != null));
        // The report is read as the request text, which is also used as the failure message.
        assertTrue(server.request("/api/share/app"), server.request("/api/share/app").contains("target=weixin"));
    }
}
