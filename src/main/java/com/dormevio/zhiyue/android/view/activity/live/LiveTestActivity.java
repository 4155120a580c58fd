/*
 * Fills a vertical chat list with 100 generated text messages and reacts to Rong IM messages
 * delivered through its Handler. onCreate must run first, since it creates the list and adapter
 * that handleMessage appends to. Text messages are appended to the shared list with a single-row
 * insert. Command messages under what 0 are parsed from JSON and can open an invite dialog or show
 * a toast.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.creator.JsonUtils;
import com.dormevio.zhiyue.android.view.activity.live.dialog.ChatroomInviteDialog;
import com.dormevio.zhiyue.android.view.activity.live.model.ChatroomCmdMsgBean;
import com.dormevio.zhiyue.android.view.widget.ChatRoomList;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class LiveTestActivity extends Activity implements Handler.Callback {
    ChatRoomList list;
    ChatRoomListAdapter adapter;
    List<Message> data;
    /**
     * Created with this activity as its callback and bound to the Looper of the thread that
     * constructs the activity, so messages sent to it are handled on that thread.
     */
    Handler mHandler = new Handler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_test);
        list = findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        data = new ArrayList<>();
        int i = 0;
        while (i < 100) {
            Message message = new Message();
            // The sender id repeats the index three times, e.g. i = 12 gives "121212" and i = 0
            // gives "000".
            message.setSenderUserId(i + "" + i + "" + i);
            message.setContent(new TextMessage(i + "反奶佛恩加了房间诶了房间啊"));
            data.add(message);
            i++;
        }
        adapter = new ChatRoomListAdapter(data);
        list.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Expects msg.obj to be a Rong Message, and any other object fails the cast. what 0 accepts
     * text and command content, what 1 accepts only text, and other codes are ignored. Returning
     * false lets the Handler's own handleMessage run afterwards as well.
     */
    @Override
    public boolean handleMessage(final android.os.Message msg) {
        Message message = (Message) msg.obj;
        MessageContent content = message.getContent();
        switch (msg.what) {
            case 0:
                if (content instanceof TextMessage) {
                    data.add(message);
                    // Notifies only the new last index, so the adapter inserts one row instead of
                    // rebinding the whole list.
                    adapter.notifyItemInserted(data.size() - 1);
                } else if (content instanceof CommandMessage) {
                    handleCommandMessage(message);
                }
                break;
            case 1:
                if (content instanceof TextMessage) {
                    data.add(message);
                    adapter.notifyItemInserted(data.size() - 1);
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void handleCommandMessage(Message message) {
        CommandMessage commandMessage = (CommandMessage) message.getContent();
        // The parsed bean and its type field are read without null checks, so the command payload
        // must decode to a bean with a type set.
        ChatroomCmdMsgBean content = JsonUtils.fromJson(commandMessage.getData(), ChatroomCmdMsgBean.class);
        /* 直播间广播的命令消息 */
        if (content.type.equals("liveCmd")) {
            /* 直播间命令消息的具体操作 */
            switch (content.operate) {
                case 1:
                    this.showInvitedDialog(content);
                    break; /* 被主播邀请上麦 */

                case 2:
                    ToastUtils.showShort(this, "被主播强制下麦");
                    break; /* 被主播强制下麦 */

                default:
                    break;
            }
        } else if (content.type.equals("liveMsg")) {
            /* 聊天室信息*/
            switch (content.operate) {
                default:
                    break;
            }
        }
    }

    /**
     * The model's sendUser must be non-null, since its nickname is read to name the inviter in the
     * dialog.
     */
    public void showInvitedDialog(ChatroomCmdMsgBean model) {
        ChatroomInviteDialog dialog = new ChatroomInviteDialog.Builder(this).setInviterName(model.sendUser.nickname).setCancelClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }).setConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }).build();
        dialog.show();
    }
}
