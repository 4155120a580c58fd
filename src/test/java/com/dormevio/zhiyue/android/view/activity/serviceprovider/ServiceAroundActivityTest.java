/*
 * Opens the nearby-providers screen for categories 3 and 7 against a local stub server. It checks
 * the listed rows, what their taps open, the empty state, and the query strings that the provider
 * and review calls send. open launches the screen from a bare activity and returns its first
 * fragment. layOut gives the window real sizes so that tapAt lands on drawn views. setUp points
 * the static call host at the server, and tearDown restores it and clears the model's location, so
 * no state carries into the next test. Each test registers the /providers answer before open,
 * since the fragment requests it while being set up.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.fragment.service.ServiceAroundFragment;
import com.dormevio.zhiyue.android.view.task.ProviderService;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browse the service providers near by, of the categories chosen in the service channel. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAroundActivityTest {

    LocalAppServer server = new LocalAppServer();
    /**
     * Saved so tearDown can put the static host back.
     */
    String callHost = ApiUrls.callHost;

    @Before
    public void setUp() throws Exception {
        // the service providers are served from the call host
        ApiUrls.callHost = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.callHost = callHost;
        // The location lives in the shared model; clearing it keeps the fix from one test out of
        // the next.
        ZhiyueApplication.getInstance().getZhiyueModel().setLocation(null);
    }

    ServiceAroundFragment open() throws Exception {
        Activity channel = Robolectric.buildActivity(Activity.class).setup().get();
        // The two categories arrive in the request comma-joined and URL-encoded, as 3%2C7.
        ServiceAroundActivity.start(channel, new ArrayList<>(Arrays.asList("3", "7")), "");
        ServiceAroundActivity screen = Robolectric.buildActivity(ServiceAroundActivity.class,
                shadowOf(channel).getNextStartedActivity()).setup().get();
        // The listing lives in a fragment, the first in the activity's manager.
        return (ServiceAroundFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    void layOut(ServiceAroundFragment fragment) {
        View window = fragment.getActivity().getWindow().getDecorView();
        // 1600 pixels tall, so the first row and its product and call areas are on screen.
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 1600);
    }

    @Test
    public void listsTheProvidersOfTheCategories() throws Exception {
        // p1 has a telephone and one product priced 80, p2 only a name; hasMore false ends the
        // paging.
        server.answer("/providers", "{\"data\":[{\"provider_id\":\"p1\",\"name\":\"Lin cleaning\",\"sex\":\"2\",\"detail\":[{"
                + "\"telephone\":\"13800000001\"}],\"products\":[{\"product_id\":\"pr9\",\"price\":80}]},"
                + "{\"provider_id\":\"p2\",\"name\":\"Wu repairs\"}],\"page\":{\"hasMore\":false}}");
        ServiceAroundFragment fragment = open();

        ListView list = ((LoadMoreListView) fragment.getView().findViewById(R.id.lmlv_fsa)).getRefreshableView();
        // The adapter count includes the list's header and footer views, so they are subtracted to
        // count provider rows, 2 here.
        assertTrue(LocalAppServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount() == 2));
        layOut(fragment);
        // getChildAt takes on-screen positions, so the first provider's adapter position, just
        // after the headers, is shifted by the first visible position.
        View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        assertEquals("Lin cleaning", ((TextView) row.findViewById(R.id.tv_isa_name)).getText().toString());
        String request = server.request("/providers");
        assertTrue(request, request.contains("3%2C7"));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.lay_no_data).getVisibility());
        // the product's picture and price, tapped where drawn, open the product; the call entry (no one signed in) asks to sign in
        View product = row.findViewById(R.id.fl_isa_image1);
        assertTrue(product.getWidth() > 0 && product.getHeight() > 0);
        // A price of 80 is shown with two decimals after the currency sign.
        assertEquals("￥80.00", ((TextView) product.findViewById(R.id.tv_isa_money1)).getText().toString());
        LocalAppServer.tapAt(product);
        Intent detail = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // The product area opens the detail screen with product id pr9.
        assertEquals(ServiceDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("pr9", detail.getStringExtra(ServiceDetailInfoActivity.EXTRA_PRODUCT_ID));
        View call = row.findViewById(R.id.ll_isa_call);
        assertTrue(call.getWidth() > 0 && call.getHeight() > 0);
        // With no user signed in, the call entry opens the sign-in screen.
        LocalAppServer.tapAt(call);
        assertEquals(VipLoginActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDistanceOpensTheMapAtTheProvidersPlace() throws Exception {
        // p1's place comes as latitude and longitude strings.
        server.answer("/providers", "{\"data\":[{\"provider_id\":\"p1\",\"name\":\"Lin cleaning\",\"detail\":[{"
                + "\"location_latitude\":\"30.27\",\"location_longitude\":\"120.15\"}]}],\"page\":{\"hasMore\":false}}");
        // a GPS fix, as the location helper hands it to the model
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.25);
        fix.setLongitude(120.14);
        // Set before open, so the fix is in the model when the rows are bound.
        ZhiyueApplication.getInstance().getZhiyueModel().setLocation(fix);
        ServiceAroundFragment fragment = open();

        ListView list = ((LoadMoreListView) fragment.getView().findViewById(R.id.lmlv_fsa)).getRefreshableView();
        assertTrue(LocalAppServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount()
                + list.getFooterViewsCount()));
        // The row is built straight from the adapter at the first provider position; only the
        // distance view's listener is needed, so no layout is done.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_isa_distance).performClick();

        Intent map = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ServiceMapLocationActivity.class.getName(), map.getComponent().getClassName());
        // The coordinates are passed on as the server sent them, "30.27" and "120.15".
        assertEquals("30.27", map.getStringExtra("lat"));
        assertEquals("120.15", map.getStringExtra("lng"));
    }

    @Test
    public void noProvidersOffersToAddAService() throws Exception {
        // An empty data array with hasMore false is the no-providers case.
        server.answer("/providers", "{\"data\":[],\"page\":{\"hasMore\":false}}");
        ServiceAroundFragment fragment = open();

        View empty = fragment.getView().findViewById(R.id.lay_no_data);
        // Once the answer arrives, the empty view shows and the list container is hidden.
        assertTrue(LocalAppServer.await(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ll_fsa_container).getVisibility());
        layOut(fragment);
        TextView add = empty.findViewById(R.id.bt_lspn);
        // The add button must be laid out and labelled before tapAt can hit it; the tap opens the
        // product editor.
        assertTrue(add.getWidth() > 0 && add.getText().length() > 0);
        LocalAppServer.tapAt(add);
        assertEquals(ServiceProductEditActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProvidersProductsAskTheFirstPageWithItsSize() throws Exception {
        server.answer("/providers/p1/products", "{\"data\":[],\"page\":{\"hasMore\":false}}");
        // Called directly for provider p1 with page 0 and no callback.
        new ProviderService(ZhiyueApplication.getInstance()).search("clean", "p1", 0, null);

        assertTrue(LocalAppServer.await(() -> server.request("/providers/p1/products") != null));
        String request = server.request("/providers/p1/products");
        // Page 0 goes out as cur_page=1, with 20 a page.
        assertTrue(request, request.contains("cur_page=1&per_page=20"));
    }

    @Test
    public void anOrderReviewAndAnAnonymousMessageToTheProviderPostTheirFieldsUnderTheirNames() throws Exception {
        // The order manager's review call is read back below with no wait, so its request is
        // already logged when the call returns.
        ZhiyueApplication.getInstance().getZhiyueModel().getOrderManagers().getOrderPlacedListManager()
                .addReview("p1", "o7", "fine", "i3", 5);
        String order = server.request("/api/product/addReview");
        // An order review posts product, order, text, images and rate, and leaves out the
        // anonymous field.
        assertTrue(order, order.contains("productId=p1&orderId=o7&review=fine&images=i3&rate=5") && !order.contains("anonymous"));
        // Cleared so the next lookup finds only the message's request.
        server.requests.clear();
        new ProviderService(ZhiyueApplication.getInstance()).postReview("p1", true, "kind", "", 1, null);

        assertTrue(LocalAppServer.await(() -> server.request("/api/product/addReview") != null));
        String message = server.request("/api/product/addReview");
        // Anonymous true is sent as anonymous=1, and a message carries no order id.
        assertTrue(message, message.contains("review=kind") && message.contains("anonymous=1") && !message.contains("orderId"));
    }
}
