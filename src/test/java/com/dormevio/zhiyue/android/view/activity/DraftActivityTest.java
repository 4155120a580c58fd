/*
 * Checks the draft box against a LocalAppServer with one answer registered at its root path, code
 * -1 and message busy. Every post here fails with busy and is stored as failed by the
 * application's draft syncer. setUp ends any upload service left from an earlier test, clears the
 * static ad flag, starts the server and sets a current user, because all tests share the process
 * and the application singleton. The tests run the upload services by hand and open DraftActivity,
 * either directly or through the failure notice and the splash screen. The last two tests check
 * that stored drafts the box cannot read survive.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ad.wellatro.AdConfig;
import com.dormevio.zhiyue.android.api.css.DraftProvider;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.draft.DraftType;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.service.draft.DraftUploadService;
import com.dormevio.zhiyue.android.service.draft.VideoDraftUploadService;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.activity.admin.PostArticleActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

/**
 * Keep and reopen drafts: a post the server turns down stays in the draft box, which the failure's
 * notice opens; the box lists it, "edit" opens it again in the post screen and "upload" sends it to its clip.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        // an upload service left running by an earlier test counts as "still uploading": end it
        Robolectric.buildService(VideoDraftUploadService.class).create().destroy();
        // ads configured by an earlier start in this process would show the splash ad first: this start has none
        ReflectionHelpers.setStaticField(AdConfig.class, "configured", false);
        server.answer("/", "{\"code\":-1,\"message\":\"busy\"}").start();
        // User u7 is set on the user manager before each test, so every upload and screen below
        // runs with a current user.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRefusedPostStaysInTheBoxAndOpensAgainForEditing() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        // The text and clip c3 are given at construction and the title is set afterwards; both
        // come back in the edit screen at the end.
        TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "Lost cat near the park", 0, "c3", null, null);
        draft.setTitle("Lost cat");
        Intent post = new Intent();
        post.putExtra("clipId", "c3");
        post.putExtra("type", "Article");
        // start only records a service intent on the application, since Robolectric does not run
        // services on its own. The test takes that intent and runs the service itself with create
        // and startCommand.
        VideoDraftUploadService.start(app, draft, post, true);
        Intent upload = shadowOf(app).getNextStartedService();
        Robolectric.buildService(VideoDraftUploadService.class, upload).create().startCommand(0, 1);
        // the task reports on the main thread (the server's message as a toast) after it has stored the failure:
        // let that run in this test
        LocalAppServer.await(() -> app.getDraftSyncer().getFailedCount() > 0 && "busy".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one failure is stored, so the notice and the box below both refer to this draft.
        assertEquals(1, app.getDraftSyncer().getFailedCount());

        // the failure's notice starts the app; its main screen opens the box
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("10001", 10001);
        // The splash starts with the stored privacy policy MD5 already matching the current
        // version and both permissions already granted.
        app.getUserSettings().setPrivacyPolicyMd5(HashUtils.getMD5(app.getPrivacyPolicyVersion()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The splash gets the intent saved in the notice's PendingIntent, so whatever that intent
        // carries passes on to the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(notice.contentIntent).getSavedIntent()).setup().get();
        // Waits until app.atomicCount is above zero. It then advances the main looper past
        // SPLASH_TIMEOUT so the splash's delayed start of the main screen runs.
        LocalAppServer.await(() -> app.atomicCount.get() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIMEOUT + 1000));
        FixNavActivity main = Robolectric.buildActivity(FixNavActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The main screen, built from the splash's intent, starts DraftActivity during setup. That
        // started activity is the next one recorded.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DraftActivity.class.getName(), opened.getComponent().getClassName());

        DraftActivity box = Robolectric.buildActivity(DraftActivity.class, opened).setup().get();
        ListView list = box.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        // The row's second line shows the server's refusal message.
        assertEquals("busy", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        row.performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Menu item 0 is edit. In the next test item 1 sends the draft again, and in the third
        // test item 2 deletes it.
        shadowOf(menu).clickOnItem(0);

        Intent edit = shadowOf(box).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(PostArticleActivity.class.getName(), edit.getComponent().getClassName());
        PostArticleActivity screen = Robolectric.buildActivity(PostArticleActivity.class, edit).setup().get();
        assertEquals("Lost cat", ((EditText) screen.findViewById(R.id.post_title)).getText().toString());
        assertEquals("Lost cat near the park", ((EditText) screen.findViewById(R.id.post_content)).getText().toString());
    }

    @Test
    public void aPostSentAgainFromTheBoxGoesToItsClip() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c3\",\"name\":\"News\"}", ClipMeta.class);
        // The clip c3 is registered on the model, so the post screen finds the clip that the draft
        // names.
        app.getZhiyueModel().setComplierAppClips(new ClipMetaList(Collections.singletonList(clip), false, false));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentExtras.startTougaoForResult(host, new TougaoDraft(), "c3", null, 5);
        PostArticleActivity screen = Robolectric.buildActivity(PostArticleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.post_title)).setText("Lost cat");
        ((EditText) screen.findViewById(R.id.post_content)).setText("Lost cat near the park");
        // Posting starts VideoDraftUploadService, which is run by hand. It fails with busy and
        // stores the draft as failed. Clearing the requests afterwards means the only
        // /api/clip/post left comes from the resend.
        screen.findViewById(R.id.btn_post).performClick();
        Robolectric.buildService(VideoDraftUploadService.class, shadowOf(screen).getNextStartedService()).create().startCommand(0, 1);
        LocalAppServer.await(() -> app.getDraftSyncer().getFailedCount() > 0 && "busy".equals(ShadowToast.getTextOfLatestToast()));
        server.requests.clear();

        DraftActivity box = Robolectric.buildActivity(DraftActivity.class).setup().get();
        ListView list = box.findViewById(R.id.list);
        list.getAdapter().getView(0, null, list).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // The resend starts DraftUploadService, run by hand like the other service. The test polls
        // because its request reaches the server asynchronously.
        Robolectric.buildService(DraftUploadService.class, shadowOf(box).getNextStartedService()).create().startCommand(0, 1);
        LocalAppServer.await(() -> server.request("/api/clip/post") != null);
        String post = server.request("/api/clip/post");
        // The resent form posts to contribId c3 with the title form-encoded, spaces as plus signs.
        // The full request list is the assertion message.
        assertTrue(server.requests.toString(), post != null && post.contains("contribId=c3&title=Lost+cat&"));
    }

    @Test
    public void aDeletedDraftLeavesTheBoxForGood() throws Exception {
        // This DraftProvider reaches the same storage the box reads, so a raw string can be saved
        // directly under a draft type.
        DraftProvider store = new DraftProvider(ZhiyueApplication.getInstance().getSystemManagers());
        // a post draft kept in a shape the box cannot read stays stored
        String unread = "{\"postText\":\"Bike for sale\"}";
        // This POST draft is not one of the box's rows, since only one row is listed. After the
        // delete it is still returned exactly as saved.
        store.saveDraft(unread, DraftType.POST);
        TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "Old sofa to give away", 3, "c3", null, null);
        ZhiyueApplication.getInstance().getDraftSyncer().saveDraft(draft);

        DraftActivity box = Robolectric.buildActivity(DraftActivity.class).setup().get();
        ListView list = box.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        // The delete empties the open list at once.
        assertEquals(0, list.getAdapter().getCount());

        // A new box reads storage again, so zero rows here show the delete was written, not just
        // dropped from the adapter. The empty-state text shows instead.
        DraftActivity reopened = Robolectric.buildActivity(DraftActivity.class).setup().get();
        assertEquals(0, ((ListView) reopened.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, reopened.findViewById(R.id.ad_tv_empty).getVisibility());
        assertEquals(unread, store.loadDraft(DraftType.POST));
    }

    @Test
    public void draftsOfATypeThatCannotBeReadAreNotOverwrittenBySavingAnother() throws Exception {
        DraftProvider provider = new DraftProvider(ZhiyueApplication.getInstance().getSystemManagers());
        // the article drafts were cut short, as when the app is killed while writing them
        provider.saveDraft("[{\"post_time\":1700000000000,\"title\":\"Lo", DraftType.ARTICLE);

        TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "Old sofa to give away", 3, "c3", null, null);
        // Saving another draft through the syncer is expected to leave that ARTICLE entry exactly
        // as stored.
        ZhiyueApplication.getInstance().getDraftSyncer().saveDraft(draft);

        assertEquals("[{\"post_time\":1700000000000,\"title\":\"Lo", provider.loadDraft(DraftType.ARTICLE));
    }
}
