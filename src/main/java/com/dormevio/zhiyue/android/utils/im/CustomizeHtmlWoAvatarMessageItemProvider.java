/*
 * Renders CustomizeHtmlWoAvatarMessage items in a chat list as a horizontally centered web view
 * with no portrait. newView inflates the row and stores a ViewHolder as the view tag. bindView
 * reads that tag, parses the message's extra through getHtml, sizes the web view and loads either
 * inline HTML or a URL. getContentSummary supplies the message's summary text from the same parsed
 * metadata.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.content.Context;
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

@ProviderTag(messageContent = CustomizeHtmlWoAvatarMessage.class, showPortrait = false, centerInHorizontal = true)
public class CustomizeHtmlWoAvatarMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeHtmlWoAvatarMessage> {

    private final String TAG = "CustomizeHtmlWoAvatarMessageItemProvider";

    /**
     * Holds the row's child views so bindView can reach them through the tag without looking them
     * up again.
     */
    class ViewHolder {
        JsWebView ichm_wv_content;
        LinearLayout ll_icm_message;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customize_html_message, null);

        ViewHolder holder = new ViewHolder();
        holder.ll_icm_message = (LinearLayout) view.findViewById(R.id.ll_icm_message);
        holder.ichm_wv_content = (JsWebView) view.findViewById(R.id.ichm_wv_content);
        // bindView depends on this tag and returns without binding if it is missing.
        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View v, int position, CustomizeHtmlWoAvatarMessage content, UIMessage message) {
        // Skips missing content, or a view that did not come from newView.
        if (content == null || v == null || v.getTag() == null) {

            return;
        }
        Logger.debug(TAG, "bindView");
        final ViewHolder mylayout = (ViewHolder) v.getTag();

        CustomizeHtmlMessageExtraMeta extra = content.getHtml();
        // The row is shown only when the metadata has HTML or a URL. Otherwise it is set to GONE,
        // so an empty or unparsable extra takes no space.
        if (extra != null && (StringUtils.hasContent(extra.getHtml()) || StringUtils.hasContent(extra.getUrl()))) {
            mylayout.ll_icm_message.setVisibility(View.VISIBLE);


            Logger.debug(TAG, "bindView   extra.getWeight()：" + extra.getWidth() + "    extra.getHeight(): " + extra.getHeight());

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mylayout.ichm_wv_content.getLayoutParams();
            // Height falls back to 100dp when not positive, while width changes only when positive
            // and otherwise keeps the layout's value. For example, height 0 and width 200 give
            // 100dp high and 200dp wide, each converted to pixels.
            layoutParams.height = DisplayUtils.dp2px(v.getContext(), extra.getHeight() > 0 ? extra.getHeight() : 100.0F);
            if (extra.getWidth() > 0) {
                layoutParams.width = DisplayUtils.dp2px(v.getContext(), extra.getWidth());
            }
            // 自己发送显示在右，他人发送显示在左
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                mylayout.ll_icm_message.setGravity(Gravity.RIGHT);
            } else {
                mylayout.ll_icm_message.setGravity(Gravity.LEFT);
            }
            // The layout params were changed in place, so a layout pass is requested to apply the
            // new size and gravity.
            mylayout.ichm_wv_content.requestLayout();
            // Inline HTML takes priority when both are present; the URL is loaded only when the
            // HTML is blank.
            if (StringUtils.hasContent(extra.getHtml())) {
                // HTML 由发消息的人给出，不以应用域名为来源加载
                mylayout.ichm_wv_content.loadDataWithBaseURL(null, extra.getHtml(), "text/html", "utf-8", null);
            } else {
                mylayout.ichm_wv_content.loadUrl(extra.getUrl());
            }
        } else {
            mylayout.ll_icm_message.setVisibility(View.GONE);
        }


    }

    @Override
    public Spannable getContentSummary(CustomizeHtmlWoAvatarMessage data) {
        // getHtml reparses extra on every call, so this condition and return parse it up to three
        // times. A missing or blank text gives an empty summary rather than null.
        if (data != null && data.getHtml() != null
                && !StringUtils.isBlank(data.getHtml().getText())) {
            return new SpannableString(data.getHtml().getText());
        }
        return new SpannableString("");
    }

    @Override
    public void onItemClick(View view, int i, CustomizeHtmlWoAvatarMessage content, UIMessage message) {
        // Clicks are only logged, and long presses do nothing.
        Logger.debug(TAG, "CustomizeHtmlWoAvatarMessage onItemClick");
    }

    @Override
    public void onItemLongClick(View view, int i, CustomizeHtmlWoAvatarMessage content, UIMessage message) {

    }
}
