/*
 * Covers the profile page opened from the "me" page and editing the skill signature from it. setUp
 * signs in a user and walks center, then profile, then the signature editor, which the profile
 * starts for a result; the fields info, edit and skill keep those screens for the tests. submit
 * registers the server's answer before it types, submits and confirms the dialog, because the
 * request can only get that answer if it is registered before the click. One test hands a
 * successful result back to the profile and checks the new signature on it; the other checks that
 * a refusal leaves the editor open.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** See one's profile from the "me" page and change the skill signature on it. */
@RunWith(RobolectricTestRunner.class)
public class VipInfoActivityV2Test {

    final LocalAppServer server = new LocalAppServer();
    VipInfoActivityV2 info;
    /**
     * Kept so the editor's result can later be returned to the profile against the same started
     * intent.
     */
    ShadowActivity.IntentForResult edit;
    WhatICanDoActivity skill;

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u7\",\"name\":\"Lin\",\"phone\":\"13800000000\",\"desc\":\"plumber\",\"anonymous\":false}", User.class));
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        center.findViewById(R.id.avc_ll_user).performClick();
        info = Robolectric.buildActivity(VipInfoActivityV2.class, shadowOf(center).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.avi_ll_skill).performClick();
        edit = shadowOf(info).getNextStartedActivityForResult();
        skill = Robolectric.buildActivity(WhatICanDoActivity.class, edit.intent).setup().get();
    }

    void submit(String answer) {
        server.answer("/api/userProfile/skillDesc", answer);
        ((EditText) skill.findViewById(R.id.ev_aicd_title)).setText("electrician");
        skill.findViewById(R.id.bt_aicd_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theProfileShowsTheUserAndTakesTheNewSignature() throws Exception {
        assertEquals("Lin", ((TextView) info.findViewById(R.id.avi_tv_name)).getText().toString());
        assertEquals("13800000000", ((TextView) info.findViewById(R.id.avi_tv_phone)).getText().toString());
        submit("{\"code\":0}");
        // The editor finishing marks a saved signature; the request and the result are read only
        // after it.
        assertTrue(LocalAppServer.await(skill::isFinishing));

        assertTrue(server.request("/api/userProfile/skillDesc").contains("skillDesc=electrician"));
        Intent result = shadowOf(skill).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(skill).getResultCode());
        // Feeds the editor's result back to the profile as the answer to the intent it started,
        // since Robolectric does not deliver it by itself.
        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK, result);
        assertEquals("electrician", ((TextView) info.findViewById(R.id.avi_tv_skill)).getText().toString());
    }

    @Test
    public void aSignatureTheServerRefusesKeepsTheEditorOpen() throws Exception {
        submit("{\"code\":1,\"message\":\"busy\"}");
        // A server answer with code 1 must end in the 保存失败 toast, not a finished editor.
        assertTrue(LocalAppServer.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(skill.isFinishing());
    }
}
