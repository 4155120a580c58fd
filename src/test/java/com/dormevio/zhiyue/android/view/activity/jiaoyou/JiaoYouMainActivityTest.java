package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URLDecoder;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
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

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u7\",\"name\":\"Ann\",\"phone\":\"13800000000\",\"isDatingUser\":1}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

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
        server.answer("/api/dating/feed", "{\"code\":0,\"data\":{\"next\":\"p2\",\"items\":["
                + "{\"id\":\"d1\",\"name\":\"Bea\",\"age\":25,\"imageId\":\"p1,p2\"},{\"id\":\"d2\",\"name\":\"Cy\",\"age\":27},"
                + "{\"id\":\"d3\",\"name\":\"Dana\",\"age\":30},{\"id\":\"d4\",\"name\":\"Eli\",\"age\":22}]}}");
        JiaoYouMainActivity screen = open();
        final RecyclerView cards = screen.findViewById(R.id.rv_ljm);
        assertTrue(LocalAppServer.await(() -> cards.getAdapter().getItemCount() == 4));
        assertTrue(server.request("/api/dating/feed").contains("offset=0"));
        // a page of more cards than the stack shows is laid out; the top card shows the name below its picture
        // on its own background (the card below does not show through), and the like button can be seen
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        TextView name = card.findViewById(R.id.tv_name);
        assertEquals("Bea", name.getText().toString());
        assertTrue(name.getHeight() > 0);
        assertEquals(PixelFormat.OPAQUE, card.getBackground().getOpacity());
        assertTrue(screen.findViewById(R.id.iv_ljm_like).getHeight() > 0);
        // a tap on the picture opens the profile's pictures
        LocalAppServer.tapAt(card.findViewById(R.id.iv_avatar));
        assertEquals(ImgViewerActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        screen.findViewById(R.id.iv_ljm_like).performClick();
        assertTrue(LocalAppServer.await(() -> server.request("/api/dating/setIsLike") != null));
        String like = server.request("/api/dating/setIsLike");
        assertTrue(like, like.contains("isLike=1") && like.contains("isLikeUserId=d1"));
    }

    @Test
    public void anEmptyFeedEndsInTheLastCardAndAGuestLogsInToLike() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        app.getUserSettings().setJiaoyouGuideSetting(false);
        server.answer("/api/dating/feed", "{\"code\":0,\"data\":{\"next\":\"-1\",\"items\":[]}}");
        JiaoYouMainActivity screen = open();
        final RecyclerView cards = screen.findViewById(R.id.rv_ljm);
        assertTrue(LocalAppServer.await(() -> cards.getAdapter().getItemCount() == 1));
        screen.findViewById(R.id.iv_ljm_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.request("/api/dating/setIsLike"));

        // 游客试滑两次后，喜欢要先登录
        app.getZhiyueModel().getUserManager().setUser(JsonParser.parseObject("{\"id\":\"g1\",\"anonymous\":true}", User.class));
        app.getUserSettings().incrementJiaoyouGuideCount();
        app.getUserSettings().incrementJiaoyouGuideCount();
        server.answer("/api/dating/feed", "{\"code\":0,\"data\":{\"next\":\"p2\",\"items\":[{\"id\":\"d1\",\"name\":\"Bea\"}]}}");
        JiaoYouMainActivity guest = open();
        final RecyclerView guestCards = guest.findViewById(R.id.rv_ljm);
        assertTrue(LocalAppServer.await(() -> guestCards.getAdapter().getItemCount() == 1));
        guest.findViewById(R.id.iv_ljm_like).performClick();
        assertEquals(VipLoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.request("/api/dating/setIsLike"));
    }

    @Test
    public void myPageShowsMyProfileAndWhoLikesMe() throws Exception {
        ZhiyueApplication.getInstance().getUserSettings().setJiaoyouGuideSetting(false);
        server.answer("/api/dating/me", "{\"code\":0,\"data\":{\"id\":\"d7\",\"name\":\"Ann\",\"age\":24,"
                + "\"extInfo\":{\"likeMeNum\":3}}}");
        server.answer("/api/dating/likeList", "{\"data\":{\"next\":-1,\"items\":[{\"id\":\"d2\",\"name\":\"Cy\"}]}}");
        JiaoYouMainActivity cards = open();
        cards.findViewById(R.id.iv_amw_share).performClick();
        Intent mine = shadowOf(cards).getNextStartedActivity();
        assertEquals(JiaoYouPersonalActivity.class.getName(), mine.getComponent().getClassName());
        final JiaoYouPersonalActivity personal = Robolectric.buildActivity(JiaoYouPersonalActivity.class, mine).setup().get();
        final TextView name = personal.findViewById(R.id.ajyp_tv_name);
        assertTrue(LocalAppServer.await(() -> "Ann".equals(name.getText().toString())));
        assertEquals("24岁", ((TextView) personal.findViewById(R.id.ajyp_tv_age)).getText().toString());
        assertEquals("3人", ((TextView) personal.findViewById(R.id.ajyp_tv_like_me_num)).getText().toString());

        personal.findViewById(R.id.ajyp_ll_like_me).performClick();
        JiaoYouLikeListActivity likes = Robolectric.buildActivity(JiaoYouLikeListActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        assertEquals("喜欢我的人", ((TextView) likes.findViewById(R.id.header_title)).getText().toString());
        final RecyclerView rows = likes.findViewById(R.id.rv_ajyll);
        assertTrue(LocalAppServer.await(() -> rows.getAdapter().getItemCount() == 1));
        assertTrue(server.request("/api/dating/likeList").contains("type=2"));
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertEquals("Cy", ((TextView) rows.getChildAt(0).findViewById(R.id.ijlli_tv_name)).getText().toString());
    }

    @Test
    public void noticeSettingsSaveAllSwitchesAndLikeNoticesFollowNewMessages() throws Exception {
        server.answer("/api/dating/getNoticeConfig", "{\"code\":0,\"data\":{\"hasNewNotice\":1,\"likeMeNotice\":1,"
                + "\"veryLikeMeNotice\":0,\"showArea\":1}}");
        Activity personal = Robolectric.buildActivity(Activity.class).setup().get();
        JiaoYouSettingActivity.start(personal);
        JiaoYouSettingActivity settings = Robolectric.buildActivity(JiaoYouSettingActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        final SwitchView newMessages = settings.findViewById(R.id.ajys_sv_new_msg);
        assertTrue(LocalAppServer.await(() -> newMessages.getState() == SwitchView.STATE_SWITCH_ON));

        newMessages.performClick();
        assertTrue(LocalAppServer.await(() -> server.request("/api/dating/updateNoticeConfig") != null));
        String update = server.request("/api/dating/updateNoticeConfig");
        assertTrue(update, update.contains("hasNewNotice=0") && update.contains("likeMeNotice=1")
                && update.contains("veryLikeMeNotice=0") && update.contains("showArea=1"));
        // 新消息提醒关闭后，喜欢我的提醒不能再改
        SwitchView likeMe = settings.findViewById(R.id.ajys_sv_like_me);
        likeMe.performClick();
        assertEquals(SwitchView.STATE_SWITCH_ON, likeMe.getState());
    }

    @Test
    public void aNewProfileNeedsANameAndACover() throws Exception {
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u7\",\"name\":\"Ann\",\"phone\":\"13800000000\",\"birth\":\"3-7\"}", User.class));
        Activity cards = Robolectric.buildActivity(Activity.class).setup().get();
        JiaoYouInfoActivity.startWithClipId(cards, "c39", 101);
        JiaoYouInfoActivity info = Robolectric.buildActivity(JiaoYouInfoActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        assertEquals("完善我的交友资料", ((TextView) info.findViewById(R.id.header_title)).getText().toString());
        // 生日取自生活圈资料，年份默认 1990
        assertEquals("1990年3月7日", ((TextView) info.findViewById(R.id.ajui_tv_birth)).getText().toString());

        info.findViewById(R.id.ajui_tv_ok).performClick();
        assertEquals("花名不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.ajui_et_nickname)).setText("Annie");
        info.findViewById(R.id.ajui_tv_ok).performClick();
        assertEquals("必须为自己添加封面!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.request("/api/dating/post"));
    }

    @Test
    public void editingMyProfilePostsItsFields() throws Exception {
        server.answer("/api/dating/me", "{\"code\":0,\"data\":{\"id\":\"d7\",\"name\":\"Ann\",\"sex\":2,"
                + "\"birthday\":\"19920514\",\"description\":\"Hi \",\"imageId\":\"c1,i1,,,\",\"tags\":[{\"tagId\":\"4\"}]}}");
        server.answer("/api/dating/listTag", "{\"data\":[{\"tagId\":\"4\",\"name\":\"Cats\"},{\"tagId\":\"9\",\"name\":\"Tea\"}]}");
        server.answer("/api/dating/post", "{\"code\":0}");
        Activity cards = Robolectric.buildActivity(Activity.class).setup().get();
        JiaoYouPersonalActivity.start(cards, "c39");
        JiaoYouPersonalActivity personal = Robolectric.buildActivity(JiaoYouPersonalActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        final TextView name = personal.findViewById(R.id.ajyp_tv_name);
        assertTrue(LocalAppServer.await(() -> "Ann".equals(name.getText().toString())));
        personal.findViewById(R.id.ajyp_tv_edit_info).performClick();
        final JiaoYouInfoActivity info = Robolectric.buildActivity(JiaoYouInfoActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        assertEquals("修改资料", ((TextView) info.findViewById(R.id.header_title)).getText().toString());
        assertEquals("1992年5月14日", ((TextView) info.findViewById(R.id.ajui_tv_birth)).getText().toString());
        final ViewGroup tags = info.findViewById(R.id.ajui_aps);
        assertTrue(LocalAppServer.await(() -> tags.getChildCount() == 2));

        ((EditText) info.findViewById(R.id.ajui_et_nickname)).setText("Annie");
        tags.getChildAt(1).performClick();
        info.findViewById(R.id.ajui_tv_ok).performClick();
        assertTrue(LocalAppServer.await(info::isFinishing));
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
        settings.findViewById(R.id.ajys_tv_cancel).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        server.answer("/api/dating/close", "{\"code\":0}");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(LocalAppServer.await(() -> app.getZhiyueModel().getUser().getIsDatingUser() == 0));
        assertEquals(FixNavActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
