/*
 * Checks the ask-for-help flow end to end. The flow goes from the mutual-help column's ask button
 * to the question editor, its header button, the tag picker fed by /api/helpUser/tags, and the
 * upload service that posts to /api/clip/post. The helpers `started`, `contrast`, `luminance` and
 * `fill` find a started screen among others and measure header colours from a real native
 * rendering. Each test signs in a user and stops any leftover upload service first, and signs out
 * afterwards. Other tests check the empty-title rule, an empty tag list that disables submit, and
 * that a typed title survives recreation.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import static com.dormevio.zhiyue.android.LocalAppServer.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import java.net.URLDecoder;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.service.draft.VideoDraftUploadService;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.activity.article.mutual.MutualActivity;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Ask for help: the mutual-help column's ask button, the question, one tag from /api/helpUser/tags, the upload. */
@RunWith(RobolectricTestRunner.class)
public class HelpTougaoActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // an upload service left running by an earlier test counts as "still uploading": end it
        Robolectric.buildService(VideoDraftUploadService.class).create().destroy();
        // The signed-in user's id u7 is the one that should appear as userId in the posted
        // question.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(
                JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        // Signing out keeps the next test from inheriting this user.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    /** The next screen of that class the activity started (a city app also asks for the location permission), or null. */
    static Intent started(Activity activity, Class<?> screen) {
        // Each call takes an intent off the activity's queue, so screens it skips on the way are
        // consumed, not left for later reads.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Contrast ratio of two colours (WCAG relative luminance). */
    static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        // Luminances are offset by 0.05 before dividing: white on black gives 1.05 / 0.05 = 21,
        // and identical colours give 1.
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    static double luminance(int color) {
        double l = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        int[] parts = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            // Each channel is scaled to 0–1 and linearised: low values are divided by 12.92 and
            // the rest raised to 2.4. Pure red, for example, linearises to 1 and adds only its
            // weight, 0.2126.
            double c = parts[i] / 255.0;
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** The colour drawn most within the view's place in the drawn window: its fill. */
    static int fill(Bitmap drawn, View view) {
        // Tallies every pixel inside the view's window rectangle and picks the colour with the
        // highest count, so text pixels lose to the background.
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = at(view)[0]; x < at(view)[0] + view.getWidth(); x++) {
            for (int y = at(view)[1]; y < at(view)[1] + view.getHeight(); y++) {
                counts.merge(drawn.getPixel(x, y), 1, Integer::sum);
            }
        }
        return Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
    }

    /**
     * Native graphics mode makes `window.draw` produce real pixels, which the contrast check
     * samples.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void asksWithTheChosenTag() throws Exception {
        // One root holding one group with two tags, so the group list has a single row and grid
        // position 1 is 求职 (t12).
        server.answer("/api/helpUser/tags", "[{\"name\":\"全部\",\"children\":["
                + "{\"name\":\"生活\",\"tagId\":\"g1\",\"children\":[{\"name\":\"租房\",\"tagId\":\"t11\"},{\"name\":\"求职\",\"tagId\":\"t12\"}]}]}]");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c38\",\"name\":\"互助\",\"columnType\":38}", ClipMeta.class);
        new ClipNavigator(main, new ClipNavigationCallback(main)).onClipSelected(clip, true);
        MutualActivity mutual = Robolectric.buildActivity(MutualActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        mutual.findViewById(R.id.iv_amm_ask_for_help).performClick();
        Intent ask = shadowOf(mutual).getNextStartedActivity();
        HelpTougaoActivity screen = Robolectric.buildActivity(HelpTougaoActivity.class, ask).setup().get();
        Button next = screen.findViewById(R.id.btn_header_right_0);
        // The colour before any text is typed is kept, so the button can be shown to change once
        // the fields are filled.
        int waiting = next.getCurrentTextColor();
        EditText title = screen.findViewById(R.id.ev_lhut_title), description = screen.findViewById(R.id.ev_lhut_description);
        title.setText("哪里能修自行车");
        description.setText("车胎破了");
        // Moves the main looper on 300 ms so that work posted after typing runs before the header
        // is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // a header row: 我要提问 with 下一步 at its right, readable once ready and unlike its waiting colour; 标题 comes before 描述
        View header = screen.findViewById(R.id.header_title), window = screen.getWindow().getDecorView();
        assertEquals("下一步", next.getText().toString());
        assertTrue(next.getWidth() > 0 && header.getWidth() > 0 && ((TextView) header).getText().length() > 0);
        // The button's right edge must meet the window's right edge exactly.
        assertEquals(window.getWidth(), at(next)[0] + next.getWidth());
        assertTrue(at(header)[1] + header.getHeight() <= at(title)[1] && at(title)[1] < at(description)[1]);
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        // A contrast of at least 3 against the button's own drawn fill.
        assertTrue(contrast(next.getCurrentTextColor(), fill(drawn, next)) >= 3 && next.getCurrentTextColor() != waiting);
        LocalAppServer.tapAt(next);

        // Other screens started on the way, such as a permission request, are skipped over to
        // reach the tag picker.
        Intent pick = started(screen, HelpTagSelectorActivity.class);
        HelpTagSelectorActivity tags = Robolectric.buildActivity(HelpTagSelectorActivity.class, pick).setup().get();
        final ListView groups = tags.findViewById(R.id.ahts_list);
        assertTrue(LocalAppServer.await(() -> groups.getAdapter().getCount() == 1));
        // Fills the list's child views without a layout pass, so the group row and its tag grid
        // can be reached.
        shadowOf(groups).populateItems();
        GridView grid = groups.getChildAt(0).findViewById(R.id.gv_hutsi_tag);
        shadowOf(grid).populateItems();
        grid.getChildAt(1).performClick();
        tags.findViewById(R.id.ahts_submit).performClick();
        assertTrue(tags.isFinishing());
        // Hands the picker's result back to the editor as the system would, which triggers the
        // upload.
        shadowOf(screen).receiveResult(pick, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());

        Intent upload = shadowOf(screen).getNextStartedService();
        assertNotNull(upload);
        assertEquals(VideoDraftUploadService.class.getName(), upload.getComponent().getClassName());
        // The chosen tag goes out as targetId and the column id as clipId.
        assertEquals("t12", upload.getStringExtra("targetId"));
        assertEquals("c38", upload.getStringExtra("clipId"));
        assertTrue(screen.isFinishing());
        // The service is created and given its start command, with flags 0 and start id 1, from
        // the editor's intent.
        ServiceController<VideoDraftUploadService> uploader = Robolectric.buildService(VideoDraftUploadService.class, upload).create().startCommand(0, 1);
        assertTrue(LocalAppServer.await(() -> server.request("/api/clip/post") != null));
        // Destroying the service here means it is not left running for the next test.
        uploader.destroy();
        // The form body is URL-decoded so the Chinese title and content can be compared as plain
        // text.
        String post = URLDecoder.decode(server.request("/api/clip/post"), "UTF-8");
        assertTrue(post, post.contains("userId=u7&contribId=c38&title=哪里能修自行车&content=车胎破了&articleType=Help"));
        assertTrue(post, post.contains("&tag=t12&"));
    }

    @Test
    public void aQuestionNeedsATitleAndTagsThatLoad() throws Exception {
        Activity mutual = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the editor directly with an empty draft for column c38, bypassing the mutual-help
        // screen.
        IntentExtras.startDraftEditor(mutual, new TougaoDraft(System.currentTimeMillis(), "", 0, "", "20001", null), "c38", -1, 2);
        HelpTougaoActivity screen = Robolectric.buildActivity(HelpTougaoActivity.class, shadowOf(mutual).getNextStartedActivity()).setup().get();
        assertEquals("标题", ((EditText) screen.findViewById(R.id.ev_lhut_title)).getHint().toString());
        assertEquals("描述", ((EditText) screen.findViewById(R.id.ev_lhut_description)).getHint().toString());
        ((EditText) screen.findViewById(R.id.ev_lhut_description)).setText("车胎破了");
        screen.findViewById(R.id.btn_header_right_0).performClick();
        assertEquals("标题为空", ShadowToast.getTextOfLatestToast());
        // With an empty title the editor shows 标题为空 and starts no tag picker.
        assertNull(started(screen, HelpTagSelectorActivity.class));

        // 没有标签可选：提示获取失败，不能提交
        server.answer("/api/helpUser/tags", "[]");
        ((EditText) screen.findViewById(R.id.ev_lhut_title)).setText("哪里能修自行车");
        screen.findViewById(R.id.btn_header_right_0).performClick();
        HelpTagSelectorActivity tags = Robolectric.buildActivity(HelpTagSelectorActivity.class,
                started(screen, HelpTagSelectorActivity.class)).setup().get();
        // An empty tag array counts as a failed fetch: 获取失败 is shown and submit stays disabled.
        assertTrue(LocalAppServer.await(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(tags.findViewById(R.id.ahts_submit).isEnabled());
    }

    @Test
    public void aTypedQuestionSurvivesTurningTheScreen() throws Exception {
        Activity mutual = Robolectric.buildActivity(Activity.class).setup().get();
        IntentExtras.startDraftEditor(mutual, new TougaoDraft(System.currentTimeMillis(), "", 0, "", "20001", null), "c38", -1, 2);
        ActivityController<HelpTougaoActivity> screen = Robolectric.buildActivity(HelpTougaoActivity.class, shadowOf(mutual).getNextStartedActivity()).setup();
        ((EditText) screen.get().findViewById(R.id.ev_lhut_title)).setText("哪里能修自行车");
        // Destroys and rebuilds the activity through saved state, and the typed title must come
        // back.
        screen.recreate();
        assertEquals("哪里能修自行车", ((EditText) screen.get().findViewById(R.id.ev_lhut_title)).getText().toString());
    }
}
