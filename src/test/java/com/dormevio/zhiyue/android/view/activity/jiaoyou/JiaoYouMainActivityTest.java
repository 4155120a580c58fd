/*
 * Drives the dating screens under Robolectric: the card stack, the personal page, the liked-by
 * list, notice settings, profile editing and closing dating. Each test starts the local server,
 * signs in a dating user and registers JSON answers for the /api/dating paths it needs. Screens
 * are chained by taking the intent the previous activity started from its Robolectric shadow and
 * building the next activity from it. Loads run asynchronously, so the tests poll with
 * LocalAppServer.await. Sent requests are checked by substrings of their recorded query. tearDown
 * restores the static ApiUrls.qnHost and clears the user, so later tests do not inherit them.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.net.URLDecoder;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.ImgViewerActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Dating profiles: the dating clip (type 39) opened from the clip navigator, cards from /api/dating/feed, like. */
@RunWith(RobolectricTestRunner.class)
public class JiaoYouMainActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * Keeps the qnHost value seen when the test instance is built. editingMyProfilePostsItsFields
     * reassigns this static field, and tearDown puts the saved value back.
     */
    final String qnHost = ApiUrls.qnHost;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The user has isDatingUser set to 1. The close test later waits for this flag to drop to
        // 0.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u7\",\"name\":\"Ann\",\"phone\":\"13800000000\",\"isDatingUser\":1}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.qnHost = qnHost;
        // Clears the current user so that guest or edited users from one test do not reach the
        // next. setUp sets a fresh user each time.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    /**
     * Opens the card screen through ClipNavigator.onClipSelected with a columnType 39 clip on a
     * plain host activity. It then builds JiaoYouMainActivity from the intent the navigator
     * started, so the screen receives whatever extras the navigator puts there.
     */
    JiaoYouMainActivity open() throws Exception {
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c39\",\"name\":\"交友\",\"columnType\":39}", ClipMeta.class);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        new ClipNavigator(main, new ClipNavigationCallback(main)).onClipSelected(clip, true);
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(JiaoYouMainActivity.class, next).setup().get();
    }

    @Test
    public void showsTheCardsAndLikesTheFirst() throws Exception {
        ZhiyueApplication.getInstance().getUserSettings().setJiaoyouGuideSetting(false);
        // Four cards with next "p2". Only d1 carries imageId "p1,p2", the pictures that the avatar
        // tap below opens.
        server.answer("/api/dating/feed", "{\"code\":0,\"data\":{\"next\":\"p2\",\"items\":["
                + "{\"id\":\"d1\",\"name\":\"Bea\",\"age\":25,\"imageId\":\"p1,p2\"},{\"id\":\"d2\",\"name\":\"Cy\",\"age\":27},"
                + "{\"id\":\"d3\",\"name\":\"Dana\",\"age\":30},{\"id\":\"d4\",\"name\":\"Eli\",\"age\":22}]}}");
        ZhiyueApplication.getInstance().getUserSettings().setUpSwipeTipShown();
        JiaoYouMainActivity screen = open();
        final RecyclerView cards = screen.findViewById(R.id.rv_ljm);
        // The adapter holds all four cards once the feed answer is bound, even though the stack
        // draws fewer of them.
        assertTrue(LocalAppServer.await(() -> cards.getAdapter().getItemCount() == 4));
        // The first feed request asks from offset 0.
        assertTrue(server.request("/api/dating/feed").contains("offset=0"));
        // a page of more cards than the stack shows is laid out; the top card shows the name below its picture
        // on its own background (the card below does not show through), and the like button can be seen
        layOut(screen);
        // findViewHolderForAdapterPosition returns holders only for laid-out children, so layOut
        // must run before this line.
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        TextView name = card.findViewById(R.id.tv_name);
        assertEquals("Bea", name.getText().toString());
        assertTrue(name.getHeight() > 0);
        assertEquals(PixelFormat.OPAQUE, card.getBackground().getOpacity());
        assertTrue(screen.findViewById(R.id.iv_ljm_like).getHeight() > 0);
        // a tap on the picture opens the profile's pictures
        LocalAppServer.tapAt(card.findViewById(R.id.iv_avatar));
        // The avatar tap starts ImgViewerActivity for a result rather than with a plain start, so
        // the check reads the next activity started for result.
        assertEquals(ImgViewerActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        LocalAppServer.tapAt(screen.findViewById(R.id.iv_ljm_like));
        assertTrue(LocalAppServer.await(() -> server.request("/api/dating/setIsLike") != null));
        String like = server.request("/api/dating/setIsLike");
        // A like sends isLike=1 for the top card, d1.
        assertTrue(like, like.contains("isLike=1") && like.contains("isLikeUserId=d1"));

        // 反悔 and 超级喜欢 are drawn with a picture and a word, and a finger on them does what they say
        ImageView regret = screen.findViewById(R.id.iv_ljm_regret), superLike = screen.findViewById(R.id.iv_ljm_superlike);
        assertTrue(regret.getWidth() > 0 && regret.getHeight() > 0 && regret.getDrawable() != null);
        assertTrue(superLike.getWidth() > 0 && superLike.getHeight() > 0 && superLike.getDrawable() != null);
        assertEquals("反悔", ((TextView) screen.findViewById(R.id.tv_ljm_regret)).getText().toString());
        assertEquals("超级喜欢", ((TextView) screen.findViewById(R.id.tv_ljm_super_like)).getText().toString());
        // After d1 is liked, d2 is on top, so the unlike tap should send isLike=2 for d2.
        // likes(...) == 1 also fails if that request goes out twice.
        LocalAppServer.tapAt(screen.findViewById(R.id.iv_ljm_unlike));
        assertTrue(LocalAppServer.await(() -> likes("isLike=2&isLikeUserId=d2") == 1));
        LocalAppServer.tapAt(regret);
        // Regret sends a revoke for d2, the card just swiped away, and puts Cy back at adapter
        // position 0. The second layOut makes that holder available again.
        assertTrue(LocalAppServer.await(() -> server.request("/api/dating/revoke") != null));
        assertTrue(server.request("/api/dating/revoke").contains("isLikeUserId=d2"));
        layOut(screen);
        assertEquals("Cy", ((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        // The super like then acts on d2 again and sends isLike=3.
        LocalAppServer.tapAt(superLike);
        assertTrue(LocalAppServer.await(() -> likes("isLike=3&isLikeUserId=d2") == 1));
    }

    @Test
    public void aCardRecycledFromOneWithoutDescriptionShowsItsDescription() throws Exception {
        ZhiyueApplication.getInstance().getUserSettings().setJiaoyouGuideSetting(false);
        ZhiyueApplication.getInstance().getUserSettings().setUpSwipeTipShown();
        server.answer("/api/dating/feed", "{\"code\":0,\"data\":{\"next\":\"p2\",\"items\":["
                + "{\"id\":\"d1\",\"name\":\"Bea\",\"age\":25},{\"id\":\"d2\",\"name\":\"Cy\",\"age\":27,\"description\":\"Hi there\"}]}}");
        JiaoYouMainActivity screen = open();
        final RecyclerView cards = screen.findViewById(R.id.rv_ljm);
        assertTrue(LocalAppServer.await(() -> cards.getAdapter().getItemCount() == 2));
        layOut(screen);
        RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(0);
        TextView desc = holder.itemView.findViewById(R.id.tv_ijm_desc);
        assertEquals(View.GONE, desc.getVisibility());
        // the holder of the card without a description is bound to the next card
        cards.getAdapter().bindViewHolder(holder, 1);
        assertEquals("Hi there", desc.getText().toString());
        assertEquals(View.VISIBLE, desc.getVisibility());
    }

    /**
     * Counts recorded requests whose path starts with setIsLike and that contain the given text.
     * Tests compare this count with 1, so a missing or a repeated send both fail.
     */
    long likes(String text) {
        return server.requests.stream().filter(r -> r.startsWith("/api/dating/setIsLike") && r.contains(text)).count();
    }

    /**
     * Same exact 1080x1920 measure and layout as the editor test, applied to any activity's decor
     * view so that sizes and tap positions exist.
     */
    static void layOut(Activity screen) {
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
    }

    @Test
    public void anEmptyFeedEndsInTheLastCardAndAGuestLogsInToLike() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        app.getUserSettings().setJiaoyouGuideSetting(false);
        // An empty items list with next "-1" still leaves one entry in the adapter, the end card
        // that the await below expects.
        server.answer("/api/dating/feed", "{\"code\":0,\"data\":{\"next\":\"-1\",\"items\":[]}}");
        JiaoYouMainActivity screen = open();
        final RecyclerView cards = screen.findViewById(R.id.rv_ljm);
        assertTrue(LocalAppServer.await(() -> cards.getAdapter().getItemCount() == 1));
        // performClick is used here, not tapAt, since nothing is laid out. Idling the main looper
        // runs any posted work before the test checks that no setIsLike request was sent.
        screen.findViewById(R.id.iv_ljm_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.request("/api/dating/setIsLike"));

        // 游客试滑两次后，喜欢要先登录
        app.getZhiyueModel().getUserManager().setUser(JsonParser.parseObject("{\"id\":\"g1\",\"anonymous\":true}", User.class));
        // Two increments of the guide count bring the anonymous user to the point the comment
        // above describes, where liking first needs a login.
        app.getUserSettings().incrementJiaoyouGuideCount();
        app.getUserSettings().incrementJiaoyouGuideCount();
        server.answer("/api/dating/feed", "{\"code\":0,\"data\":{\"next\":\"p2\",\"items\":[{\"id\":\"d1\",\"name\":\"Bea\"}]}}");
        JiaoYouMainActivity guest = open();
        final RecyclerView guestCards = guest.findViewById(R.id.rv_ljm);
        assertTrue(LocalAppServer.await(() -> guestCards.getAdapter().getItemCount() == 1));
        guest.findViewById(R.id.iv_ljm_like).performClick();
        // The guest's like starts VipLoginActivity and sends no setIsLike request.
        assertEquals(VipLoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.request("/api/dating/setIsLike"));
    }

    @Test
    public void myPageShowsMyProfileAndWhoLikesMe() throws Exception {
        ZhiyueApplication.getInstance().getUserSettings().setJiaoyouGuideSetting(false);
        // likeMeNum 3 and age 24 come back formatted as "3人" and "24岁" on the personal page.
        server.answer("/api/dating/me", "{\"code\":0,\"data\":{\"id\":\"d7\",\"name\":\"Ann\",\"age\":24,"
                + "\"extInfo\":{\"likeMeNum\":3}}}");
        server.answer("/api/dating/likeList", "{\"data\":{\"next\":-1,\"items\":[{\"id\":\"d2\",\"name\":\"Cy\"}]}}");
        JiaoYouMainActivity cards = open();
        // iv_amw_share on the card screen is what opens JiaoYouPersonalActivity.
        cards.findViewById(R.id.iv_amw_share).performClick();
        Intent mine = shadowOf(cards).getNextStartedActivity();
        assertEquals(JiaoYouPersonalActivity.class.getName(), mine.getComponent().getClassName());
        final JiaoYouPersonalActivity personal = Robolectric.buildActivity(JiaoYouPersonalActivity.class, mine).setup().get();
        final TextView name = personal.findViewById(R.id.ajyp_tv_name);
        assertTrue(LocalAppServer.await(() -> "Ann".equals(name.getText().toString())));
        assertEquals("24岁", ((TextView) personal.findViewById(R.id.ajyp_tv_age)).getText().toString());
        assertEquals("3人", ((TextView) personal.findViewById(R.id.ajyp_tv_like_me_num)).getText().toString());

        // 设置 and 喜欢我的 are rows with a word, tapped where they are drawn
        layOut(personal);
        ViewGroup setting = personal.findViewById(R.id.ajyp_ll_setting), likeMe = personal.findViewById(R.id.ajyp_ll_like_me);
        // Each row's label is its first child, which is how the rows are matched to their words.
        assertEquals("设置", ((TextView) setting.getChildAt(0)).getText().toString());
        assertEquals("喜欢我的", ((TextView) likeMe.getChildAt(0)).getText().toString());
        assertTrue(setting.getHeight() > 0 && likeMe.getHeight() > 0);
        LocalAppServer.tapAt(setting);
        assertEquals(JiaoYouSettingActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
        LocalAppServer.tapAt(likeMe);
        JiaoYouLikeListActivity likes = Robolectric.buildActivity(JiaoYouLikeListActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        assertEquals("喜欢我的人", ((TextView) likes.findViewById(R.id.header_title)).getText().toString());
        final RecyclerView rows = likes.findViewById(R.id.rv_ajyll);
        assertTrue(LocalAppServer.await(() -> rows.getAdapter().getItemCount() == 1));
        // The liked-by list asks likeList with type=2.
        assertTrue(server.request("/api/dating/likeList").contains("type=2"));
        // The list activity is not laid out through layOut, so only the RecyclerView is measured
        // and laid out at 480x800. getChildAt(0) then has a bound row to read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertEquals("Cy", ((TextView) rows.getChildAt(0).findViewById(R.id.ijlli_tv_name)).getText().toString());

        // a pull to refresh answered without a body ends the refresh
        server.answer("/api/dating/likeList", "");
        final BGARefreshLayout refresh = likes.findViewById(R.id.bgarl_ajyll);
        refresh.beginRefreshing();
        assertTrue(LocalAppServer.await(() -> !refresh.isRefreshing()));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void noticeSettingsSaveAllSwitchesAndLikeNoticesFollowNewMessages() throws Exception {
        // Starts with new messages and like notices on, super-like notices off and area shown. The
        // update request below must carry these same values except for the one switch tapped.
        server.answer("/api/dating/getNoticeConfig", "{\"code\":0,\"data\":{\"hasNewNotice\":1,\"likeMeNotice\":1,"
                + "\"veryLikeMeNotice\":0,\"showArea\":1}}");
        Activity personal = Robolectric.buildActivity(Activity.class).setup().get();
        JiaoYouSettingActivity.start(personal);
        JiaoYouSettingActivity settings = Robolectric.buildActivity(JiaoYouSettingActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        final SwitchView newMessages = settings.findViewById(R.id.ajys_sv_new_msg);
        // The switch reaches STATE_SWITCH_ON only after the getNoticeConfig answer is applied, so
        // the taps below run on the loaded state.
        assertTrue(LocalAppServer.await(() -> newMessages.getState() == SwitchView.STATE_SWITCH_ON));

        // each switch has its label beside it, and a finger on the switch saves the settings
        layOut(settings);
        int[] ids = {R.id.ajys_sv_new_msg, R.id.ajys_sv_like_me, R.id.ajys_sv_super_like_me, R.id.ajys_sv_show_area};
        String[] labels = {"新消息提醒", "喜欢我的提醒", "超级喜欢我的提醒", "显示地区"};
        for (int i = 0; i < ids.length; i++) {
            // The label for each switch is the first child of the switch's parent, and it has to
            // be drawn with a width.
            TextView label = (TextView) ((ViewGroup) settings.findViewById(ids[i]).getParent()).getChildAt(0);
            assertEquals(labels[i], label.getText().toString());
            assertTrue(label.getWidth() > 0);
        }
        // A single tap on the new-messages switch saves all four fields. hasNewNotice flips to 0
        // and the other three keep their loaded values.
        LocalAppServer.tapAt(newMessages);
        assertTrue(LocalAppServer.await(() -> server.request("/api/dating/updateNoticeConfig") != null));
        String update = server.request("/api/dating/updateNoticeConfig");
        assertTrue(update, update.contains("hasNewNotice=0") && update.contains("likeMeNotice=1")
                && update.contains("veryLikeMeNotice=0") && update.contains("showArea=1"));
        // 新消息提醒关闭后，喜欢我的提醒不能再改
        SwitchView likeMe = settings.findViewById(R.id.ajys_sv_like_me);
        // With new messages off, a click on the like-me switch leaves it on, which matches the
        // rule stated above.
        likeMe.performClick();
        assertEquals(SwitchView.STATE_SWITCH_ON, likeMe.getState());
    }

    @Test
    public void aNewProfileNeedsANameAndACover() throws Exception {
        // This user has no isDatingUser flag, and birth "3-7" carries no year. The birth line
        // shown below is derived from it.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u7\",\"name\":\"Ann\",\"phone\":\"13800000000\",\"birth\":\"3-7\"}", User.class));
        Activity cards = Robolectric.buildActivity(Activity.class).setup().get();
        JiaoYouInfoActivity.startWithClipId(cards, "c39", 101);
        JiaoYouInfoActivity info = Robolectric.buildActivity(JiaoYouInfoActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        assertEquals("完善我的交友资料", ((TextView) info.findViewById(R.id.header_title)).getText().toString());
        // 生日取自生活圈资料，年份默认 1990
        assertEquals("1990年3月7日", ((TextView) info.findViewById(R.id.ajui_tv_birth)).getText().toString());
        // the name field says what it wants, the gender radios sit in the group that records the choice,
        // and the cover slot is drawn and opens the picture picker
        layOut(info);
        assertEquals("花名", ((EditText) info.findViewById(R.id.ajui_et_nickname)).getHint().toString());
        RadioButton woman = info.findViewById(R.id.ajui_rb_woman);
        assertEquals("女", woman.getText().toString());
        LocalAppServer.tapAt(woman);
        assertEquals(R.id.ajui_rb_woman, ((RadioGroup) info.findViewById(R.id.ajui_rg_sex)).getCheckedRadioButtonId());
        ImageView cover = info.findViewById(R.id.ajui_iv_cover);
        assertTrue(cover.getWidth() > 0 && cover.getHeight() > 0 && cover.getDrawable() != null);
        LocalAppServer.tapAt(cover);
        // Tapping the cover opens a dialog for choosing a picture.
        assertNotNull(ShadowDialog.getLatestDialog());

        // The checks run in order: the empty name is reported first, and only after a name is set
        // does the missing cover produce the second toast.
        info.findViewById(R.id.ajui_tv_ok).performClick();
        assertEquals("花名不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.ajui_et_nickname)).setText("Annie");
        info.findViewById(R.id.ajui_tv_ok).performClick();
        assertEquals("必须为自己添加封面!", ShadowToast.getTextOfLatestToast());
        // Idling lets any queued work run, so the null check shows that neither refused submit
        // posted the profile.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.request("/api/dating/post"));
    }

    @Test
    public void editingMyProfilePostsItsFields() throws Exception {
        // imageId "c1,i1,,," holds the cover, one picture and three empty slots. The post must
        // send it back unchanged, and the description "Hi " has a trailing space.
        server.answer("/api/dating/me", "{\"code\":0,\"data\":{\"id\":\"d7\",\"name\":\"Ann\",\"sex\":2,"
                + "\"birthday\":\"19920514\",\"description\":\"Hi \",\"imageId\":\"c1,i1,,,\",\"tags\":[{\"tagId\":\"4\"}]}}");
        // Tag 4 (Cats) is already on the profile. Clicking the second tag view, Tea (9), below
        // gives tagId=4,9 in the post.
        server.answer("/api/dating/listTag", "{\"data\":[{\"tagId\":\"4\",\"name\":\"Cats\"},{\"tagId\":\"9\",\"name\":\"Tea\"}]}");
        server.answer("/api/dating/post", "{\"code\":0}");
        ApiUrls.qnHost = ApiUrls.host; // the profile's pictures come from the app's server too
        Activity cards = Robolectric.buildActivity(Activity.class).setup().get();
        JiaoYouPersonalActivity.start(cards, "c39");
        JiaoYouPersonalActivity personal = Robolectric.buildActivity(JiaoYouPersonalActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        final TextView name = personal.findViewById(R.id.ajyp_tv_name);
        assertTrue(LocalAppServer.await(() -> "Ann".equals(name.getText().toString())));
        layOut(personal);
        TextView edit = personal.findViewById(R.id.ajyp_tv_edit_info);
        assertEquals("修改资料", edit.getText().toString());
        assertTrue(edit.getWidth() > 0 && edit.getHeight() > 0);
        LocalAppServer.tapAt(edit);
        final JiaoYouInfoActivity info = Robolectric.buildActivity(JiaoYouInfoActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        assertEquals("修改资料", ((TextView) info.findViewById(R.id.header_title)).getText().toString());
        // The stored birthday 19920514 is shown as "1992年5月14日".
        assertEquals("1992年5月14日", ((TextView) info.findViewById(R.id.ajui_tv_birth)).getText().toString());
        final ViewGroup tags = info.findViewById(R.id.ajui_aps);
        // The tag views appear once the listTag answer arrives, one per tag, so two are awaited.
        assertTrue(LocalAppServer.await(() -> tags.getChildCount() == 2));
        // the cover and the first picture are asked for and drawn in their slots (fading in from the loading picture)
        ImageView cover = info.findViewById(R.id.ajui_iv_cover), image1 = info.findViewById(R.id.ajui_iv_image1);
        // A TransitionDrawable in each slot shows that the picture load finished and is fading in,
        // as the comment above says.
        assertTrue(LocalAppServer.await(() -> cover.getDrawable() instanceof TransitionDrawable
                && image1.getDrawable() instanceof TransitionDrawable));
        assertNotNull(server.request("/i1"));

        ((EditText) info.findViewById(R.id.ajui_et_nickname)).setText("Annie");
        tags.getChildAt(1).performClick();
        info.findViewById(R.id.ajui_tv_ok).performClick();
        // while the pictures upload, 完成 takes no second tap
        assertFalse(info.findViewById(R.id.ajui_tv_ok).isClickable());
        assertTrue(LocalAppServer.await(info::isFinishing));
        // The post body is URL-decoded so that commas and other encoded characters compare as
        // plain text. "desc=Hi&" shows that the trailing space was trimmed and that another field
        // follows.
        String post = URLDecoder.decode(server.request("/api/dating/post"), "UTF-8");
        for (String field : new String[]{"clipId=c39", "tagId=4,9", "name=Annie", "birthday=19920514", "desc=Hi&",
                "datingUserId=d7", "gender=2", "imageId=c1,i1,,,&"}) {
            assertTrue(post, post.contains(field));
        }
    }

    @Test
    public void closingDatingDropsTheProfileAndRestartsTheMainScreen() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        Activity personal = Robolectric.buildActivity(Activity.class).setup().get();
        JiaoYouSettingActivity.start(personal);
        JiaoYouSettingActivity settings = Robolectric.buildActivity(JiaoYouSettingActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        layOut(settings);
        TextView close = settings.findViewById(R.id.ajys_tv_cancel);
        assertEquals("关闭非诚勿扰并清理数据", close.getText().toString());
        LocalAppServer.tapAt(close);
        // The close tap shows an AlertDialog, and the positive button confirms closing.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The close answer is registered before the confirm click, because that click sends the
        // request.
        server.answer("/api/dating/close", "{\"code\":0}");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // On success the current user's isDatingUser becomes 0 and FixNavActivity is started.
        assertTrue(LocalAppServer.await(() -> app.getZhiyueModel().getUser().getIsDatingUser() == 0));
        assertEquals(FixNavActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
