/*
 * Checks that the personal ad board editor, started with a filled draft through
 * ProfileADEditActivity.start, puts each draft value in its field and shows the field's name label
 * beside it. The server runs around each test, and label finds a field's name by walking the view
 * tree for the TextView whose labelFor points at that field.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.UserAd;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.Contact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** The personal ad board's editor, opened with the board's draft as the home page's 编辑 opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileADEditActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The word that names the field (its labelFor), or null. */
    static TextView label(View view, int field) {
        // Views without a labelFor return View.NO_ID, so they never match a real field id.
        if (view instanceof TextView && view.getLabelFor() == field) {
            return (TextView) view;
        }
        // The search is depth-first and stops at the first match, so if two views label the same
        // field, the earlier one in tree order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = label(((ViewGroup) view).getChildAt(i), field);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachFieldOfTheBoardShowsItsValueBesideItsName() throws Exception {
        TougaoDraft draft = new TougaoDraft();
        draft.setTitle("Plumbing 24h");
        draft.setPostText("Call any time");
        draft.setImages(new ArrayList<>(Collections.singletonList(new ImageDraftImpl("", false))));
        draft.setUrl("http://example.org/ann");
        // The URL type is set so that the link is expected in the post_url field below.
        draft.setUrlType(UserAd.URLType.URL.ordinal());
        Contact contact = new Contact();
        contact.setPhone("13800000001");
        draft.setContact(contact);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileADEditActivity.start(home, draft, 2);
        ProfileADEditActivity screen = Robolectric.buildActivity(ProfileADEditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Running the main looper's pending tasks before the checks lets any work the editor
        // posted during setup finish first.
        shadowOf(Looper.getMainLooper()).idle();

        // ids and shown are parallel: entry i pairs a field id with its expected label and value;
        // for example i = 1 is post_content, labelled 内容 and holding "Call any time".
        int[] ids = {R.id.post_url, R.id.post_content, R.id.post_phone, R.id.post_title};
        String[][] shown = {{"链接", "http://example.org/ann"}, {"内容", "Call any time"}, {"电话", "13800000001"}, {"标题", "Plumbing 24h"}};
        for (int i = 0; i < ids.length; i++) {
            EditText field = screen.findViewById(ids[i]);
            assertEquals(shown[i][1], field.getText().toString());
            TextView name = label(screen.getWindow().getDecorView(), ids[i]);
            // The expected label text is the failure message, so a missing label names the field.
            assertNotNull(shown[i][0], name);
            assertEquals(shown[i][0], name.getText().toString());
            // The label must be visible, have a width and share the field's parent, and its right
            // edge must not pass the field's left edge, which places the name to the left of its
            // value in the same row.
            assertTrue(name.isShown() && name.getWidth() > 0 && field.getWidth() > 0 && name.getParent() == field.getParent()
                    && name.getRight() <= field.getLeft());
        }
    }
}
