// Stand-in for the RongCloud IM kit: one conversation screen (its messages and a text input), sending through RongIMClient.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shows one conversation as a list above a text box. The conversation is read from the activity's
 * uri, and the last 20 stored messages load once. A sent text appears when it is stored, and
 * received messages appear only through onEventMainThread.
 */
public class ConversationFragment extends Fragment {
    private MessageListAdapter adapter;
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        adapter = onResolveAdapter(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout input = new LinearLayout(context);
        final EditText editText = new EditText(context);
        input.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (text.trim().length() > 0) {
                    onSendToggleClick(v, text);
                    editText.setText("");
                }
            }
        });
        input.addView(send);
        root.addView(input);
        // the conversation comes from the activity's uri: rong://<package>/conversation/<type>?targetId=<id>
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        if (uri != null) {
            initFragment(uri);
        }
        return root;
    }

    protected void initFragment(Uri uri) {
        targetId = uri.getQueryParameter("targetId");
        // The last path segment must name a ConversationType in any case, so "private" becomes
        // PRIVATE; any other name throws IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    adapter.add(UIMessage.obtain(messages.get(i)));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public void onSendToggleClick(View v, String text) {
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                adapter.add(UIMessage.obtain(message));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    // No emoticon panel, voice recorder, extension panel or image picker stands in here.
    public void onEmoticonToggleClick(View v, ViewGroup extra) {
    }

    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }

    public void onSwitchToggleClick(View v, ViewGroup extra) {
    }

    public void onImageResult(LinkedHashMap<String, Integer> selectedImages, boolean origin) {
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        Message message = event.getMessage();
        if (message.getConversationType() == conversationType && message.getTargetId().equals(targetId)) {
            adapter.add(UIMessage.obtain(message));
            adapter.notifyDataSetChanged();
        }
    }
}
