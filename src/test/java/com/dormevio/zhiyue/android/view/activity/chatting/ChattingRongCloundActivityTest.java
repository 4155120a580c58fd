/*
 * Drives a private chat screen end to end under Robolectric. openChatWithBo launches the screen
 * the way another screen would, through ChattingLauncher from a bare activity. send types into the
 * first EditText and clicks the first Button found under the activity's container. Each test then
 * inspects the ListView under that container, or the next started activity, after idling the main
 * looper so posted work has run. find searches depth-first, so the tests depend on the input box,
 * send button and list being the first of their type in child order.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.im.CuttConversationFragment;
import com.dormevio.zhiyue.android.utils.im.CustomizeHtmlWoAvatarMessage;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** A private chat opened from another screen, through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChattingRongCloundActivityTest {

    /**
     * Pre-order search: the view itself is checked before its children, and children are checked
     * by index. When several views match, the first in that order wins. Returns null when nothing
     * matches, including for a leaf of another type.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    ChattingRongCloundActivity openChatWithBo() {
        // A bare set-up activity acts as the launching screen, so its shadow can capture the
        // intent that ChattingLauncher starts.
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        ChattingLauncher.startPrivateChatting(profile, "Bo", "u2");
        Intent open = shadowOf(profile).getNextStartedActivity();
        // The chat is built from the captured intent, so it receives exactly the extras the
        // launcher put in, such as the title checked in the first test.
        ChattingRongCloundActivity chat = Robolectric.buildActivity(ChattingRongCloundActivity.class, open).setup().get();
        // Runs anything queued during setup, such as fragment work, before the tests read the
        // container.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    void send(ChattingRongCloundActivity chat, String text) {
        View root = chat.container;
        // If the layout ever gains another EditText or Button ahead of the message input or send
        // button, this types into or clicks the wrong view.
        find(root, EditText.class).setText(text);
        find(root, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignedInUserSendsAMessageThatTheConversationShows() throws Exception {
        // Setting a user before opening makes this the signed-in case; the guest test sets none.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"binded\":true}", User.class));
        ChattingRongCloundActivity chat = openChatWithBo();
        assertEquals("Bo", chat.getTitle().toString());

        send(chat, "See you at 8");

        ListView list = find(chat.container, ListView.class);
        // Exactly one row, so only the sent message is in the conversation.
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter with no convertView, so the check does not
        // depend on the list having been laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("See you at 8", find(row, TextView.class).getText().toString());
    }

    @Test
    public void aGuestIsSentToLoginAndNothingIsSent() throws Exception {
        ChattingRongCloundActivity chat = openChatWithBo();

        send(chat, "Hi");

        // getNextStartedActivity returns the intent the send click started and consumes it.
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VipLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, find(chat.container, ListView.class).getAdapter().getCount());
    }

    @Test
    public void anHtmlMessageFromBoIsShownWithoutTheAppsOrigin() throws Exception {
        ChattingRongCloundActivity chat = openChatWithBo();
        // The HTML is nested as a JSON string inside extra, so it is serialised twice: once here,
        // and again when extra is put into the outer object.
        String extra = new JSONObject().put("html", "<p>Open day at 10</p>").toString();
        Message message = Message.obtain("u2", Conversation.ConversationType.PRIVATE, new CustomizeHtmlWoAvatarMessage(
                new JSONObject().put("content", "Open day").put("extra", extra).toString().getBytes("UTF-8")));
        // Setting the sender to u2, the peer the chat was opened with, and the direction to
        // RECEIVE makes this an incoming message in this conversation.
        message.setSenderUserId("u2");
        message.setMessageDirection(Message.MessageDirection.RECEIVE);

        ((CuttConversationFragment) chat.getSupportFragmentManager().findFragmentById(chat.container.getId()))
                .onEventMainThread(new Event.OnReceiveMessageEvent(message));

        ListView list = find(chat.container, ListView.class);
        // The newest row is at the last adapter position, count minus one.
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(find(row, WebView.class)).getLastLoadDataWithBaseURL();
        assertEquals("<p>Open day at 10</p>", page.data);
        // A null base URL means the page was loaded as plain data, with no origin attached.
        assertNull(page.baseUrl);
    }
}
