/*
 * Shows CustomizeHtmlMessage items in the chat as a web view sized from the message's extra
 * metadata. newView inflates the layout and caches the container and the JsWebView in a ViewHolder
 * tag. bindView gets the metadata through getHtml, sizes and aligns the web view, and loads either
 * inline HTML or a URL; it hides the container when the message has neither. getContentSummary
 * supplies the metadata's text field as the summary.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = CustomizeHtmlMessage.class)
public class CustomizeHtmlMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeHtmlMessage> {

    private final String TAG = "CustomizeHtmlMessageItemProvider";

    public CustomizeHtmlMessageItemProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customize_html_message, null);
        ViewHolder holder = new ViewHolder();

        holder.ll_icm_message = (LinearLayout)view.findViewById(R.id.ll_icm_message);
        holder.ichm_wv_content = (JsWebView) view.findViewById(R.id.ichm_wv_content);
        // Makes the web view draw with no opaque background of its own. The alpha is set only when
        // a background drawable exists.
        holder.ichm_wv_content.setBackgroundColor(Color.TRANSPARENT);
        if (holder.ichm_wv_content.getBackground() != null) {
            holder.ichm_wv_content.getBackground().setAlpha(0);
        }
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, CustomizeHtmlMessage content, UIMessage message) {
        if (content == null || view == null || view.getTag() == null) {
            return;
        }

        Logger.debug(TAG, "bindView");

        ViewHolder holder = (ViewHolder) view.getTag();
        CustomizeHtmlMessageExtraMeta extra = content.getHtml();
        // The item is shown only when the metadata parses and carries HTML, a URL or both;
        // otherwise the container is hidden at the else branch.
        if (extra != null && (StringUtils.hasContent(extra.getHtml()) || StringUtils.hasContent(extra.getUrl()))) {
            holder.ll_icm_message.setVisibility(View.VISIBLE);
            Logger.debug(TAG, "bindView   extra.getWeight()：" + extra.getWidth() + "    extra.getHeight(): " + extra.getHeight());
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.ichm_wv_content.getLayoutParams();
            // Height comes from the metadata in dp and falls back to 100 dp when it is 0 or
            // negative. For example, a height of 0 becomes dp2px(context, 100).
            lp.height = DisplayUtils.dp2px(view.getContext(), extra.getHeight() > 0 ? extra.getHeight() : 100);
            // Width changes only for a positive value. Otherwise lp.width keeps whatever it
            // already had, from the layout or from an earlier bind of this recycled view.
            if (extra.getWidth() > 0) {
                lp.width = DisplayUtils.dp2px(view.getContext(), extra.getWidth());
            }
            // Sent messages align to the right and received ones to the left.
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.ll_icm_message.setGravity(Gravity.RIGHT);
            } else {
                holder.ll_icm_message.setGravity(Gravity.LEFT);
            }
            // The layout params were changed in place rather than through setLayoutParams, so a
            // new layout pass must be requested for the new size to apply.
            holder.ichm_wv_content.requestLayout();
            // When both are present, inline HTML takes precedence over the URL.
            if (StringUtils.hasContent(extra.getHtml())) {
                // HTML 由发消息的人给出，不以应用域名为来源加载
                holder.ichm_wv_content.loadDataWithBaseURL(null, extra.getHtml(), "text/html", "utf-8", null);
            } else {
                holder.ichm_wv_content.loadUrl(extra.getUrl());
            }
        } else {
            holder.ll_icm_message.setVisibility(View.GONE);
        }

    }

    /**
     * The summary is the metadata's text field, or empty when the message, its metadata or that
     * text is missing or blank. Each getHtml call here parses extra again.
     */
    @Override
    public Spannable getContentSummary(CustomizeHtmlMessage data) {
        if (data == null || data.getHtml() == null || StringUtils.isBlank(data.getHtml().getText())) {
            return new SpannableString("");
        }
        return new SpannableString(data.getHtml().getText());
    }

    /**
     * Only logs the tap; the web view itself receives touches on its content.
     */
    @Override
    public void onItemClick(View view, int position, CustomizeHtmlMessage content, UIMessage message) {
        Logger.debug(TAG, "CustomizeHtmlMessage onItemClick");
    }

    /**
     * The body is empty, so this provider performs no long-press action.
     */
    @Override
    public void onItemLongClick(View view, int position, CustomizeHtmlMessage content, UIMessage message) {
    }

    /**
     * Filled once in newView and reused through the view's tag on every bindView.
     */
    class ViewHolder {
        JsWebView ichm_wv_content;
        LinearLayout ll_icm_message;
    }
}
