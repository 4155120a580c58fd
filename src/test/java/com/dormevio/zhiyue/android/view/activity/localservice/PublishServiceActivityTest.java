/*
 * Tests PublishServiceActivity in edit mode and in new mode. setUp points ApiUrls.qnHost at the
 * local server, logs in user 7, answers serviceInfo for service 55 and opens the edit screen
 * through startForService, waiting until the stored shop name shows. The edit test lays out the
 * photo strip, adds two photos through the album's picker result and checks the editService body
 * and the upload count. The new-form test opens through startForClip and checks the controls, and
 * the short-title test checks that a refused post sends nothing.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.sub.img.album.AlbumActivity;
import com.imagepicker.ImagePicker;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A local service's form: a new one shows its photo, shop and post controls; a published one shows as stored and is sent back changed. */
@RunWith(RobolectricTestRunner.class)
public class PublishServiceActivityTest {

    LocalAppServer server = new LocalAppServer();
    PublishServiceActivity screen;
    /**
     * qnHost is a static field, so its earlier value is kept here and restored in tearDown.
     */
    String qnHost = ApiUrls.qnHost;

    @Before
    public void setUp() throws Exception {
        // the stored photos' thumbnails come from the app's server too
        ApiUrls.qnHost = server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"7\",\"name\":\"Ann\"}", User.class));
        // Service 55 has two stored images (img1, img2), one project and one shop, s9.
        server.answer("/api/local/localService/serviceInfo", "{\"code\":0,\"data\":{\"serviceInfoBvo\":{\"serviceId\":55,"
                + "\"partnerId\":3,\"title\":\"Home cleaning service\",\"memo\":\"Two cleaners, four hours, tools brought\","
                + "\"images\":\"img1,img2\",\"qaStatus\":1,\"serviceProjects\":[{\"name\":\"Kitchen\",\"price\":50}],"
                + "\"shopInfoList\":[{\"itemId\":\"s9\",\"name\":\"Ann's shop\"}]}}}");
        Activity myServices = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code is 10972 and the service id is 55. The screen is built from the intent
        // that the host's shadow records.
        PublishServiceActivity.startForService(myServices, 10972, 55);
        screen = Robolectric.buildActivity(PublishServiceActivity.class,
                shadowOf(myServices).getNextStartedActivityForResult().intent).setup().get();
        // The stored shop name appearing shows that serviceInfo has loaded and filled the form.
        assertTrue(LocalAppServer.await(() -> "Ann's shop".equals(text(R.id.aps_tv_shop_selected))));
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.qnHost = qnHost;
        // The logged-in user is cleared so it does not leak into later tests.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    File photo(String name) throws Exception {
        // Writes a small file into the cache directory. Only its path travels through the picker
        // result.
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), "JPEG-DATA".getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void editedServiceIsSentWithItsTwoNewPhotosAndTheScreenCloses() throws Exception {
        server.answer("/api/local/localService/editService", "{\"code\":0}");
        // Every upload gets the same answer, so both new photos come back as img-81.
        server.answer("/api/image/upload", "{\"code\":\"0\",\"message\":\"img-81\"}");
        // The serviceInfo request carries the service id 55.
        assertTrue(server.request("/api/local/localService/serviceInfo").contains("55"));
        assertEquals("Home cleaning service", text(R.id.aps_et_title));
        ((EditText) screen.findViewById(R.id.aps_et_title)).setText("Home cleaning, whole flat");
        // the stored photos and the add tile lie side by side in the strip, each drawn where the strip is scrolled to it
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        HorizontalScrollView strip = screen.findViewById(R.id.aps_hsv_imgs);
        GridView grid = screen.findViewById(R.id.aps_grid_post_img);
        // The strip has three tiles: the two stored photos and the add tile.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            View tile = grid.getChildAt(i);
            // The strip is scrolled so each tile is on screen before getGlobalVisibleRect is
            // checked. Each tile must also start at or after the right edge of the tile before it,
            // so no two overlap.
            strip.scrollTo(tile.getLeft(), 0);
            assertTrue("tile " + i, tile.getWidth() > 0 && tile.getHeight() > 0 && tile.getGlobalVisibleRect(new Rect())
                    && (i == 0 || tile.getLeft() >= grid.getChildAt(i - 1).getRight()));
        }
        View addTile = grid.getChildAt(2);
        // The add tile's image sits two levels down, as the first child of its first child.
        assertNotNull(((ImageView) ((ViewGroup) ((ViewGroup) addTile).getChildAt(0)).getChildAt(0)).getDrawable());
        // the add tile tapped where it is drawn -> 从相册中选 -> the album, whose picker answers with two photos
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocalAppServer.tapAt(addTile);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        AlbumActivity albumScreen = Robolectric.buildActivity(AlbumActivity.class, album.intent).setup().get();
        // The album's own picker intent is answered with the two photo paths. AlbumActivity turns
        // that answer into its own result.
        shadowOf(albumScreen).receiveResult(shadowOf(albumScreen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(ImagePicker.EXTRA_SELECT_ITEMS, new ArrayList<>(Arrays.asList(photo("a.jpg").getPath(), photo("b.jpg").getPath()))));
        // The album's result code and intent are passed back to the publish screen as the answer
        // to its request.
        shadowOf(screen).receiveResult(album.intent, shadowOf(albumScreen).getResultCode(), shadowOf(albumScreen).getResultIntent());

        screen.findViewById(R.id.aps_tv_post).performClick();

        // The screen finishes only after the editService call succeeds.
        assertTrue(LocalAppServer.await(() -> screen.isFinishing()));
        String body = server.request("/api/local/localService/editService");
        // Worked values: images is the stored img1,img2 followed by the two uploads, each img-81.
        // userId 7 comes from the logged-in user's id "7" and is sent as a number. id 55 comes
        // from startForService. shopIds comes from the stored shop s9.
        assertTrue(body, body.contains("\"title\":\"Home cleaning, whole flat\"") && body.contains("\"id\":55")
                && body.contains("\"shopIds\":[\"s9\"]") && body.contains("{\"name\":\"Kitchen\",\"price\":50}")
                && body.contains("\"userId\":7") && body.contains("\"images\":\"img1,img2,img-81,img-81\""));
        // There is one upload request for each new photo, and the stored ones are not uploaded
        // again.
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/api/image/upload")).count());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aNewServiceFormShowsItsPhotoShopAndPostControls() throws Exception {
        // The new form loads the user's shops from this answer.
        server.answer("/api/order/items", "{\"items\":[{\"itemId\":\"s9\",\"title\":\"Ann's shop\"},{\"itemId\":\"s10\",\"title\":\"Ann's 2nd shop\"}]}");
        Activity types = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code is 10972, the string argument is "28" and the two numeric arguments are
        // 3 and 31.
        PublishServiceActivity.startForClip(types, 10972, "28", 3L, 31L);
        PublishServiceActivity form = Robolectric.buildActivity(PublishServiceActivity.class,
                shadowOf(types).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(LocalAppServer.await(() -> server.request("/api/order/items") != null));
        View window = form.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        // Each control has a height after layout, so none of them is collapsed.
        for (int control : new int[]{R.id.aps_ll_imgs_add, R.id.aps_ll_shop, R.id.aps_tv_post}) {
            assertTrue(form.findViewById(control).getHeight() > 0);
        }
        // the title field comes before the description
        assertTrue(form.findViewById(R.id.aps_et_title).getTop() < form.findViewById(R.id.aps_et_des).getTop());

        // The add control opens a dialog, the shop row starts SelectShopListActivity for a result,
        // and posting without photos only shows a toast.
        form.findViewById(R.id.aps_ll_imgs_add).performClick();
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        form.findViewById(R.id.aps_ll_shop).performClick();
        assertEquals(SelectShopListActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
        form.findViewById(R.id.aps_tv_post).performClick();
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortTitleIsRefused() throws Exception {
        ((EditText) screen.findViewById(R.id.aps_et_title)).setText("Clean");

        // "Clean" is five characters, which is under the six-character minimum the toast names, so
        // no editService request is sent.
        screen.findViewById(R.id.aps_tv_post).performClick();

        assertEquals("请输入标题，最少6个字", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("/api/local/localService/editService"));
    }
}
