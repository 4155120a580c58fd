/*
 * Exercises the provider's own service channel with user u7 signed in and a local stub server
 * behind the static call host. open answers /account/provider, opens the channel through the
 * navigator's column type 27 and waits for that request. From the channel, the tests reach the
 * service list, the received orders, the product editor and the provider form. They tap laid-out
 * views and hand results between screens by hand. tearDown restores both static hosts and signs
 * the user out. Requests are read from the server's log, which some tests clear so that a later
 * lookup finds only the request they mean.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.http.RequestHeaders;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import androidx.core.graphics.ColorUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The service channel (column type 27): the signed-in provider opens their services and the service orders they received; 我的服务 (column type 32). */
@RunWith(RobolectricTestRunner.class)
public class ServiceSplashActivityTest {

    LocalAppServer server = new LocalAppServer();
    String callHost = ApiUrls.callHost;
    /**
     * Saved with the call host; one test points the image host at the stub server, and tearDown
     * puts it back.
     */
    String qnHost = ApiUrls.qnHost;

    @Before
    public void setUp() throws Exception {
        ApiUrls.callHost = server.start();
        // A signed-in user is set for every test and removed in tearDown.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.callHost = callHost;
        ApiUrls.qnHost = qnHost;
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    ServiceSplashActivity open() throws Exception {
        // One place with name, street and coordinates; the form tests expect these shown and sent
        // back unchanged.
        server.answer("/account/provider", "{\"code\":0,\"data\":{\"provider_id\":\"p1\",\"name\":\"Ann cleaning\",\"description\":\"Windows and floors\","
                + "\"detail\":[{\"location_name\":\"Home\",\"location_where\":\"8 Hill St\",\"location_latitude\":\"28.65\",\"location_longitude\":\"121.42\"}]}}");
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // Column type 27 makes the navigator start the channel for a result; the second argument
        // is null.
        new ClipNavigator(menu, null).onClipSelected(JsonParser.parseObject("{\"id\":\"c27\",\"columnType\":27}", ClipMeta.class), false);
        ServiceSplashActivity splash = Robolectric.buildActivity(ServiceSplashActivity.class,
                shadowOf(menu).getNextStartedActivityForResult().intent).setup().get();
        // Waits for the provider request, so callers start from a channel that has asked for its
        // provider.
        assertTrue(LocalAppServer.await(() -> server.request("/account/provider") != null));
        return splash;
    }

    @Test
    public void ownServicesListedUnderTheProviderName() throws Exception {
        server.answer("/account/products", "{\"code\":0,\"data\":[{\"product_id\":\"pr9\",\"title\":\"Window cleaning\",\"status\":1,"
                + "\"price\":80}],\"page\":{\"hasMore\":false}}");
        ServiceSplashActivity splash = open();
        // The test waits until the products entry has a click listener before using it.
        assertTrue(LocalAppServer.await(() -> splash.findViewById(R.id.tv_flpc_products).hasOnClickListeners()));

        TextView products = splash.findViewById(R.id.tv_flpc_products);
        View window = splash.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Measured and laid out so the entry's height can be checked before the click.
        window.layout(0, 0, 480, 800);
        assertEquals("我的服务", products.getText().toString());
        assertTrue(products.getHeight() > 0);
        products.performClick();
        ServiceListActivity services = Robolectric.buildActivity(ServiceListActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        // The list's header carries the provider's name.
        assertEquals("Ann cleaning", ((TextView) services.findViewById(R.id.header_title)).getText().toString());
        ListView list = ((LoadMoreListView) services.findViewById(R.id.lv_al_list)).getRefreshableView();
        // Header and footer views are subtracted from the adapter count to count products, 1 here.
        assertTrue(LocalAppServer.await(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1));
        // Built straight from the adapter at the first data position.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Window cleaning", ((TextView) row.findViewById(R.id.sli_tv_title)).getText().toString());
        // the first page, 20 a page
        assertTrue(server.request("/account/products"), server.request("/account/products").contains("cur_page=1&per_page=20"));
    }

    @Test
    public void myServicesAskTheFirstPageWithItsSize() throws Exception {
        server.answer("/account/products", "{\"code\":0,\"data\":[{\"product_id\":\"pr9\",\"title\":\"Window cleaning\",\"status\":1,"
                + "\"price\":80}],\"page\":{\"hasMore\":false}}");
        // The auth handler is cast to the request-headers type so that an app key and salt can be
        // set before the storage screen asks for products.
        RequestHeaders auth = (RequestHeaders) ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler();
        auth.setApp_key("k7");
        auth.setSalt("s7");
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // Column type 32 makes the navigator start the storage screen directly, not for a result.
        new ClipNavigator(menu, null).onClipSelected(JsonParser.parseObject("{\"id\":\"c32\",\"columnType\":32}", ClipMeta.class), false);
        ServiceMyStorageActivity storage = Robolectric.buildActivity(ServiceMyStorageActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        // Loads asynchronously; the adapter's data count is awaited before the request's paging is
        // checked.
        assertTrue(LocalAppServer.await(() -> storage.adapter.getData().size() == 1));
        assertTrue(server.request("/account/products"), server.request("/account/products").contains("cur_page=1&per_page=20"));
        // A FrameLayout parent lets getView inflate the row with layout params.
        View row = storage.adapter.getView(0, null, new FrameLayout(storage));
        assertEquals("Window cleaning", ((TextView) row.findViewById(R.id.iso_tv_title)).getText().toString());
    }

    @Test
    public void receivedOrdersOfTheProvider() throws Exception {
        // One received order with a display status and a price of 80.
        server.answer("/provider/in_orders", "{\"data\":[{\"order_id\":\"so1\",\"title\":\"Window cleaning\",\"status\":\"待服务\","
                + "\"price\":80}],\"page\":{\"hasMore\":false}}");
        ServiceSplashActivity splash = open();

        splash.findViewById(R.id.tv_flpc_inOrders).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        ServiceOrderListActivity orders = Robolectric.buildActivity(ServiceOrderListActivity.class, intent).setup().get();

        assertEquals("我接的单", ((TextView) orders.findViewById(R.id.header_title)).getText().toString());
        assertTrue(LocalAppServer.await(() -> orders.adapter.getData().size() == 1));
        // Received orders page by offset, starting at 0, unlike the products list's cur_page and
        // per_page.
        assertTrue(server.request("/provider/in_orders").contains("offset=0"));
        View row = orders.adapter.getView(0, null, new FrameLayout(orders));
        assertEquals("Window cleaning", ((TextView) row.findViewById(R.id.iso_tv_title)).getText().toString());
        assertEquals("¥80.00", ((TextView) row.findViewById(R.id.iso_tv_price)).getText().toString());
    }

    @Test
    public void aServiceOpenedWithEditTakesATimeChoice() throws Exception {
        server.answer("/account/products", "{\"code\":0,\"data\":[{\"product_id\":\"pr9\",\"title\":\"Window cleaning\",\"status\":1,"
                + "\"price\":80}],\"page\":{\"hasMore\":false}}");
        // Product pr9 with time type 0, hours 08:00 to 17:00 and one stored image, img1.
        server.answer("/products/pr9", "{\"code\":0,\"data\":{\"product_id\":\"pr9\",\"title\":\"Window cleaning\",\"price\":80,"
                + "\"service_time_type\":0,\"service_time_from\":\"08:00\",\"service_time_to\":\"17:00\","
                + "\"product_images\":[{\"image\":\"img1\"}]}}");
        ApiUrls.qnHost = ApiUrls.callHost; // its stored photo img1 comes from the test's server too
        RequestHeaders auth = (RequestHeaders) ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler();
        auth.setApp_key("k7");
        auth.setSalt("s7");
        ServiceSplashActivity splash = open();
        assertTrue(LocalAppServer.await(() -> splash.findViewById(R.id.tv_flpc_products).hasOnClickListeners()));
        // Laid out first because tapAt aims at the entry's drawn place.
        layOut(splash);
        LocalAppServer.tapAt(splash.findViewById(R.id.tv_flpc_products));
        ServiceListActivity services = Robolectric.buildActivity(ServiceListActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ListView list = ((LoadMoreListView) services.findViewById(R.id.lv_al_list)).getRefreshableView();
        // The row appears only after the data arrives, so each poll lays the list out again before
        // looking for the edit control.
        assertTrue(LocalAppServer.await(() -> { layOut(services); return list.findViewById(R.id.sli_tv_edit) != null; }));
        TextView edit = list.findViewById(R.id.sli_tv_edit);
        assertEquals("编辑", edit.getText().toString());
        assertTrue(edit.isShown() && edit.getWidth() > 0 && edit.getHeight() > 0);
        LocalAppServer.tapAt(edit);
        // The edit control opens the product editor, which loads pr9 and fills its title.
        ServiceProductEditActivity editor = Robolectric.buildActivity(ServiceProductEditActivity.class, shadowOf(services).getNextStartedActivity()).setup().get();
        assertTrue(LocalAppServer.await(() -> "Window cleaning".equals(((TextView) editor.findViewById(R.id.et_laspe_title)).getText().toString())));
        // the stored photo is asked for and drawn in its slot (fading in from the loading picture)
        ImageView photo = (ImageView) ((ViewGroup) editor.findViewById(R.id.ll_laspe_title_image_holder)).getChildAt(0);
        // A TransitionDrawable shows the fade from the loading picture to the photo has begun; the
        // log confirms /img1 was requested.
        assertTrue(LocalAppServer.await(() -> photo.getDrawable() instanceof TransitionDrawable));
        assertTrue(server.request("/img1") != null);

        // the loaded product (any time) shows its range under 不限; a finger on 休息日 moves it there
        layOut(editor);
        TextView unwork = editor.findViewById(R.id.rb_laspe_time_unwork);
        assertEquals("休息日", unwork.getText().toString());
        // The off-day option must have a real size before it can be tapped.
        assertTrue(unwork.getWidth() > 0 && unwork.getHeight() > 0);
        LocalAppServer.tapAt(unwork);
        layOut(editor);
        View range = editor.findViewById(R.id.ll_laspe_time_range);
        assertTrue(((RadioButton) unwork).isChecked() && !((RadioButton) editor.findViewById(R.id.rb_laspe_time_both)).isChecked());
        // The time range is moved into the off-day option's holder, which becomes its parent.
        assertEquals(editor.findViewById(R.id.ll_laspe_time_unwork_hole), range.getParent());
        assertTrue(range.isShown() && range.getHeight() > 0);
        // The loaded start time, 08:00, survives the move.
        assertEquals("08:00", ((TextView) editor.findViewById(R.id.tv_laspe_starttime)).getText().toString());

        // the price switch's chosen word reads on the knob under it: 定价 as opened, 面议 after a finger on it
        View knob = editor.findViewById(R.id.iv_flspe_switch_icon);
        TextView sale = editor.findViewById(R.id.tv_flspe_switch_sale);
        TextView face = editor.findViewById(R.id.tv_flspe_switch_face);
        // The knob's colour is read once and used for both contrast checks.
        int knobColour = ((ColorDrawable) knob.getBackground()).getColor();
        // As opened, the knob sits under the fixed-price word, with their left edges equal.
        assertEquals(sale.getLeft(), knob.getLeft());
        double onKnob = ColorUtils.calculateContrast(sale.getCurrentTextColor(), knobColour);
        // 4.5:1 is the WCAG AA minimum contrast for normal text; a failure reports the measured
        // ratio.
        assertTrue("定价 on the knob " + onKnob + ":1", onKnob >= 4.5);
        assertTrue(face.isShown() && face.getWidth() > 0 && face.getHeight() > 0);
        LocalAppServer.tapAt(face);
        // The knob may move over time, so the test waits until its left edge matches the other
        // word's.
        assertTrue(LocalAppServer.await(() -> knob.getLeft() == face.getLeft()));
        onKnob = ColorUtils.calculateContrast(face.getCurrentTextColor(), knobColour);
        assertTrue("面议 on the knob " + onKnob + ":1", onKnob >= 4.5);
    }

    /** The avatar, tapped where it is drawn, opens the provider's edit form. */
    ServicePersonProviderInfoActivity providerForm() throws Exception {
        ServiceSplashActivity splash = open();
        layOut(splash);
        View avatar = splash.findViewById(R.id.riv_flpc_avatar);
        assertTrue(avatar.getWidth() > 0 && avatar.getHeight() > 0);
        LocalAppServer.tapAt(avatar);
        ServicePersonProviderInfoActivity form = Robolectric.buildActivity(ServicePersonProviderInfoActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Waits for the description field before laying the form out for taps.
        assertTrue(LocalAppServer.await(() -> form.findViewById(R.id.et_flpe_desc) != null));
        layOut(form);
        return form;
    }

    /**
     * Static and taking any activity, so the channel, list, editor, form and pickers are all laid
     * out at 480 by 800.
     */
    static void layOut(Activity screen) {
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
    }

    @Test
    public void theEditFormShowsAndSavesTheProvider() throws Exception {
        ServicePersonProviderInfoActivity form = providerForm();

        assertEquals("Windows and floors", ((TextView) form.findViewById(R.id.et_flpe_desc)).getText().toString());
        assertEquals("8 Hill St", ((TextView) form.findViewById(R.id.tv_flpe_service_location)).getText().toString());

        // a new description and a picked phone, then 确定 by finger sends them with the loaded place
        ((TextView) form.findViewById(R.id.et_flpe_desc)).setText("Windows, floors and ovens");
        // The phone row asks a picker activity for a result.
        LocalAppServer.tapAt(form.findViewById(R.id.rl_flpe_service_mobile_phone));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        ServiceProductEditChangePhoneActivity phone = Robolectric.buildActivity(ServiceProductEditChangePhoneActivity.class, pick.intent).setup().get();
        ((TextView) phone.findViewById(R.id.ascp_et_mobile)).setText("13900000002");
        layOut(phone);
        LocalAppServer.tapAt(phone.findViewById(R.id.ascp_tv_confirm));
        // The picker's result is delivered to the form by hand, since separately built activities
        // do not pass it on.
        shadowOf(form).receiveResult(pick.intent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        // Clears the log so the lookup below finds the save and not the load made by open.
        server.requests.clear();
        View ok = form.findViewById(R.id.b_flpe_ok);
        assertEquals("确定", ((TextView) ok).getText().toString());
        assertTrue(ok.getWidth() > 0 && ok.getHeight() > 0);
        LocalAppServer.tapAt(ok);

        assertTrue(LocalAppServer.await(() -> server.request("/account/provider") != null));
        String sent = server.request("/account/provider");
        // The body holds the new description and phone, with the loaded street and latitude sent
        // back unchanged.
        assertTrue(sent, sent.contains("\"description\":\"Windows, floors and ovens\"") && sent.contains("\"telephone\":\"13900000002\"")
                && sent.contains("\"location_where\":\"8 Hill St\"") && sent.contains("\"location_latitude\":\"28.65\""));
    }

    /** Turned while its provider still loads: the form made anew still fills with the provider. */
    @Test
    public void theFormTurnedWhileItsProviderLoadsFills() throws Exception {
        // Answered before the form is built, because this test builds the form itself and does not
        // open it from the channel.
        server.answer("/account/provider", "{\"code\":0,\"data\":{\"provider_id\":\"p1\",\"description\":\"Windows and floors\","
                + "\"detail\":[{\"location_where\":\"8 Hill St\",\"location_latitude\":\"28.65\",\"location_longitude\":\"121.42\"}]}}");
        // made anew before the main thread takes the provider's answer (nothing here idles the looper before recreate does)
        ActivityController<ServicePersonProviderInfoActivity> form = Robolectric.buildActivity(ServicePersonProviderInfoActivity.class)
                .create().start().resume();
        // recreate destroys the form and builds a new one; the provider answer to the earlier
        // request must still fill the new form.
        form.recreate();

        // form.get() returns the current instance after recreate, so each poll reads the new form.
        assertTrue(LocalAppServer.await(() -> form.get().findViewById(R.id.tv_flpe_service_location) != null
                && "8 Hill St".equals(((TextView) form.get().findViewById(R.id.tv_flpe_service_location)).getText().toString())));
    }

    @Test
    public void thePickedAddressReadsAsTyped() throws Exception {
        ServicePersonProviderInfoActivity form = providerForm();
        View location = form.findViewById(R.id.rl_flpe_service_location);
        assertTrue(location.getWidth() > 0 && location.getHeight() > 0);
        // The location row asks the address picker for a result.
        LocalAppServer.tapAt(location);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        ServiceProductEditAddrActivity addr = Robolectric.buildActivity(ServiceProductEditAddrActivity.class, pick.intent).setup().get();
        ((TextView) addr.findViewById(R.id.asap_et_name)).setText("Home");
        ((TextView) addr.findViewById(R.id.asap_et_where)).setText("12 River Rd");
        layOut(addr);
        View confirm = addr.findViewById(R.id.asap_tv_confirm);
        assertTrue(confirm.getWidth() > 0 && confirm.getHeight() > 0);
        LocalAppServer.tapAt(confirm);
        // Confirm finishes the picker with the typed place as its result.
        assertTrue(addr.isFinishing());
        shadowOf(form).receiveResult(pick.intent, shadowOf(addr).getResultCode(), shadowOf(addr).getResultIntent());

        // The form shows the street exactly as typed.
        assertEquals("12 River Rd", ((TextView) form.findViewById(R.id.tv_flpe_service_location)).getText().toString());
    }
}
