/*
 * Reaches the summary editor the way the resume form opens it, with a user set first. It then
 * walks the editor through prefill, character count, a confirmed clear, a refused empty save and a
 * saved summary returned under the des extra with RESULT_OK. The editor is built from the exact
 * intent the form started for result, so the prefill comes from what the form held.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.CreationResumeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The text editor the resume form opens for the seeker's summary: prefilled, counted, cleared, refused empty, returned. */
@RunWith(RobolectricTestRunner.class)
public class EditJobDescribeActivityTest {

    @Test
    public void theSummaryIsEditedAndReturnedButNeverEmpty() throws Exception {
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"phone\":\"13912345678\"}", User.class));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CreationResumeActivity.start(home, 10096);
        CreationResumeActivity resume = Robolectric.buildActivity(CreationResumeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((TextView) resume.findViewById(R.id.cr_tv_experience)).setText("Baker");
        resume.findViewById(R.id.cr_tv_experience).performClick();
        // Tapping the experience field after setting it to Baker makes the form start the editor
        // for result, and that intent carries the text.
        Intent open = shadowOf(resume).getNextStartedActivityForResult().intent;

        EditJobDescribeActivity editor = Robolectric.buildActivity(EditJobDescribeActivity.class, open).setup().get();
        assertEquals("个人简介", ((TextView) editor.findViewById(R.id.header_title)).getText().toString());
        assertEquals("Baker", editor.descEdit.getText().toString());
        // The counter shows the length of the prefilled text: Baker has five characters, so 5.
        assertEquals("5", editor.numView.getText().toString());

        editor.findViewById(R.id.ejd_tv_clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The clear asks for confirmation first; after its positive button, idling the main looper
        // runs any work it posted before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", editor.descEdit.getText().toString());
        editor.findViewById(R.id.ejd_tv_save).performClick();
        // Saving an empty summary shows a toast and leaves the editor open.
        assertEquals("个人简介不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.isFinishing());

        editor.descEdit.setText("Ten years of bread and cakes");
        editor.findViewById(R.id.ejd_tv_save).performClick();
        // A non-empty save finishes at once, with RESULT_OK and the text under the des key.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("Ten years of bread and cakes", shadowOf(editor).getResultIntent().getStringExtra("des"));
    }
}
