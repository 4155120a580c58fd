/*
 * Tests the live room flow against a local server that answers every path with the room JSON
 * unless a test replaces that answer. The viewer test calls intWithRoomName from a plain host,
 * checks the single enterRoom request and the started intent, builds LiveRoomActivity from it,
 * sends a chat line and inspects the bound row and the sender card. The host test taps through the
 * seat dialog of LiveRoomSettingActivity after layOut has given it real sizes. The refusal test
 * checks that a failed enterRoom starts nothing and that a second attempt sends another request.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A viewer enters a live room (as the web page's enterLiveRoom command does) and chats in it. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * Room id 5 matches the id that the tests pass. selfUser's nickname, Ann, becomes the prefix
     * of the chat line. The stream and avatar URLs point at the local machine.
     */
    static final String ROOM = "{\"code\":0,\"data\":{\"id\":5,\"roomId\":\"88\",\"rcRoomId\":\"rc5\","
            + "\"pullFlow\":\"rtmp://127.0.0.1:9/live/5\",\"homeUser\":{\"userId\":\"u2\",\"nickname\":\"Bo\"},"
            + "\"selfUser\":{\"userId\":\"u7\",\"nickname\":\"Ann\",\"headImg\":\"http://127.0.0.1:9/a.png\"}}}";

    @Before
    public void setUp() throws Exception {
        // The answer is registered under "/", and the enterRoom path lies under it, so that call
        // receives ROOM.
        server.answer("/", ROOM).start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aViewerEntersTheRoomAndChats() throws Exception {
        // Grants camera, microphone and storage permissions before the room screens are built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomSettingActivity.intWithRoomName(page, "Night market", "5");
        // The result of await is not asserted here. The assertNotNull below passes the recorded
        // requests as its message, so a failure shows what was asked.
        LocalAppServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent enter = shadowOf(page).getNextStartedActivity();
        assertNotNull(server.requests.toString(), enter);
        assertEquals(1, server.requests.size());
        String request = server.requests.get(0);
        // The room id "5" passed above goes out as id=5 on enterRoom.
        assertTrue(request, request.startsWith("/api/onlive/room/enterRoom?") && request.contains("id=5"));
        assertEquals(LiveRoomActivity.class.getName(), enter.getComponent().getClassName());

        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, enter).setup().get();
        // Runs posted main-thread work before the room's views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night market", ((TextView) room.findViewById(R.id.live_room_name)).getText().toString());
        ((EditText) room.findViewById(R.id.live_chat_input)).setText("Hello from row 3");
        room.findViewById(R.id.live_chat_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView chat = room.findViewById(R.id.live_chat_list);
        // the notice shown once the IM chatroom is joined, then the message sent
        assertEquals(2, chat.getAdapter().getItemCount());
        // The holder is created and bound by hand for position 1, so the check does not depend on
        // the RecyclerView having laid out its children.
        RecyclerView.ViewHolder row = chat.getAdapter().createViewHolder(chat, chat.getAdapter().getItemViewType(1));
        chat.getAdapter().bindViewHolder(row, 1);
        TextView text = row.itemView.findViewById(R.id.text);
        // The line is the sender's nickname from selfUser, then ": ", then the typed text.
        assertEquals("Ann: Hello from row 3", text.getText().toString());
        // light text on the room's black background
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // a tap on the sender shows the sender's card
        row.itemView.findViewById(R.id.img).performClick();
        assertEquals("Ann", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void theHostNamesTheRoomAndChoosesItsSeats() throws Exception {
        // The setting screen is started directly with a clipID extra, so no server answer is
        // involved.
        LiveRoomSettingActivity setting = Robolectric.buildActivity(LiveRoomSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomSettingActivity.class).putExtra("clipID", "c1")).setup().get();
        assertEquals("直播间名称", ((EditText) setting.findViewById(R.id.setting_name)).getHint().toString());
        // The screen is laid out first so that tapAt has a size and a position to hit.
        layOut(setting.getWindow().getDecorView());
        LocalAppServer.tapAt(setting.findViewById(R.id.setting_room_people_num));
        Dialog seats = ShadowDialog.getLatestDialog();
        // The dialog has its own decor view, so it needs its own measure and layout pass.
        layOut(seats.getWindow().getDecorView());
        RadioButton two = seats.findViewById(R.id.radio2);
        assertEquals("2人", two.getText().toString());
        assertTrue(two.getHeight() > 0);
        LocalAppServer.tapAt(two);
        LocalAppServer.tapAt(seats.findViewById(R.id.close_btn));
        // Closing the dialog leaves the chosen seat count, 2, shown on the setting screen.
        assertEquals("2", ((TextView) setting.findViewById(R.id.live_room_people_num)).getText().toString());
    }

    /**
     * Measures the root at exactly 480x800 and places it at the origin. It serves both activity
     * and dialog windows.
     */
    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    @Test
    public void aRoomTheServerRefusesIsNotEnteredAndCanBeTriedAgain() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // This answer takes the place of ROOM for "/", so enterRoom now returns code 1.
        server.answer("/", "{\"code\":1}");
        LiveRoomSettingActivity.intWithRoomName(page, "Night market", "5");
        LocalAppServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取房间信息失败", ShadowToast.getTextOfLatestToast());
        // The refused room starts no screen.
        assertNull(shadowOf(page).getNextStartedActivity());

        // A second call after the refusal sends a new request, so the total becomes 2.
        LiveRoomSettingActivity.intWithRoomName(page, "Night market", "5");
        LocalAppServer.await(() -> server.requests.size() >= 2);
        assertEquals(2, server.requests.size());
    }
}
