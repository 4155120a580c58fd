package com.dormevio.zhiyue.android.view.fragment.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceListActivity;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceSplashActivity;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service channel's entry as ServiceSplashActivity hosts it: the account's provider from account/provider, then its services. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProviderFragmentTest {

    final LocalAppServer server = new LocalAppServer();
    String callHost;

    @Before
    public void setUp() throws Exception {
        callHost = ApiUrls.callHost;
        ApiUrls.callHost = server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(
                JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.callHost = callHost;
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    @Test
    public void theProviderOpensItsServices() throws Exception {
        server.answer("/account/provider", "{\"code\":0,\"data\":{\"name\":\"Lee Plumbing\"}}");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        new ClipNavigator(main, new ClipNavigationCallback(main)).openServiceSplash();
        final ServiceSplashActivity splash = Robolectric.buildActivity(ServiceSplashActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // the products entry works once the provider is loaded
        assertTrue(LocalAppServer.await(() -> splash.findViewById(R.id.tv_flpc_products).hasOnClickListeners()));

        splash.findViewById(R.id.tv_flpc_products).performClick();
        Intent list = shadowOf(splash).getNextStartedActivity();
        assertEquals(ServiceListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Lee Plumbing", ((ProviderMeta) list.getSerializableExtra("provider")).getName());
    }
}
