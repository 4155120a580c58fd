package com.dormevio.zhiyue.android.view.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A viewer enters a live room (as the web page's enterLiveRoom command does) and chats in it. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    HttpServer server;
    final List<String> requests = new CopyOnWriteArrayList<>();
    String enterRoomUrl;
    volatile String answer = ROOM;

    static final String ROOM = "{\"code\":0,\"data\":{\"id\":5,\"roomId\":\"88\",\"rcRoomId\":\"rc5\","
            + "\"pullFlow\":\"rtmp://127.0.0.1:9/live/5\",\"homeUser\":{\"userId\":\"u2\",\"nickname\":\"Bo\"},"
            + "\"selfUser\":{\"userId\":\"u7\",\"nickname\":\"Ann\",\"headImg\":\"http://127.0.0.1:9/a.png\"}}}";

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI().getPath() + " " + body);
            byte[] answer = this.answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        // the live calls keep their own address; this test's setting points it at this machine
        enterRoomUrl = ApiUrls.liveEnterRoomUrl;
        ApiUrls.liveEnterRoomUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/onlive/room/enterRoom";
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop(0);
        ApiUrls.liveEnterRoomUrl = enterRoomUrl;
    }

    @Test
    public void aViewerEntersTheRoomAndChats() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomSettingActivity.intWithRoomName(page, "Night market", "5");
        Intent enter = null;
        for (int i = 0; i < 100 && enter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            enter = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(requests.toString(), enter);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/api/onlive/room/enterRoom ") && requests.get(0).contains("id=5"));
        assertEquals(LiveRoomActivity.class.getName(), enter.getComponent().getClassName());

        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, enter).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night market", ((TextView) room.findViewById(R.id.live_room_name)).getText().toString());
        ((EditText) room.findViewById(R.id.live_chat_input)).setText("Hello from row 3");
        room.findViewById(R.id.live_chat_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView chat = room.findViewById(R.id.live_chat_list);
        // the notice shown once the IM chatroom is joined, then the message sent
        assertEquals(2, chat.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = chat.getAdapter().createViewHolder(chat, chat.getAdapter().getItemViewType(1));
        chat.getAdapter().bindViewHolder(row, 1);
        assertEquals("Ann: Hello from row 3", ((TextView) row.itemView.findViewById(R.id.text)).getText().toString());
        // a tap on the sender shows the sender's card
        row.itemView.findViewById(R.id.img).performClick();
        assertEquals("Ann", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aRoomTheServerRefusesIsNotEnteredAndCanBeTriedAgain() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        answer = "{\"code\":1}";
        LiveRoomSettingActivity.intWithRoomName(page, "Night market", "5");
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("获取房间信息失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        LiveRoomSettingActivity.intWithRoomName(page, "Night market", "5");
        for (int i = 0; i < 100 && requests.size() < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, requests.size());
    }
}
