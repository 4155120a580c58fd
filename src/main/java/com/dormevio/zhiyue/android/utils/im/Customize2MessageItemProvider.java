/*
 * Renders Customize2Message items in a Rong IM conversation as a chat bubble holding a title and
 * an underlined link. newView inflates the layout and caches its three views in a ViewHolder tag.
 * bindView reuses that tag, picks the right- or left-hand bubble by message direction, and fills
 * the text from a JSON extra parsed into Customize2MessageExtraMeta. Only messages whose extra
 * parses and has type "1" are shown; every other case hides the bubble. Tapping the link opens its
 * URL, while taps on the item itself do nothing.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = Customize2Message.class)
public class Customize2MessageItemProvider extends IContainerItemProvider.MessageProvider<Customize2Message> {
    /**
     * Holds the looked-up child views so bindView avoids findViewById on each recycled row.
     */
    class ViewHolder{
        LinearLayout ll_ic2m_message;
        TextView tv_ic2m_title;
        TextView tv_ic2m_link;

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent, so layout params come from the container the framework attaches
        // the view to.
        View view=LayoutInflater.from(context).inflate(R.layout.item_customize_2_message, null);
        ViewHolder viewHolder=new ViewHolder();
        viewHolder.ll_ic2m_message= (LinearLayout) view.findViewById(R.id.ll_ic2m_message);
        viewHolder.tv_ic2m_title= (TextView) view.findViewById(R.id.tv_ic2m_title);
        viewHolder.tv_ic2m_link= (TextView) view.findViewById(R.id.tv_ic2m_link);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int i, Customize2Message content, UIMessage uiMessage) {
        // A view without a ViewHolder tag did not come from newView, so binding is skipped rather
        // than risking a bad cast.
        if(content==null  || view==null || view.getTag()==null){
            return;
        }
        Logger.debug("Customize2MessageItemProvider",
                "bindView");
        final Customize2MessageExtraMeta finalExtraMeta;
        ViewHolder viewHolder= (ViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND){//消息方向
            viewHolder.ll_ic2m_message.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            viewHolder.ll_ic2m_message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        // Example: an extra like {"type":"1","word":...,"linkword":...,"linkurl":...} is shown,
        // while an empty extra, a "type" of "2", or text that fails to parse all end with the
        // bubble GONE.
        String extra = content.getExtra();
        if (StringUtils.hasContent(extra)) {
            Customize2MessageExtraMeta temp = null;
            // Parse errors are swallowed, leaving temp null so the bubble is hidden below instead
            // of the list crashing.
            try {
                temp = JsonParser.parseObject(extra, Customize2MessageExtraMeta.class);
                Logger.info("Customize2MessageItemProvider", "bindView extra:" + extra);
            } catch (Exception e) {
            }
            if (temp == null || !StringUtils.equals(temp.getType(), "1")) {
                viewHolder.ll_ic2m_message.setVisibility(View.GONE);
                return;
            } else {
                // Copied into a final local so the click listener can capture it.
                finalExtraMeta = temp;
                // a recycled view may have been hidden by an earlier bind
                viewHolder.ll_ic2m_message.setVisibility(View.VISIBLE);
                viewHolder.tv_ic2m_title.setText(finalExtraMeta.getWord());
                viewHolder.tv_ic2m_link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                viewHolder.tv_ic2m_link.setText(finalExtraMeta.getLinkword());
                // A new listener is set on every bind, replacing the one from the view's previous
                // message so a recycled row never opens an old link.
                viewHolder.tv_ic2m_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.debug("Customize2MessageItemProvider",
                                "onItemClick Word : " + finalExtraMeta.getWord() + "     Linkurl: " + finalExtraMeta.getLinkurl());
                        // LinkRouter needs an Activity; any other context falls back to the
                        // simple browser, with the word as its title.
                        if (view.getContext() instanceof Activity) {
                            LinkRouter.open((Activity) view.getContext(), new LinkBvo("url", finalExtraMeta.getLinkurl()));
                        } else {
                            SimpleBorwser.openUrl(view.getContext(), finalExtraMeta.getWord(), finalExtraMeta.getLinkurl());
                        }
                    }
                });
            }
        } else {
            viewHolder.ll_ic2m_message.setVisibility(View.GONE);
            return;
        }
    }



    @Override
    public Spannable getContentSummary(Customize2Message content) {
        // The summary is built from the message's content text, not from the extra, so it carries
        // no link.
        return new SpannableString(content.getContent());
    }

    @Override
    public void onItemClick(View view, int i, Customize2Message content, UIMessage uiMessage) {
    }

    @Override
    public void onItemLongClick(View view, int i, Customize2Message content, UIMessage uiMessage) {

    }
}
