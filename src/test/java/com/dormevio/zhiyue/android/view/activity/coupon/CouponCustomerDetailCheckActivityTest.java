/*
 * Follows a coupon from a web command through to a share. open drives CouponDetailJsApi with the
 * couponDetail command and id c5, which starts CouponCustomerDetailCheckActivity. That screen
 * loads /api/coupon/info and then finishes, either starting CouponCustomerInfoShareActivity or
 * showing the load_fail toast. The share test then presses the share button and checks the intent
 * handed to the com.tencent.mm package. Server replies are registered before open is called.
 */
package com.dormevio.zhiyue.android.view.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.share.ShareActionTest;
import com.dormevio.zhiyue.android.view.activity.CouponDetailJsApi;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A coupon opened from a web page's "couponDetail" command: loaded by id, then shown in the coupon screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponCustomerDetailCheckActivityTest {

    LocalAppServer server = new LocalAppServer();
    /**
     * Set by open and read by each test afterwards.
     */
    CouponCustomerDetailCheckActivity check;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void open() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CouponDetailJsApi api = new CouponDetailJsApi(page);
        // The first element is the command name. The second is the coupon id that later appears in
        // the info request.
        api.initParams(new String[]{"couponDetail", "c5"}, "");
        // doJsApi starts the check screen from the bare page, whose shadow captures the intent.
        api.doJsApi();
        check = Robolectric.buildActivity(CouponCustomerDetailCheckActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheLoadedCouponAndSharesItsPictureToWeChat() throws Exception {
        server.answer("/api/coupon/info", "{\"id\":5,\"num\":5,\"title\":\"Ten off lunch\",\"status\":0,\"from\":\"\"}");
        // the share picture: a 2x1 BMP (its bytes are all ASCII, so the text server can send it)
        server.answer("/api/coupon/shareImage", "BM>\0\0\0\0\0\0\0006\0\0\0(\0\0\0\2\0\0\0\1\0\0\0\1\0\30\0\0\0\0\0"
                + "\10\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\20\40\60\20\40\60\0\0");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(ShareActionTest.WECHAT_CERT)};
        // Installing a package named com.tencent.mm with the certificate from ShareActionTest
        // makes the share target visible to the package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        open();

        // The check screen finishes itself once the load has been handled; await waits for that
        // rather than for a fixed delay.
        assertTrue(LocalAppServer.await(() -> check.isFinishing()));
        // The id given to the command is sent with the info request.
        assertTrue(server.request("/api/coupon/info").contains("c5"));
        Intent shown = shadowOf(check).getNextStartedActivity();
        // The coupon screen is built from the intent the check screen started, so its name comes
        // from the loaded reply.
        CouponCustomerInfoShareActivity coupon = Robolectric.buildActivity(CouponCustomerInfoShareActivity.class, shown).setup().get();
        assertEquals("Ten off lunch", ((TextView) coupon.findViewById(R.id.tv_coupon_name)).getText().toString());
        coupon.findViewById(R.id.b_share_use).performClick();

        // The picture is fetched first, so the handoff intent appears only after
        // /api/coupon/shareImage has answered.
        assertTrue(LocalAppServer.await(() -> shadowOf(coupon).peekNextStartedActivity() != null));
        // couponNum=5 comes from num in the info reply, not from the c5 id.
        assertTrue(server.request("/api/coupon/shareImage").contains("couponNum=5"));
        Intent handed = shadowOf(coupon).getNextStartedActivity();
        assertEquals("com.tencent.mm", handed.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras to read back the scene and image that
        // the app sent.
        SendMessageToWX.Req req = new SendMessageToWX.Req(handed.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    @Test
    public void failedLoadClosesWithoutTheCoupon() throws Exception {
        // A reply that is not JSON counts as a failed load.
        server.answer("/api/coupon/info", "busy");
        open();

        assertTrue(LocalAppServer.await(() -> check.isFinishing()));
        assertEquals(check.getString(R.string.load_fail), ShadowToast.getTextOfLatestToast());
        // Nothing was started, so no coupon screen follows the failure.
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
