package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.service.draft.VideoDraftUploadService;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.admin.PostArticleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Keep and reopen drafts: a post the server turns down stays in the draft box, the box lists it and
 * "edit" opens it again in the post screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        // an upload service left running by an earlier test counts as "still uploading": end it
        Robolectric.buildService(VideoDraftUploadService.class).create().destroy();
        server.answer("/", "{\"code\":-1,\"message\":\"busy\"}").start();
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
        TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "Lost cat near the park", 0, "c3", null, null);
        draft.setTitle("Lost cat");
        Intent post = new Intent();
        post.putExtra("clipId", "c3");
        post.putExtra("type", "Article");
        VideoDraftUploadService.start(app, draft, post, true);
        Intent upload = shadowOf(app).getNextStartedService();
        Robolectric.buildService(VideoDraftUploadService.class, upload).create().startCommand(0, 1);
        // the task reports on the main thread (the server's message as a toast) after it has stored the failure:
        // let that run in this test
        LocalAppServer.await(() -> app.getDraftSyncer().getFailedCount() > 0 && "busy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, app.getDraftSyncer().getFailedCount());

        DraftActivity box = Robolectric.buildActivity(DraftActivity.class).setup().get();
        ListView list = box.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("busy", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        row.performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(0);

        Intent edit = shadowOf(box).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(PostArticleActivity.class.getName(), edit.getComponent().getClassName());
        PostArticleActivity screen = Robolectric.buildActivity(PostArticleActivity.class, edit).setup().get();
        assertEquals("Lost cat", ((EditText) screen.findViewById(R.id.post_title)).getText().toString());
        assertEquals("Lost cat near the park", ((EditText) screen.findViewById(R.id.post_content)).getText().toString());
    }

    @Test
    public void aDeletedDraftLeavesTheBoxForGood() throws Exception {
        TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "Old sofa to give away", 3, "c3", null, null);
        ZhiyueApplication.getInstance().getDraftSyncer().saveDraft(draft);

        DraftActivity box = Robolectric.buildActivity(DraftActivity.class).setup().get();
        ListView list = box.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals(0, list.getAdapter().getCount());

        DraftActivity reopened = Robolectric.buildActivity(DraftActivity.class).setup().get();
        assertEquals(0, ((ListView) reopened.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, reopened.findViewById(R.id.ad_tv_empty).getVisibility());
    }
}
