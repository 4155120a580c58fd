package com.dormevio.zhiyue.android.view.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.CouponDetailJsApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A coupon opened from a web page's "couponDetail" command: loaded by id, then shown in the coupon screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponCustomerDetailCheckActivityTest {

    LocalAppServer server = new LocalAppServer();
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
        api.initParams(new String[]{"couponDetail", "c5"}, "");
        api.doJsApi();
        check = Robolectric.buildActivity(CouponCustomerDetailCheckActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheLoadedCoupon() throws Exception {
        server.answer("/api/coupon/info", "{\"id\":5,\"title\":\"Ten off lunch\",\"status\":1,\"from\":\"\"}");
        open();

        assertTrue(LocalAppServer.await(() -> check.isFinishing()));
        assertTrue(server.request("/api/coupon/info").contains("c5"));
        Intent shown = shadowOf(check).getNextStartedActivity();
        CouponCustomerInfoShareActivity coupon = Robolectric.buildActivity(CouponCustomerInfoShareActivity.class, shown).setup().get();
        assertEquals("Ten off lunch", ((TextView) coupon.findViewById(R.id.tv_coupon_name)).getText().toString());
        Button use = (Button) coupon.findViewById(R.id.b_share_use);
        assertFalse(use.isEnabled());
        assertEquals(coupon.getString(R.string.status_used), use.getText().toString());
    }

    @Test
    public void failedLoadClosesWithoutTheCoupon() throws Exception {
        server.answer("/api/coupon/info", "busy");
        open();

        assertTrue(LocalAppServer.await(() -> check.isFinishing()));
        assertEquals(check.getString(R.string.load_fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
