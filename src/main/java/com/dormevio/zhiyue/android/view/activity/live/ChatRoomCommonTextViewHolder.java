/*
 * Row holder for an ordinary chat message, showing the sender's avatar and a "name: text" line.
 * Binding sets plain text and loads the avatar, falling back to a default image. The adapter then
 * calls onClickListener, which, given a listener, makes the avatar and the "name: " prefix
 * tappable; both report the sender through LiveUserInfo.from(msg). The msg field links the two
 * calls, so onClickListener must run after onBindViewHolder.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ChatRoomCommonTextViewHolder extends ChatRoomBaseViewHolder {

    private ImageView img;
    private TextView text;
    private EnterRoomModel.LiveUserInfo user;
    /**
     * Last bound message. The click handlers read it at tap time, so a recycled holder reports the
     * sender of the row it shows now.
     */
    Message msg;

    public ChatRoomCommonTextViewHolder(View itemView) {
        super(itemView);
        img = (ImageView) itemView.findViewById(R.id.img);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    void onBindViewHolder(Message model) {
        // Kept for the click handlers. The row text is set as plain text here; onClickListener
        // rebuilds it with the tappable name when a listener is given.
        this.msg = model;
        text.setText(getSendUserName(model) + ": " + ((TextMessage) model.getContent()).getContent());
        Uri userAvar = getSendUserAvar(model);
        if (userAvar != null) {
            ImageLoader.getInstance().displayImageUri(img, userAvar, ImageLoader.getAvatarV1Options());
        } else {
            img.setImageResource(R.drawable.default_avatar_ios7);
        }
    }

    @Override
    void onClickListener(final ClickListener listener) {
        // With no listener, the plain text from binding stays, and the avatar keeps any click
        // handler an earlier binding of this holder installed.
        if (listener == null)
            return;

        img.setOnClickListener(v -> {
            EnterRoomModel.LiveUserInfo u = EnterRoomModel.LiveUserInfo.from(msg);
            listener.onClick(u);
        });

        // The span covers the name plus the ": " separator. For example, nickname "Amy" gives
        // nameLength 3 and span [0, 5), so "Amy: " is blue and tappable while the message text is
        // not.
        int nameLength = getSendUserName(msg).length();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getSendUserName(msg) + ": " + ((TextMessage) msg.getContent()).getContent());
        final ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                listener.onClick(EnterRoomModel.LiveUserInfo.from(msg));
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline. The colour comes from the separate
                // ForegroundColorSpan below.
                ds.setUnderlineText(false);
            }
        };
        ssb.setSpan(clickSpan, 0, nameLength + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#3EC3FF")),0,nameLength+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(ssb);
    }
}
