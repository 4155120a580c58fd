// Stand-in for the RongCloud IM kit: the rows of one conversation, drawn by the row provider registered for each content class (text messages without one show their text).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIMessage> list = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void add(UIMessage message) {
        list.add(message);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getMessageId();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public View getView(int position, View convertView, ViewGroup parent) {
        UIMessage message = getItem(position);
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getMessage().getContent().getClass());
        if (provider != null) {
            // each provider keeps its own view holder, so a row view is not shared between providers
            View view = provider.newView(context, parent);
            provider.bindView(view, position, message.getMessage().getContent(), message);
            return view;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Object content = message.getMessage().getContent();
        view.setText(content instanceof TextMessage ? ((TextMessage) content).getContent() : "");
        return view;
    }
}
