/*
 * Drives PostArticleActivity as a host opens it through IntentExtras.startTougaoForResult with a
 * TougaoDraft and a clip id, against a LocalAppServer answering the root path, image uploads and
 * startup settings. setUp signs in user u7 and sets the model's clip list to the single clip c3.
 * The posting test follows the chain: post click, then a started VideoDraftUploadService intent,
 * then the service run by hand, then an image upload and a /api/clip/post request whose decoded
 * query is checked. The other tests cover refused posts (no title, no user, photo removed), the
 * carpool tip, a draft's anonymity switch state, and finishing on an upload broadcast after a
 * pause.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.service.draft.VideoDraftUploadService;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.carpool.CarpoolHelperActivity;
import com.dormevio.zhiyue.android.view.activity.jump.DraftJumper;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

/** Post an article with a picture into a clip, as a clip's post button opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class PostArticleActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server object.
     */
    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        // an upload service left running by an earlier test counts as "still uploading": end it
        Robolectric.buildService(VideoDraftUploadService.class).create().destroy();
        // The answers are chained onto the server before start(); the upload answer's message
        // img42 is what the posting test later expects as imageHash=img42.
        server.answer("/", "{\"code\":0,\"message\":\"ok\"}")
                .answer("/api/image/upload", "{\"code\":\"0\",\"message\":\"img42\"}")
                // the post form's settings: the fallback entry (clip -1) asks every clip for a photo
                .answer("/api/app/startup", "{\"postArticleConfig\":[{\"clipId\":-1,"
                        + "\"photo\":{\"off\":0,\"mustSelect\":0,\"type\":1,\"picCounts\":3}}]}")
                .start();

        // User u7 and clip c3 go onto the application's model before each test; the posted query
        // is expected to carry userId=u7 and contribId=c3.
        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        model.getUserManager().setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c3\",\"name\":\"News\"}", ClipMeta.class);
        model.setComplierAppClips(new ClipMetaList(Collections.singletonList(clip), false, false));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The result of await is ignored here, so the request is read again and may still be null; a
     * found query is URL-decoded as UTF-8 so assertions can match plain text such as title=Bridge
     * closed.
     */
    String postRequest() throws Exception {
        LocalAppServer.await(() -> server.request("/api/clip/post") != null);
        String post = server.request("/api/clip/post");
        return post == null ? null : URLDecoder.decode(post, "UTF-8");
    }

    /** The add tile opens the picker; the picker hands back one photo. */
    static void pickAPhoto(PostArticleActivity screen) throws Exception {
        ((GridView) screen.findViewById(R.id.grid_post_img)).getChildAt(0).performClick();
        // Clicking the grid's first child must start the picker; that intent is kept because
        // receiveResult needs it to answer the right request.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertNotNull(pick);
        // A real 8 by 8 JPEG is written so the form gets a decodable image path; deleteOnExit
        // removes the file when the JVM ends.
        File photo = File.createTempFile("bridge", ".jpg");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries the path under selectItems as a one-element ArrayList.
        Intent picked = new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(photo.getPath())));
        // receiveResult pairs the result with the pick intent, which delivers it to the screen's
        // onActivityResult with RESULT_OK.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
    }

    @Test
    public void aNewPostWithAPictureGoesThroughTheUploadServiceToTheClip() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 5 and the null argument are passed as they stand; the intent this leaves on
        // the host's shadow is the one used to build the form.
        IntentExtras.startTougaoForResult(host, new TougaoDraft(), "c3", null, 5);
        Intent open = shadowOf(host).getNextStartedActivity();
        PostArticleActivity screen = Robolectric.buildActivity(PostArticleActivity.class, open).setup().get();

        pickAPhoto(screen);

        ((EditText) screen.findViewById(R.id.post_title)).setText("Bridge closed");
        ((EditText) screen.findViewById(R.id.post_content)).setText("The old bridge is closed until May.");
        // The post click does not send the article itself: it starts the upload service, which is
        // checked next.
        screen.findViewById(R.id.btn_post).performClick();

        Intent upload = shadowOf(screen).getNextStartedService();
        assertNotNull(upload);
        assertEquals(VideoDraftUploadService.class.getName(), upload.getComponent().getClassName());
        // The started intent is only recorded, so the service is created and given its start
        // command by hand, with flags 0 and start id 1.
        Robolectric.buildService(VideoDraftUploadService.class, upload).create().startCommand(0, 1);

        String post = postRequest();
        assertNotNull(server.requests.toString(), post);
        // The decoded query must hold these fields in this order, from userId=u7 through
        // articleType=Article.
        assertTrue(post, post.contains("userId=u7&contribId=c3&title=Bridge closed"
                + "&content=The old bridge is closed until May.&articleType=Article"));
        assertTrue(post, post.contains("imageHash=img42"));
        // The request log must show the image upload before the post; (?s) lets .* also match
        // across line breaks in the log text.
        assertTrue(server.requests.toString(), server.requests.toString().matches("(?s).*/api/image/upload\\?.*/api/clip/post\\?.*"));
        // the upload ends with the server's word here, not in the next test (its toast there threw)
        assertTrue(LocalAppServer.await(() -> "ok".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aPostWithoutATitleStaysAndAGuestLogsInFirst() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentExtras.startTougaoForResult(host, new TougaoDraft(), "c3", null, 5);
        PostArticleActivity screen = Robolectric.buildActivity(PostArticleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // the empty title field is drawn across the form, not as a stub
        View root = screen.getWindow().getDecorView();
        // At a width of 480, a title field wider than 240 takes more than half the form.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        assertTrue(screen.findViewById(R.id.post_title).getWidth() > 240);
        // The content block and the image row must both take height after layout.
        assertTrue(screen.findViewById(R.id.ll_post_content).getHeight() > 0 && screen.findViewById(R.id.apa_ll_images).getHeight() > 0);

        ((EditText) screen.findViewById(R.id.post_content)).setText("No title here");
        // There is content but the title is empty, so the click must give this toast and start no
        // upload service.
        screen.findViewById(R.id.btn_post).performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedService());

        // Clearing the shared model's user leaves a guest; now that a title is set, the click must
        // start VipLoginActivity rather than the service.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
        ((EditText) screen.findViewById(R.id.post_title)).setText("A title");
        screen.findViewById(R.id.btn_post).performClick();
        assertEquals(VipLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedService());
    }

    @Test
    public void aClipWhoseSettingsAskForAPhotoRefusesAPostWhosePhotoWasRemoved() throws Exception {
        // appStartup loads the /api/app/startup answer from setUp into the model before the form
        // is opened, so its postArticleConfig is in place when the form is built.
        ZhiyueApplication.getInstance().getZhiyueModel().appStartup(null, false, 0, 0, null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentExtras.startTougaoForResult(host, new TougaoDraft(), "c3", null, 5);
        PostArticleActivity screen = Robolectric.buildActivity(PostArticleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // a picked photo fills its square tile and its remove icon takes it out again
        pickAPhoto(screen);
        GridView grid = screen.findViewById(R.id.grid_post_img);
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        // These checks come after layout: the tile is narrower than the grid, and the picture
        // matches the tile's width and height exactly.
        View tile = grid.getChildAt(0).findViewById(R.id.paiui_rl_root);
        View picture = grid.getChildAt(0).findViewById(R.id.paiui_riv_img);
        assertTrue(tile.getWidth() > 0 && tile.getWidth() < grid.getWidth());
        assertEquals(tile.getWidth(), picture.getWidth());
        assertEquals(tile.getHeight(), picture.getHeight());
        View remove = grid.getChildAt(0).findViewById(R.id.paiui_iv_clear);
        assertTrue(remove.getWidth() > 0 && remove.getHeight() > 0);
        // After the only photo is removed, the adapter count is back to 1, the single tile it held
        // before the pick.
        remove.performClick();
        assertEquals(1, grid.getAdapter().getCount());

        ((EditText) screen.findViewById(R.id.post_title)).setText("Bridge closed");
        ((EditText) screen.findViewById(R.id.post_content)).setText("The old bridge is closed until May.");
        screen.findViewById(R.id.btn_post).performClick();

        // The post is refused with this toast, and no upload service starts.
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedService());
    }

    @Test
    public void theFormOfACarpoolClipOpensTheCarpoolHelperFromItsTip() throws Exception {
        // The navi answer lists clip c9 with plugin pinche; queryAppClips with the REMOTE policy
        // fetches it before the form for c9 is opened.
        server.answer("/api/app/navi", "[{\"id\":\"c9\",\"name\":\"拼车\",\"plugin\":\"pinche\"}]");
        ZhiyueApplication.getInstance().getZhiyueModel().queryAppClips(CachedLoader.LoadPolicy.REMOTE, false, false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentExtras.startTougaoForResult(host, new TougaoDraft(), "c9", null, 5);
        PostArticleActivity screen = Robolectric.buildActivity(PostArticleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View tip = screen.findViewById(R.id.cp_acp_fixed);
        // The tip turns visible after setup, so its visibility is awaited.
        assertTrue(LocalAppServer.await(() -> tip.getVisibility() == View.VISIBLE));

        // the tip says what it is, at a finger's height, and a finger on it opens the helper for this clip
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        // The tip's first child is read as its label text.
        TextView word = (TextView) ((android.view.ViewGroup) tip).getChildAt(0);
        assertTrue(word.getText().toString(), word.getText().toString().startsWith("拼车助手"));
        // 48 pixels is the least height the tip may have.
        assertTrue(tip.getHeight() >= 48 && word.getWidth() > 0);
        LocalAppServer.tapAt(tip);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarpoolHelperActivity.class.getName(), open.getComponent().getClassName());
        // The helper must receive the clip id c9 under CarpoolHelperActivity.clipIdExtra.
        assertEquals("c9", open.getStringExtra(CarpoolHelperActivity.clipIdExtra));
    }

    @Test
    public void aDraftMarkedNotAnonymousOpensWithTheAnonymitySwitchOff() throws Exception {
        TougaoDraft draft = new TougaoDraft();
        draft.setTitle("Bridge closed");
        // The draft's anonymity value is the string 0, and the switch must open in the OFF state.
        draft.setIsAnonymity("0");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentExtras.startTougaoForResult(host, draft, "c3", null, 5);
        PostArticleActivity screen = Robolectric.buildActivity(PostArticleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals(SwitchView.STATE_SWITCH_OFF, screen.anonymitySwitch.getState());
    }

    @Test
    public void afterAPauseTheFormStillClosesWhenItsPostIsUploaded() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentExtras.startTougaoForResult(host, new TougaoDraft(), "c3", null, 5);
        ActivityController<PostArticleActivity> form = Robolectric.buildActivity(PostArticleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // A pause and resume happen before the broadcast, so the form must still get it
        // afterwards.
        form.pause().resume();

        // The broadcast for clip c3 is built with 2 and null passed as they stand; idling the main
        // looper delivers it.
        form.get().sendBroadcast(DraftJumper.newUploadIntent("c3", 2, null));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(form.get().isFinishing());
    }
}
